/*
 * Once an animation ends, smoothly scrolls the pager to a fixed page and then reapplies its page
 * transformer; start, cancel and repeat do nothing.
 */
package onboarding

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

internal class PageSettleListener(
    private val pager: ViewPager2,
    private val position: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // no-op
    }

    override fun onAnimationEnd(animation: Animator) {
        pager.setCurrentItem(position, true)
        // Posted so the transformer pass runs on a later main-thread turn, after this callback and
        // the scroll call return.
        pager.post { pager.requestTransform() }
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
