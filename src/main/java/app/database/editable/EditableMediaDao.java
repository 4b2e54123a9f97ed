/*
 * Row operations keyed by a videoId string, together with inserts and updates that take any number
 * of EditableMedia. The two list queries return LiveData, while isFavorite and exists answer
 * synchronously.
 */
package app.database.editable;

import androidx.lifecycle.LiveData;

import com.galberio.model.EditableMedia;

import java.util.List;

/** Room DAO over the editable_media table; EditableMediaDaoImpl is its hand-written implementation. */
public interface EditableMediaDao {
    void insert(EditableMedia... media);

    void update(EditableMedia... media);

    void setFavorite(boolean isFav, String videoId);

    void setThumbnailVideo(String url, String videoId);

    void setThumbnail(String url, String videoId);

    boolean isFavorite(String videoId);

    boolean exists(String videoId);

    LiveData<List<EditableMedia>> getAllMedia();

    LiveData<List<EditableMedia>> getFavorites();
}
