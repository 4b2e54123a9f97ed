/*
 * Enumerates the media sources, each with an id, a title string resource and an icon drawable.
 * Only the three API entries carry a category string.
 */
package com.galberio.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import galberio.R
import utils.R as UtilsR

@Keep
enum class MediaSource(val id: Int, @StringRes val title: Int, @DrawableRes val icon: Int, val category: String? = null) {
    /**
     * The ids run from 0 to 6 in declaration order.
     */
    CAMERA(0, R.string.fs_camera, R.drawable.fs_ic_camera),
    GALLERY(1, R.string.fs_gallery, R.drawable.fs_ic_gallery),
    /**
     * API_VIDEO and API_IMAGE share one title, so only their category tells them apart.
     */
    API_VIDEO(2, R.string.fs_gallery_images, R.drawable.fs_ic_gallery, "zenrevel_video"),
    API_IMAGE(3, R.string.fs_gallery_images, R.drawable.fs_ic_gallery, "zenrevel_image"),
    API_AUDIO(4, UtilsR.string.utils_audio, R.drawable.fs_ic_gallery, "zenrevel_voice"),
    GALLERY_VIDEO(5, R.string.fs_gallery_video, R.drawable.fs_ic_gallery),
    GALLERY_IMAGE(6, R.string.fs_gallery_images, R.drawable.fs_ic_gallery),
}
