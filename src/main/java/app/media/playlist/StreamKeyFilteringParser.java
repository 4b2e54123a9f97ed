/*
 * Wraps another parser that has the same parse(Uri, InputStream) method. When stream keys were
 * supplied, it returns the copy the parsed result builds from those keys; when the list is null or
 * empty, it returns the parsed result itself.
 */
package app.media.playlist;

import D2.m_2;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyFilteringParser<T extends StreamKeyCopyable<T>> implements m_2.a_2<T> {
    private final m_2.a_2<? extends T> parser;

    @Nullable
    private final List<StreamKey> streamKeys;

    public StreamKeyFilteringParser(m_2.a_2<? extends T> parser, @Nullable List<StreamKey> streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }

    @Override // D2.m_2.a_2
    public T parse(Uri uri, InputStream inputStream) throws IOException {
        T t = (T) this.parser.parse(uri, inputStream);
        List<StreamKey> list = this.streamKeys;
        // Example: with keys null or empty the parsed t comes back unchanged; with two keys the
        // result is t.copy of that same list. The list is passed by reference.
        return (list == null || list.isEmpty()) ? t : (T) t.copy(this.streamKeys);
    }
}
