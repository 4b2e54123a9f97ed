/*
 * Base class for onboarding pages: the Fragment constructor inflates the given layout,
 * onViewCreated binds it with data binding and makes the whole root view a tap target, and taps go
 * to the host BaseOnboardingActivity through goNextPage. The OnboardingViewModel is scoped to the
 * activity, so every page shares one instance.
 */
package com.github.lanvotor.onboarding

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import onboarding.BaseOnboardingActivity
import onboarding.OnboardingViewModel

abstract class BaseOnboardingFragment<T : ViewDataBinding>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private val tag = getHostActivity()?.tag.toString() + "_Fragment"
    private var viewBinding: T? = null

    protected val viewModel: OnboardingViewModel by activityViewModels()
    private var autoAdvance = false

    /**
     * Throws if read before onViewCreated or after onDestroyView, because viewBinding is only
     * non-null between those two calls.
     */
    protected val binding: T get() = viewBinding!!

    protected fun getHostActivity(): BaseOnboardingActivity? = activity as? BaseOnboardingActivity

    protected open fun getAutoAdvance() = autoAdvance

    protected fun goNextPage(
        button: View,
        animDurationMs: Long = 0L,
        allowAutoAdvance: Boolean = true
    ) {
        getHostActivity()?.onNextClicked(button, animDurationMs, allowAutoAdvance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = DataBindingUtil.bind<T>(view)!!
        // A tap anywhere on the page advances with a 200 ms animation; subclasses decide
        // auto-advance by overriding getAutoAdvance.
        view.setOnClickListener { goNextPage(it, 200L, getAutoAdvance()) }
    }
}
