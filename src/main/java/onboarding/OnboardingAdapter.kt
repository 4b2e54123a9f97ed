/*
 * Backs a ViewPager2 with a fixed fragment list: the count is the list size and each position
 * returns the fragment held at that index.
 */
package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** One page per fragment, in the order given. */
class OnboardingAdapter(activity: FragmentActivity, private val pages: List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = pages[position]
}
