/*
 * Declares a type that can return a copy of itself built from a list of StreamKey values.
 */
package app.media.playlist;

import androidx.media3.common.StreamKey;

import java.util.List;

public interface StreamKeyCopyable<T> {
    T copy(List<StreamKey> streamKeyList);
}
