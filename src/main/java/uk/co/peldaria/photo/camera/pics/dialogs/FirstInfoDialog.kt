/*
 * Full-screen info dialog that presents one of four features each time it appears, always in the
 * order transform, change, create, style. The static show skips activities that fail
 * ActivityChecker, users that PremiumChecker rejects, and the case where the FirstInfoData
 * preferences already record all four steps. onViewCreated picks the first unrecorded step, fills
 * the binding and calls its setter right away, so the step counts as shown even if closed early.
 * Each step has two pages, and the second page's button notifies the InfoDialogListener before
 * dismissing.
 */
package uk.co.peldaria.photo.camera.pics.dialogs

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.resources4.DrawableResIds
import app.resources4.LayoutResources
import app.resources4.StringResources
import app.imaging.PremiumChecker
import app.imaging.FirstInfoPrefs
import utils.ActivityChecker
import databinding.DialogDirections
import listener.InfoDialogListener

class FirstInfoDialog : DialogFragment(LayoutResources.first_info_dialog) {

    /**
     * Opened in onViewCreated from the same FirstInfoData file that show checks; if it is null,
     * the dialog dismisses itself.
     */
    private var preferences: SharedPreferences? = null
    private lateinit var binding: DialogDirections

    /**
     * Set only by show before the fragment is added; a dialog the system recreates has none, so
     * the start callbacks are skipped.
     */
    private var dismissListener: InfoDialogListener? = null

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity?, dismissListener: InfoDialogListener) {
            // The !! below throws if a null activity gets past this check.
            if (!ActivityChecker.isValid(activity)) return
            if (!PremiumChecker.isAllowed(activity!!)) return
            val prefs = activity.getSharedPreferences("FirstInfoData", Context.MODE_PRIVATE) ?: return
            // With every step recorded there is nothing to present, so no fragment is created.
            if (with(FirstInfoPrefs) { prefs.isTransformShown() && prefs.isChangeShown() && prefs.isCreateShown() && prefs.isStyleShown() }) return
            // A new fragment's tag is still null when it is passed to add. Committing with state
            // loss allowed lets show run even after the activity has saved its state.
            FirstInfoDialog().apply {
                setDismissListener(dismissListener)
                val fragment = this
                activity.supportFragmentManager.beginTransaction().apply {
                    add(fragment, fragment.tag)
                    commitAllowingStateLoss()
                }
            }
        }
    }

    private fun setDismissListener(dismissListener: InfoDialogListener) {
        this.dismissListener = dismissListener
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // ColorDrawable(0) is fully transparent, so the layout draws its own shape instead of
            // the default dialog frame.
            setBackgroundDrawable(ColorDrawable(0))
        }
        // Matching the parent in both dimensions makes the dialog cover the whole screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogDirections.bind(view)
        preferences = view.context.getSharedPreferences("FirstInfoData", Context.MODE_PRIVATE)
        preferences?.let { pref ->
            with(FirstInfoPrefs) {
                // Only the first unrecorded step is shown and recorded; for example, with
                // transform and change already recorded, the create step appears.
                when {
                    !pref.isTransformShown() -> {
                        binding.showTransformStep()
                        pref.setTransformShown()
                    }

                    !pref.isChangeShown() -> {
                        binding.showChangeStep()
                        pref.setChangeShown()
                    }

                    !pref.isCreateShown() -> {
                        binding.showCreateStep()
                        pref.setCreateShown()
                    }

                    !pref.isStyleShown() -> {
                        binding.showStyleStep()
                        pref.setStyleShown()
                    }

                    else -> {
                        // Every step was already recorded when the view was created, so the dialog
                        // closes with no content.
                        dismissAllowingStateLoss()
                    }
                }
            }
        } ?: dismissAllowingStateLoss()
    }

    /**
     * All four step helpers share one pattern: they set image, title, first description and a
     * continue label, and the close button dismisses without notifying the listener.
     */
    private fun DialogDirections.showChangeStep() {
        infoImage.setImageResource(DrawableResIds.info_img_change)
        titleText.setText(StringResources.info_change_title)
        descriptionText.setText(StringResources.info_change_desc_1)
        actionButton.setText(StringResources.info_continue)
        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        actionButton.setOnClickListener {
            // The button label serves as page state. While it reads continue, a press swaps in the
            // second description and relabels it start. A press on start reports to the listener.
            if (actionButton.text == getString(StringResources.info_continue)) {
                descriptionText.setText(StringResources.info_change_desc_2)
                actionButton.setText(StringResources.info_start)
            } else {
                // The listener receives onChangeStart before the dialog dismisses; with no
                // listener set, the press only closes it.
                dismissListener?.onChangeStart()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Same two-page flow with transform texts, ending in onTransformStart.
     */
    private fun DialogDirections.showTransformStep() {
        infoImage.setImageResource(DrawableResIds.info_img_transform)
        titleText.setText(StringResources.info_transform_title)
        descriptionText.setText(StringResources.info_transform_desc_1)
        actionButton.setText(StringResources.info_continue)
        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        actionButton.setOnClickListener {
            if (actionButton.text == getString(StringResources.info_continue)) {
                descriptionText.setText(StringResources.info_transform_desc_2)
                actionButton.setText(StringResources.info_start)
            } else {
                dismissListener?.onTransformStart()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Same two-page flow with create texts, ending in onCreateStart.
     */
    private fun DialogDirections.showCreateStep() {
        infoImage.setImageResource(DrawableResIds.info_img_create)
        titleText.setText(StringResources.info_create_title)
        descriptionText.setText(StringResources.info_create_desc_1)
        actionButton.setText(StringResources.info_continue)
        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        actionButton.setOnClickListener {
            if (actionButton.text == getString(StringResources.info_continue)) {
                descriptionText.setText(StringResources.info_create_desc_2)
                actionButton.setText(StringResources.info_start)
            } else {
                dismissListener?.onCreateStart()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Same two-page flow with style texts, ending in onStyleStart.
     */
    private fun DialogDirections.showStyleStep() {
        infoImage.setImageResource(DrawableResIds.info_img_style)
        titleText.setText(StringResources.info_style_title)
        descriptionText.setText(StringResources.info_style_desc_1)
        actionButton.setText(StringResources.info_continue)
        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        actionButton.setOnClickListener {
            if (actionButton.text == getString(StringResources.info_continue)) {
                descriptionText.setText(StringResources.info_style_desc_2)
                actionButton.setText(StringResources.info_start)
            } else {
                dismissListener?.onStyleStart()
                dismissAllowingStateLoss()
            }
        }
    }

}
