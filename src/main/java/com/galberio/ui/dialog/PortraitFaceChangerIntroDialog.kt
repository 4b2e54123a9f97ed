/*
 * Intro dialog whose only exit is its OK button, which dismisses it without needing saved state.
 * The code marks the dialog non-cancelable and sets a drawable as the window background. The
 * binding lives from onCreateView to onDestroyView.
 */
package com.galberio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.IntroDialogBinding
import app.resid.DrawableRes

class PortraitFaceChangerIntroDialog : DialogFragment() {
    private var binding: IntroDialogBinding? = null

    private fun getBinding(): IntroDialogBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IntroDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun onCloseClicked(dialog: PortraitFaceChangerIntroDialog, view: View) {
        // Allowing state loss lets the dismiss go through even after the host's state has been
        // saved, where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().okButton.setOnClickListener{ view1 -> onCloseClicked(this, view1) }
        dialog?.window?.setBackgroundDrawableResource(DrawableRes.fs_tut_dialog_bg)
        dialog?.setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
