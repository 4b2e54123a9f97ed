/*
 * Describes each photo tool the app offers as an enum entry holding its id, button background,
 * icon, title, description, dialog text and in-progress text resources. Each entry also carries
 * two strings, category and filterType, which together identify the tool. Ids do not follow
 * declaration order, so an entry's ordinal and its id differ and lookups must match on id.
 */
package com.galberio.model

import androidx.annotation.Keep
import uk.co.peldaria.photo.camera.pics.R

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
    FACE_SWAP(
        1,
        R.drawable.fs_btn_face_swap,
        R.drawable.fs_lip_ic_face_swap,
        R.string.fs_face_swap,
        R.string.fs_face_swap_desc,
        R.string.fs_dialog_desc_face_swap,
        R.string.fs_progress_swapping,
        "galberio_reels",
        "galberio"
    ),

    /**
     * Id 3 though declared second.
     */
    LIP_SYNC(
        3,
        R.drawable.fs_btn_nationality_filter,
        R.drawable.fs_lip_ic_lip_synch,
        R.string.fs_lip_sync_title,
        R.string.fs_lip_sync_desc,
        R.string.fs_dialog_desc_lip_sync,
        R.string.fs_lip_sync_progress,
        "zenrevel",
        "zenrevel"
    ),

    /**
     * Declared third but has id 0, so ordinal is 2 while id is 0.
     */
    ANIMATE_IMAGE(
        0,
        R.drawable.fs_btn_face_swap,
        R.drawable.fs_lip_ic_animate,
        R.string.fs_animate_image,
        R.string.fs_animate_image_desc,
        R.string.fs_dialog_desc_animate_image,
        R.string.fs_progress_animating,
        "animationer",
        "animationer"
    ),


    /**
     * FACE_SWAP, NATIONALITY_FILTER and MONKEY_FILTER share filterType "galberio"; only category
     * tells them apart.
     */
    NATIONALITY_FILTER(
        2,
        R.drawable.fs_btn_nationality_filter,
        R.drawable.fs_lip_ic_nationality,
        R.string.fs_nationality_filter,
        R.string.fs_nationality_filter_desc,
        R.string.fs_dialog_desc_nationality_filter,
        R.string.fs_progress_filtering,
        "galberio_nationality",
        "galberio"
    ),

    /**
     * Shares its bg drawable with FACE_SWAP, ANIMATE_IMAGE and ILLUSION_DIFFUSION.
     */
    MONKEY_FILTER(
        4,
        R.drawable.fs_btn_face_swap,
        R.drawable.ic_monkey_filter,
        R.string.monkey_filter,
        R.string.face_swap_desc,
        R.string.dialog_desc_face_swap,
        R.string.progress_swapping,
        "monkey",
        "galberio"
    ),

    /**
     * Its filterType is held by no other entry. LIP_SYNC and ANIMATE_IMAGE are the only entries
     * whose category equals their filterType.
     */
    ILLUSION_DIFFUSION(
        5,
        R.drawable.fs_btn_face_swap,
        R.drawable.ill_ic_photo_illusion,
        R.string.ill_photo_illusion,
        R.string.ill_theme_selection_desc,
        R.string.ill_photo_selection_two_steps,
        R.string.ill_generating,
        "",
        "illusiondiffusion"
    )



}
