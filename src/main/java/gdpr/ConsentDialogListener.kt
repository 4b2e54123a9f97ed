/*
 * Does the visible work of a consent DialogFragment that passes itself in with setDialog:
 * inflating the layout, sizing its window, wiring both buttons and storing the answer. The
 * fragment must implement View.OnClickListener, since both buttons get it as their listener.
 */
package gdpr

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.resources.LayoutIds
import uk.co.peldaria.photo.camera.pics.R

/**
 * The consent dialog's content and answers: shows zaltetor_gdpr_dialog, stores the choice in the
 * "consent" preferences (what consent.ConsentChecker reads), closes the dialog and runs onComplete.
 */
class ConsentDialogListener {
    private var onComplete: Runnable? = null
    private var dialog: DialogFragment? = null
    private var width: Int? = null
    private var height: Int? = null
    private var context: Context? = null

    fun setOnComplete(run: Runnable?) {
        onComplete = run
    }

    fun setDialog(dialog: DialogFragment?) {
        this.dialog = dialog
    }

    fun setWidth(width: Int?) {
        this.width = width
    }

    fun setHeight(height: Int?) {
        this.height = height
    }

    fun onAttach(activity: Activity?) {
        context = activity?.applicationContext
    }

    fun onDetach(activity: Activity?) {
        context = null
    }

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(LayoutIds.zaltetor_gdpr_dialog, container, false)

    fun onViewCreated(view: View) {
        // If the dialog is unset or not a click listener, the buttons get no listener and nothing
        // is ever stored.
        val click = dialog as? View.OnClickListener ?: return
        view.findViewById<View>(R.id.consent_accept).setOnClickListener(click)
        view.findViewById<View>(R.id.consent_decline).setOnClickListener(click)
    }

    fun onStart() {
        // A null width or height falls back to full width or wrapped height.
        dialog?.dialog?.window?.setLayout(
            width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun onClick(v: View?) {
        val id = v?.id ?: return
        if (id != R.id.consent_accept && id != R.id.consent_decline) return
        // With no context (before onAttach or after onDetach) nothing is stored, yet the dialog
        // still closes and onComplete still runs; apply writes in the background.
        context?.getSharedPreferences("consent", Context.MODE_PRIVATE)?.edit()
            ?.putBoolean("allowed", id == R.id.consent_accept)?.apply()
        // Allowing state loss avoids an exception when the activity's state has already been
        // saved.
        dialog?.dismissAllowingStateLoss()
        onComplete?.run()
    }
}
