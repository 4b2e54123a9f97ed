/*
 * Runs the first onboarding page as a scripted demo. A coroutine moves the progress slider and a
 * hand pointer together from 95 down to 50. It then starts an endless pulse on the hand and only
 * after that listens for the user moving the slider. Touching the slider hides the hand and pauses
 * the pulse held in animatorSet. The Next button's enabled state follows the shared view model,
 * and clicking Next asks the base class to advance a page.
 */
package uk.co.peldaria.photo.camera.pics.onboarding.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import app.resources4.LayoutResources
import onboarding.OnboardingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.FragmentOnboarding1Binding

class Onboarding1Fragment :
    BaseOnboardingFragment<FragmentOnboarding1Binding>(LayoutResources.fragment_onboarding_1) {

    /**
     * Set once the hand pulse starts and kept so that a later slider change can pause it. It stays
     * null until the demo loop finishes.
     */
    private var animatorSet: AnimatorSet? = null

    private fun bindProgressListener() {
        binding.progressSlider.setProgressChangedListener {
            onProgressChanged()
        }
    }

    private fun onProgressChanged() {
        binding.ivHand.visibility = View.GONE
        animatorSet?.pause()
    }

    private fun onContinueClicked(view: View) {
        goNextPage(view, 600L)
    }

    private fun onEnabledChanged(state: OnboardingState) {
        binding.btnNext.isEnabled = state.isNextEnabled()
    }

    private fun startHandAnimation() {
        // Alpha goes from 1 to 0.5 and scale from 1 to 1.5 over 1000 ms, reversed and repeated
        // forever, which gives a 2-second pulse cycle.
        val alphaAnimator = ObjectAnimator.ofFloat(binding.ivHand, "alpha", 1f, 0.5f)
        alphaAnimator.duration = 1000
        alphaAnimator.repeatMode = ValueAnimator.REVERSE
        alphaAnimator.repeatCount = ValueAnimator.INFINITE

        val scaleXAnimator = ObjectAnimator.ofFloat(binding.ivHand, "scaleX", 1f, 1.5f)
        scaleXAnimator.duration = 1000
        scaleXAnimator.repeatMode = ValueAnimator.REVERSE
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE

        val scaleYAnimator = ObjectAnimator.ofFloat(binding.ivHand, "scaleY", 1f, 1.5f)
        scaleYAnimator.duration = 1000
        scaleYAnimator.repeatMode = ValueAnimator.REVERSE
        scaleYAnimator.repeatCount = ValueAnimator.INFINITE

        // Combine animations
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)

        this.animatorSet = animatorSet
        animatorSet.start()
    }

    private fun startTutorial() {
        lifecycleScope.launch(Dispatchers.Main) {
            var step = 0
            // The loop takes 46 steps from 95 to 50. Because step runs from 1 to 46, each delay
            // shrinks from 49 ms to 4 ms, and the whole slide takes about 1219 ms.
            for (i in 95 downTo 50) {
                step++
                binding.progressSlider.progress = i
                // The hand's horizontal bias tracks the slider value, so at i = 95 the hand sits
                // 0.95 of the way across. The params are assigned back so that the view lays out
                // again.
                val layoutParams = binding.ivHand.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = i / 100f
                binding.ivHand.layoutParams = layoutParams
                // Each step waits a little less than the previous one
                delay(50L - step)
            }
            startHandAnimation()
            // The listener is bound only after the scripted loop, so the demo's own progress
            // updates cannot hide the hand or pause the pulse.
            bindProgressListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTutorial()
        binding.btnNext.setOnClickListener {
            onContinueClicked(it)
        }
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            onEnabledChanged(it)
        }
    }

    companion object {
        fun newInstance() = Onboarding1Fragment()
    }
}
