/*
 * Lists the share destinations, each with an id, an icon drawable and a title string; only
 * FACEBOOK, INSTAGRAM and WHATSAPP also carry the Android package name of their app.
 */
package com.galberio.model

import uk.co.peldaria.photo.camera.pics.R

enum class ShareTarget(val id: Int, val icon: Int, val title: Int, val packageName: String? = null) {
    SAVE(0, R.drawable.fs_ic_save, R.string.fs_save),
    FACEBOOK(1, R.drawable.fs_ic_facebook, R.string.fs_facebook, "com.facebook.katana"),
    INSTAGRAM(2,R.drawable.fs_ic_instagram, R.string.fs_instagram, "com.instagram.android"),
    WHATSAPP(3, R.drawable.fs_ic_whatsapp, R.string.fs_whatsapp, "com.whatsapp"),
    MORE(4, R.drawable.fs_ic_more, R.string.fs_more)
}
