/*
 * Exit-confirmation dialog built on BaseExitDialog. It inflates its own view binding and hands the
 * base class its stay button, exit button and native-ad container. It recolors the cancel button,
 * header image and icon background from a color resource passed to one of three style hooks. The
 * binding exists only between onCreateView and onDestroyView, so the getters and style hooks work
 * only within that window. After the base setup in onViewCreated, the button and title texts are
 * run through ThemeUtils.styledText.
 */
package com.cybetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ads.AdManager
import resources.ColorIds
import app.resources.DrawableIds
import com.github.lanvotor.exit.BaseExitDialog
import theme.ThemeUtils
import ui.binding.PeldariaDialogExitBinding as DialogExitBinding

class ExitDialog : BaseExitDialog() {

    private var _binding: DialogExitBinding? = null
    /**
     * Non-null accessor that throws NullPointerException if read before onCreateView or after
     * onDestroyView.
     */
    private val binding: DialogExitBinding get() = _binding!!

    /** Applies a dynamic background and readable text color to [btnCancel]. */
    private fun applyThemeColor(dialogTheme: Int) {
        // dialogTheme is resolved here as a color resource and is used as the tint in
        // applyIconTheme.
        val bgColor = ContextCompat.getColor(requireContext(), dialogTheme)
        // Text turns white when ThemeUtils.isDark, given 0.3, judges the background dark;
        // otherwise it takes the exit button color, so the label stays readable on either
        // background.
        val textColor = ContextCompat.getColor(
            requireContext(),
            if (ThemeUtils.isDark(bgColor, 0.3)) ColorIds.white else ColorIds.h_exit_button_color
        )
        binding.btnCancel.setBackgroundColor(bgColor)
        binding.btnCancel.setTextColor(textColor)
    }

    /** Applies a tinted top-header image and icon-background drawable to [imgHeader] and [iconBg]. */
    private fun applyIconTheme(dialogTheme: Int) {
        val headerDrawable =
            ThemeUtils.tintedDrawable(requireContext(), DrawableIds.h_exit_top, dialogTheme, mutate = false)
        val iconBg =
            ThemeUtils.tintedDrawable(requireContext(), DrawableIds.h_exit_icon_bg, dialogTheme, mutate = false)
        binding.imgHeader.setImageDrawable(headerDrawable)
        binding.iconBg.background = iconBg
    }

    override fun applyDefaultStyle(dialogTheme: Int) {
        applyThemeColor(dialogTheme)
        applyIconTheme(dialogTheme)
    }

    override fun applyNativeStyle(dialogTheme: Int) {
        // The native-ad style puts a white background on the cancel button, while the header and
        // icon still take the theme color.
        applyThemeColor(ColorIds.white)
        applyIconTheme(dialogTheme)
    }

    /**
     * This style is the same as the default style.
     */
    override fun applyOurAppsStyle(dialogTheme: Int) = applyDefaultStyle(dialogTheme)

    override val stayButton: TextView get() = binding.btnCancel
    override val exitButton: TextView get() = binding.btnExit
    override val nativeAdContainer: LinearLayout get() = binding.nativeLarge

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps the fragment from holding the old
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the layout's plain strings first, because the next lines overwrite them with their
        // styled versions.
        val defaultExit = binding.btnExit.text.toString()
        val defaultStay = binding.btnCancel.text.toString()
        val defaultTitle = binding.dialogTitle.text.toString()

        binding.btnExit.text = ThemeUtils.styledText(context, defaultExit)
        binding.btnCancel.text = ThemeUtils.styledText(context, defaultStay)
        binding.dialogTitle.text = ThemeUtils.styledText(context, defaultTitle)
    }

    class Builder(activity: FragmentActivity) : BaseExitDialog.Builder<Builder>(activity) {
        fun show() {
            // Each call hands a fresh ExitDialog to the base builder's show.
            show(ExitDialog())
        }
    }
    class DialogConfig(
        nativeDisplay: AdManager.NativeDisplay?
    ) : BaseExitDialog.ExitConfig(nativeDisplay)
}
