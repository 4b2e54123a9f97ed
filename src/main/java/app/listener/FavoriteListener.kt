package app.listener

import com.galberio.model.EditableMedia

/**
 * Clicks on a media list's items. The adapters report onMediaClicked / onFavoriteChanged; the
 * videos screen takes them as onVideoSelected / onFavClick, the favourites screen as openInCheck /
 * removeFavorite.
 */
interface FavoriteListener {
    fun onVideoSelected(video: EditableMedia) {}
    fun onFavClick(video: EditableMedia) {}
    fun openInCheck(video: EditableMedia) {}
    fun removeFavorite(video: EditableMedia) {}

    fun onMediaClicked(media: EditableMedia) {
        onVideoSelected(media)
        openInCheck(media)
    }

    fun onFavoriteChanged(media: EditableMedia) {
        onFavClick(media)
        removeFavorite(media)
    }
}
