/*
 * show() decides whether the prompt is due from a counter per key and one shared rated flag, both
 * in the rate_dialog preferences. It then either reports at once or puts the dialog on screen. A
 * subclass builds the view in createView and calls finish with the result, and onDestroy reports a
 * plain close. deliver lets only the first report reach the listener.
 */
package com.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A rate prompt shown every [frequency]-th time its key is asked for, until the user rates. The
 * listener always hears back once per show() call: at once when the prompt is not due (rating 0,
 * no action), else when the prompt closes (the rating given, action = the user rated).
 */
abstract class BaseRateDialog : DialogFragment() {

    fun interface RateListener {
        fun onResult(rating: Float, action: Boolean)
    }

    private var listener: RateListener? = null
    /**
     * Set by the first deliver, so a later call, such as onDestroy after finish, is ignored.
     */
    private var delivered = false
    /**
     * Stays 4 until show sets it; subclasses read it when a rating is given.
     */
    protected var minStarsForStore = 4
        private set

    fun setListener(listener: RateListener) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity, key: String, minStarsForStore: Int, frequency: Int) {
        this.minStarsForStore = minStarsForStore
        val prefs = activity.getSharedPreferences("rate_dialog", Context.MODE_PRIVATE)
        // With a frequency of 3, the 3rd, 6th and 9th calls for a key are due. frequency must not
        // be 0, or the % below throws ArithmeticException.
        val count = prefs.getInt("${key}_count", 0) + 1
        prefs.edit().putInt("${key}_count", count).apply()
        // rated is one flag for every key, so rating once stops all prompts.
        val due = !prefs.getBoolean("rated", false) && count % frequency == 0
        // A finishing activity, or one whose state is already saved, can't take the fragment
        // transaction, so the call is reported as not due; the counter has already gone up.
        if (!due || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            deliver(0f, false)
            return
        }
        // Keeping the instance across a configuration change keeps the listener and the delivered
        // flag with it.
        retainInstance = true
        show(activity.supportFragmentManager, "rate_$key")
    }

    protected abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container)

    /** Closes the prompt and reports; rated marks the prompt done for good. */
    protected fun finish(rating: Float, rated: Boolean) {
        if (rated) requireContext().getSharedPreferences("rate_dialog", Context.MODE_PRIVATE)
            .edit().putBoolean("rated", true).apply()
        // Allowing state loss lets the close go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss()
        deliver(rating, rated)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Back, a touch outside or the end of the activity all reach here, and they report 0 with
        // no action unless finish reported first.
        deliver(0f, false)
    }

    private fun deliver(rating: Float, action: Boolean) {
        if (delivered) return
        delivered = true
        listener?.onResult(rating, action)
    }
}
