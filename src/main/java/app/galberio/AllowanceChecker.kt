/*
 * Decides whether a feature may be used again today by comparing a caller-supplied daily usage
 * count with a per-feature limit read from remote config. Each public check forwards to one shared
 * private helper and differs only in the config key it passes, so the null-context and
 * disabled-config rules apply the same way to every feature.
 */
package app.galberio

import android.content.Context
import config.RemoteConfig

object AllowanceChecker {
    private fun isWithinAllowance(
        context: Context?,
        usageCount: Int,
        configKey: String,
    ): Boolean {
        // A null context makes the check return false, so the feature is denied rather than
        // allowed.
        val remoteConfig = context?.let { RemoteConfig.get(it) } ?: return false
        // When remote config reports itself disabled, no limit applies and every feature is
        // allowed whatever the count.
        if (!remoteConfig.isEnabled()) return true
        // Strict less-than: with a configured count of 3, today's counts 0, 1 and 2 pass and 3
        // fails.
        return usageCount < remoteConfig.getCount(configKey)
    }

    fun canNationalityFilter(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "nationality_filter_free_allowance_count")

    fun canCosplayPortrait(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "cosplay_portrait_free_allowance_count")

    fun canGalbeRio(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "face_swap_free_allowance_count")

    fun canGalbeRioCosplay(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "face_swap_cosplay_free_allowance_count")

    fun canGalbeRioCosplayVideo(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "face_swap_cosplay_video_free_allowance_count")

    fun canZenreVel(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "lip_sync_free_allowance_count")

    fun canAnimateImage(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "animate_image_free_allowance_count")

    fun canIllusion(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "illusion_free_allowance_count")

    fun canMonkey(
        context: Context?,
        todaysCount: Int,
    ): Boolean =
        isWithinAllowance(context, todaysCount, "monkey_free_allowance_count")
}
