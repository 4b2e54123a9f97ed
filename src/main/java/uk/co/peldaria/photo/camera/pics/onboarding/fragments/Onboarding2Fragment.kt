/*
 * Runs the second onboarding page as a guided sequence of three style buttons: wing, then light,
 * then drip. A pulsing hand marks the button to press. Selecting a button cross-fades the main
 * image to that style, enlarges that button, resets the previous button's scale, stops the current
 * pulse and moves the hand to the next button; drip ends the chain. At start the page shows the
 * hand on wing and clicks wing itself after one pulse cycle. Next and Back buttons are wired
 * alongside, and Next's enabled state follows the shared view model.
 */
package uk.co.peldaria.photo.camera.pics.onboarding.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import app.resources4.DrawableResIds
import app.resources4.LayoutResources
import onboarding.OnboardingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.FragmentOnboarding2Binding

class Onboarding2Fragment : BaseOnboardingFragment<FragmentOnboarding2Binding>(LayoutResources.fragment_onboarding_2) {
    /**
     * Holds the pulse running on whichever hand is visible. Each showHandAnimation call replaces
     * it.
     */
    private var animatorSet: AnimatorSet? = null;


    private fun bindClickListeners() {
        binding.btnWing.setOnClickListener {
            onWingSelected(it)
        }
        binding.btnLight.setOnClickListener {
            onLightSelected(it)
        }
        binding.btnDrip.setOnClickListener {
            onDripSelected(it)
        }
    }

    private fun onWingSelected(view: View) {
        crossFadeImage(binding.ivImg, DrawableResIds.img_onb_second_wing)
        binding.btnWing.scaleX = 1.2f
        binding.btnWing.scaleY = 1.2f
        binding.ivHandWing.visibility = View.GONE
        // The pause comes before showHandAnimation overwrites the field, because after that the
        // old set can no longer be reached from here.
        animatorSet?.pause()
        showHandAnimation(binding.ivHandLight)

    }

    private fun onLightSelected(view: View) {
        binding.btnWing.scaleX = 1f
        binding.btnWing.scaleY = 1f
        crossFadeImage(binding.ivImg, DrawableResIds.img_onb_second_light)
        binding.btnLight.scaleX = 1.2f
        binding.btnLight.scaleY = 1.2f
        binding.ivHandLight.visibility = View.GONE
        animatorSet?.pause()
        showHandAnimation(binding.ivHandDrip)

    }

    /**
     * This is the last step of the chain: it pauses the pulse and shows no further hand.
     */
    private fun onDripSelected(view: View) {
        binding.btnLight.scaleX = 1f
        binding.btnLight.scaleY = 1f
        crossFadeImage(binding.ivImg, DrawableResIds.img_onb_second_drip)
        binding.btnDrip.scaleX = 1.2f
        binding.btnDrip.scaleY = 1.2f
        binding.ivHandDrip.visibility = View.GONE
        animatorSet?.pause()
    }

    private fun onEnabledChanged(state: OnboardingState) {
        binding.btnNext.isEnabled = state.isNextEnabled()
    }

    private fun onBackClicked(view: View) {
        // Goes through the activity's back dispatcher, so any registered back handling applies. It
        // does nothing if the fragment has no activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun crossFadeImage(view: ImageView, @DrawableRes drawableRes: Int, duration: Int = 500) {
        // If the view already holds a TransitionDrawable from an earlier call, that drawable
        // becomes the starting layer, so each selection fades from whatever is currently on
        // screen.
        val currentDrawable = view.drawable ?: ContextCompat.getDrawable(view.context, android.R.color.black)!! // Fallback to a black Drawable
        val newDrawable = ContextCompat.getDrawable(view.context, drawableRes)!!
        val transitionDrawable = TransitionDrawable(arrayOf(currentDrawable, newDrawable))
        // With cross-fade on, the old layer fades out as the new one fades in. Without it, the new
        // layer would fade in over an old layer that stays fully opaque.
        transitionDrawable.isCrossFadeEnabled = true
        view.setImageDrawable(transitionDrawable)
        transitionDrawable.startTransition(duration)
    }

    private fun showHandAnimation(view: View) {
        // All three hands are hidden first, so at most one is ever visible. The chosen hand is
        // then shown and given a fresh pulse.
        binding.ivHandDrip.visibility = View.GONE
        binding.ivHandWing.visibility = View.GONE
        binding.ivHandLight.visibility = View.GONE
        view.visibility = View.VISIBLE
        val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f)
        alphaAnimator.duration = 1000
        alphaAnimator.repeatMode = ValueAnimator.REVERSE
        alphaAnimator.repeatCount = ValueAnimator.INFINITE

        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        scaleXAnimator.duration = 1000
        scaleXAnimator.repeatMode = ValueAnimator.REVERSE
        scaleXAnimator.repeatCount = ValueAnimator.INFINITE

        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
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
        // lifecycleScope runs on the main thread, so view access here is allowed. The job is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            showHandAnimation(binding.ivHandWing)
            // The 2000 ms delay matches one full pulse cycle: 1000 ms out and 1000 ms back.
            delay(2000L)
            // performClick goes through the listener set in bindClickListeners, which is why
            // onViewCreated binds the listeners before starting the tutorial.
            binding.btnWing.performClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        startTutorial()
        binding.btnNext.setOnClickListener {
            onContinueClicked(it)
        }
        // Tied to viewLifecycleOwner, so observation ends with the view.
        viewModel.state.observe(viewLifecycleOwner) {
            onEnabledChanged(it)
        }
        binding.btnBack.setOnClickListener {
            onBackClicked(it)
        }
    }

    private fun onContinueClicked(view: View) {
        goNextPage(view, 600L)
    }

    companion object {
        fun newInstance() = Onboarding2Fragment()
    }
}
