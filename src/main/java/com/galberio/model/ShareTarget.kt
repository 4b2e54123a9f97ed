package com.galberio.model

/**
 * Entries with a packageName target that installed app; SAVE and MORE leave it null.
 */
enum class ShareTarget(val id: Int, val icon: Int, val title: Int, val packageName: String? = null) {
    SAVE(0, fs.drawable.fs_ic_save, fs.string.fs_save),
    FACEBOOK(1, fs.drawable.fs_ic_facebook, fs.string.fs_facebook, "com.facebook.katana"),
    INSTAGRAM(2,fs.drawable.fs_ic_instagram, fs.string.fs_instagram, "com.instagram.android"),
    WHATSAPP(3, fs.drawable.fs_ic_whatsapp, fs.string.fs_whatsapp, "com.whatsapp"),
    MORE(4, fs.drawable.fs_ic_more, fs.string.fs_more)
}
