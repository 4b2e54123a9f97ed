/*
 * Shows a confirm-or-cancel dialog whose two text views each dismiss it and then notify an
 * optional DiscardListener. The listener lives only in a plain field set by show. A dialog that
 * the framework recreates therefore starts with a null listener, and its clicks only dismiss.
 */
package com.torlaza.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.CancelDialogBinding
import eldero.res.DrawableIds
import eldero.res.LayoutIds

class DiscardDialog : DialogFragment(LayoutIds.bgc_dialog_discard) {

    private lateinit var binding: CancelDialogBinding
    private var listener: DiscardListener? = null


    /**
     * The dialog is dismissed before the callback runs. Allowing state loss keeps the dismiss from
     * throwing if the activity has already saved its state.
     */
    private fun onConfirmClicked(view: View) {
        dismissAllowingStateLoss()
        listener?.onConfirm()
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }


    interface DiscardListener {
        fun onConfirm()
        fun onCancel()
    }

    fun setListener(list: DiscardListener?) {
        listener = list
    }

    companion object {
        fun show(activity: FragmentActivity,listener:DiscardListener?) {
            val dialog = DiscardDialog()
            dialog.setListener(listener)
            // The dialog is added through a plain transaction rather than DialogFragment.show.
            // dialog.tag is still null at this point, so the fragment has no tag.
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.add(dialog, dialog.tag)
            fragmentTransaction.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CancelDialogBinding.bind(view)

        binding.cancelText.setOnClickListener(this::onCancelClicked)
        binding.discardText.setOnClickListener(this::onConfirmClicked)


        dialog?.window?.setBackgroundDrawableResource(DrawableIds.bgc_white_bg)
        dialog?.window?.setDimAmount(1f)
    }

}
