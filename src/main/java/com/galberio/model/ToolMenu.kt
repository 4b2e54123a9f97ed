package com.galberio.model

import androidx.annotation.Keep

@Keep
enum class ToolMenu(
    val id: Int,
    val bg: Int,
    val icon: Int,
    val title: Int,
    val desc: Int,
    val dialog_desc: Int,
    val resultAnimateText: Int,
    val category: String,
    val filterType: String
) {
    /**
     * The id does not follow declaration order (ANIMATE_IMAGE is 0, FACE_SWAP is 1), so look
     * entries up by id and never treat ordinal as the id.
     */
    FACE_SWAP(
        1,
        fs.drawable.fs_btn_face_swap,
        fs.drawable.fs_lip_ic_face_swap,
        fs.string.fs_face_swap,
        fs.string.fs_face_swap_desc,
        fs.string.fs_dialog_desc_face_swap,
        fs.string.fs_progress_swapping,
        "galberio_reels",
        "galberio"
    ),

    LIP_SYNC(
        3,
        fs.drawable.fs_btn_nationality_filter,
        fs.drawable.fs_lip_ic_lip_synch,
        fs.string.fs_lip_sync_title,
        fs.string.fs_lip_sync_desc,
        fs.string.fs_dialog_desc_lip_sync,
        fs.string.fs_lip_sync_progress,
        "zenrevel",
        "zenrevel"
    ),

    ANIMATE_IMAGE(
        0,
        fs.drawable.fs_btn_face_swap,
        fs.drawable.fs_lip_ic_animate,
        fs.string.fs_animate_image,
        fs.string.fs_animate_image_desc,
        fs.string.fs_dialog_desc_animate_image,
        fs.string.fs_progress_animating,
        "animationer",
        "animationer"
    ),


    /**
     * FACE_SWAP, NATIONALITY_FILTER and MONKEY_FILTER share filterType "galberio"; only category
     * tells them apart.
     */
    NATIONALITY_FILTER(
        2,
        fs.drawable.fs_btn_nationality_filter,
        fs.drawable.fs_lip_ic_nationality,
        fs.string.fs_nationality_filter,
        fs.string.fs_nationality_filter_desc,
        fs.string.fs_dialog_desc_nationality_filter,
        fs.string.fs_progress_filtering,
        "galberio_nationality",
        "galberio"
    ),

    MONKEY_FILTER(
        4,
        fs.drawable.fs_btn_face_swap,
        fs.drawable.ic_monkey_filter,
        fs.string.monkey_filter,
        fs.string.face_swap_desc,
        fs.string.dialog_desc_face_swap,
        fs.string.progress_swapping,
        "monkey",
        "galberio"
    ),

    /**
     * category is an empty string here; this is the only entry without one.
     */
    ILLUSION_DIFFUSION(
        5,
        fs.drawable.fs_btn_face_swap,
        fs.drawable.ill_ic_photo_illusion,
        fs.string.ill_photo_illusion,
        fs.string.ill_theme_selection_desc,
        fs.string.ill_photo_selection_two_steps,
        fs.string.ill_generating,
        "",
        "illusiondiffusion"
    )



}
