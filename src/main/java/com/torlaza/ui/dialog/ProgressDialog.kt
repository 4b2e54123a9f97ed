/*
 * Shows a dialog that fakes five seconds of progress with a countdown timer, then calls an
 * optional ProgressListener and dismisses itself. Text set before showing is appended to the
 * percentage label on each tick. The timer starts in onViewCreated and nothing here cancels it, so
 * each callback checks isAdded and context before touching the views.
 */
package com.torlaza.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.databinding.ProgressDialogBinding
import eldero.res.DrawableIds
import eldero.res.LayoutIds
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProgressDialog : DialogFragment(LayoutIds.bgc_dialog_progress) {

    private lateinit var binding: ProgressDialogBinding
    private var listener: ProgressListener? = null
    private var text = ""


    interface ProgressListener {
        fun onComplete()
    }

    fun setText(text: String) {
        this.text = text
    }

    fun setListener(list: ProgressListener?) {
        listener = list
    }

    companion object {
        fun show(activity: FragmentActivity, text: String, listener: ProgressListener?) {
            val dialog = ProgressDialog()
            dialog.setListener(listener)
            dialog.setText(text)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressDialogBinding.bind(view)

        // The timer runs for 5000 ms in total and ticks every 20 ms.
        val timer = object : CountDownTimer(5000,20) {
            override fun onTick(millisUntilFinished: Long) {
                if(isAdded && context!=null) {
                    // Remaining time maps onto 0..50; the label shows it doubled as a percentage
                    val progress = abs(((millisUntilFinished / 100) - 50).toInt())
                    binding.progressText.text = "%" + (progress * 2) + " " + text
                    binding.progressBar.setProgress(progress, true)
                }
            }
            override fun onFinish() {
                if(isAdded && context!=null) {
                    binding.progressBar.progress = 50
                    // The bar is set to 50 because the last tick can stop short of it. The
                    // one-second delay keeps the full bar visible before the listener runs.
                    // Because the coroutine runs in the fragment's lifecycle scope, it is
                    // cancelled if the fragment is destroyed first.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(1000)
                        listener?.onComplete()
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
        timer.start()

        dialog?.window?.setBackgroundDrawableResource(DrawableIds.bgc_white_bg)
        dialog?.window?.setDimAmount(1f)
    }

}
