/*
 * Non-cancelable dialog fragment that hands its view creation, clicks and lifecycle steps to a
 * ConsentDialogListener kept in the companion object. create() builds a new dialog and replaces
 * that shared listener, so any live instance delegates to the listener from the latest create
 * call. onAttach is sent from onCreateView and onDetach from onDismiss.
 */
package com.github.zaltetor.mediation.consent.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import gdpr.ConsentDialogListener

@SuppressLint("StaticFieldLeak")
open class ZalteTorNormalGDPRDialog : DialogFragment(), View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        listener?.onAttach(activity)
        // Without a listener this returns null, so the dialog has no content view.
        return listener?.createView(inflater, container)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        listener?.onDetach(activity)
    }

    override fun onStart() {
        super.onStart()
        listener?.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.onViewCreated(view)
    }

    companion object {
        // Shared by the dialog instance created last
        private var listener: ConsentDialogListener? = null

        fun create(
            run: Runnable?,
            width: Int? = null,
            height: Int? = null,
        ): ZalteTorNormalGDPRDialog {
            val dialog = ZalteTorNormalGDPRDialog()
            // This replaces the listener still used by any earlier dialog that is showing.
            listener = ConsentDialogListener()
            listener?.setOnComplete(run)
            listener?.setDialog(dialog)
            listener?.setWidth(width)
            listener?.setHeight(height)
            // Back presses and outside touches cannot dismiss it; closing is left to the
            // listener's views.
            dialog.isCancelable = false
            return dialog
        }

    }
}
