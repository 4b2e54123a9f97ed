/*
 * A full-screen, transparent base dialog that binds its layout through data binding and closes
 * itself after a timeout taken from remote config. onViewCreated binds the view, wires the close
 * button and builds the timer, and onStart then starts it, so the timer only exists once the view
 * has been created. The back key, the close button and the timeout each log an event before the
 * dialog closes. The user paths go through dismissAndCancelTimer, while the timeout path first
 * runs the callback from setOnTimeoutFinished. onDestroyView cancels the timer and drops the
 * binding.
 */
package com.github.lanvotor.paywall_loading

import analytics.Analytics
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import config.RemoteConfig
import resources.ResIds
import tracking.Tracking as DialogDirections

abstract class BasePaywallLoadingDialog<T : ViewDataBinding>(layoutId: Int) : DialogFragment(layoutId) {

    private var binding: T? = null
    private var timeoutTimer: CountDownTimer? = null
    /**
     * This is optional; if it is never set, the timeout only dismisses the dialog.
     */
    private var onTimeoutFinished: (() -> Unit)? = null

    fun setOnTimeoutFinished(action: () -> Unit) {
        onTimeoutFinished = action
    }

    fun dismissAndCancelTimer() {
        // The timer is cancelled before dismissing so that a pending onFinish cannot log a timeout
        // or run the callback after the user has already closed the dialog.
        timeoutTimer?.cancel()
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only the key-up of back is handled; returning true consumes it, and every other key
        // falls through to default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                Analytics.of(DialogDirections).logEvent("user_closed_progress_dialog_back_pressed", null)
                dismissAndCancelTimer()
                true
            } else false
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views that have been destroyed.
        binding = null
        timeoutTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // CountDownTimer.start restarts from the full duration, so each time the dialog is started
        // again the countdown begins anew.
        timeoutTimer?.start()
        Analytics.of(DialogDirections).logEvent("premium_progresS_visible", null)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rc = RemoteConfig.getInstance(view.context)
        // This is an unchecked cast: the layout must be a data-binding layout whose binding class
        // is T, otherwise the !! or the cast throws here.
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as T
        val timeoutFromConfig = rc.getLong("paywall_progress_timeout")
        // fall back to 10 seconds when no positive timeout is configured
        val timeoutTimerLong = if (timeoutFromConfig <= 0L) 10000L else timeoutFromConfig

        view.findViewById<ImageView>(ResIds.iv_close).setOnClickListener { 
            Analytics.of(DialogDirections).logEvent("user_closed_progress_dialog", null)
            dismissAndCancelTimer()
        }


        // The timer is only created here and started in onStart; onTick is empty, so the
        // one-second interval has no visible effect and only onFinish matters.
        timeoutTimer = object : CountDownTimer(timeoutTimerLong, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                Analytics.of(DialogDirections).logEvent("paywall_dismissed_by_timeout", null)
                // The callback runs before the dismiss, while the fragment is still attached.
                onTimeoutFinished?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }
}
