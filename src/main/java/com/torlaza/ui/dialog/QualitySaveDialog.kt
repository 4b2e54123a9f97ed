/*
 * Shows a dialog whose only control, a close image, dismisses it. show creates a new instance on
 * each call, with no listener and no arguments.
 */
package com.torlaza.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.ImageOverlayBinding
import eldero.res.DrawableIds
import eldero.res.LayoutIds

class QualitySaveDialog : DialogFragment(LayoutIds.bgc_dialog_quality) {

    private lateinit var binding: ImageOverlayBinding


    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }


    companion object {
        fun show(activity: FragmentActivity) {
            val dialog = QualitySaveDialog()
            dialog.show(activity.supportFragmentManager, dialog.tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ImageOverlayBinding.bind(view)

        binding.imageClose.setOnClickListener(this::onCloseClicked)


        // A dim amount of 1 fully darkens the area behind the dialog, and the drawable replaces
        // the window's default background.
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.bgc_dialog_pro_bg)
        dialog?.window?.setDimAmount(1f)
    }

}
