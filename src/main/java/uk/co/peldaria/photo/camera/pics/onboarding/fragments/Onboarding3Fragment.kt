/*
 * Animates a progress bar and a hand image from 95 down to 50 on an onboarding page, then pulses
 * the hand until the progress changes. startTutorial runs the sweep in a lifecycle coroutine, then
 * starts the pulse and only then attaches the progress listener. That listener hides the hand and
 * pauses the pulse through the shared animatorSet. The next button's enabled state follows the
 * view model's state.
 */
package uk.co.peldaria.photo.camera.pics.onboarding.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import databinding.FragmentOnboarding3Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources4.LayoutResources

class Onboarding3Fragment : BaseOnboardingFragment<FragmentOnboarding3Binding>(LayoutResources.fragment_onboarding_3) {
    /**
     * Kept so the progress listener can pause the pulse started in startHandAnimation.
     */
    private var animatorSet: AnimatorSet? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTutorial()
        binding.btnNext.setOnClickListener { goNextPage(it, 600L) }

        viewModel.state
            .observe(viewLifecycleOwner) { s ->
                binding.btnNext.isEnabled = s.nextEnabled
            }
        binding.btnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
    private fun bindProgressListener() {
        // Attached only after the sweep, so the sweep's own setProgress calls run before any
        // listener exists.
        binding.progressBar.setProgressChangedListener {
            binding.ivHand.visibility = View.GONE
            animatorSet?.pause()
        }
    }

    private fun startHandAnimation() {
        val alphaAnimation = ObjectAnimator.ofFloat(binding.ivHand, "alpha", 1.0f, 0.5f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        val scaleXAnimation = ObjectAnimator.ofFloat(binding.ivHand, "scaleX", 1.0f, 1.5f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE

        }
        val scaleYAnimation = ObjectAnimator.ofFloat(binding.ivHand, "scaleY", 1.0f, 1.5f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        // Each animator runs 1000 ms and then reverses forever, so one full pulse (to half alpha
        // and 1.5x size and back) takes 2 s.
        val set = AnimatorSet().apply {
            // Apply all animations simultaneously
            playTogether(alphaAnimation,
                scaleXAnimation,scaleYAnimation)
        }
        animatorSet = set
        set.start()

    }
    private fun startTutorial() {
        val speed = 50L
        lifecycleScope.launch(Dispatchers.Main) {
            // s steps from 95 down to 50 in 46 steps, so the bias moves from 0.95 to 0.50.
            var s = 95
            var i =0
            while (s> 49) {
                i++
                binding.progressBar.setProgress(s)
                val layoutParams = binding.ivHand.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = s/ 100.0f  // Move the hand along with the progress
                binding.ivHand.layoutParams = layoutParams
                // The delay shrinks each step, from 49 ms on the first to 4 ms on the last, about
                // 1.2 s in total, so the sweep speeds up.
                delay(speed - i )
                s--
            }
            startHandAnimation()
            bindProgressListener()
        }
    }

    companion object {
        fun newInstance(): Onboarding3Fragment {
            return Onboarding3Fragment()
        }
    }
}
