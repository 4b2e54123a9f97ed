/*
 * Base exit-confirmation dialog whose Builder puts a DialogType and an optional ExitConfig into
 * the fragment arguments. onCreate reads them back, and onStart sizes, dims and places the window.
 * onViewCreated wires the two buttons and picks one of three style hooks from the config and
 * remote flags. onResume asks the config to show a native ad. Subclasses supply the buttons, the
 * ad container and the style hooks. The dialog is marked not showable from onCreate until the user
 * exits.
 */
package com.github.lanvotor.exit

import ads.AdManager
import ads.NativeKey
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.our_apps.BaseOurAppsDialog
import consent.ConsentChecker
import lifecycle.hasContext
import lifecycle.isAlive
import config.RemoteConfig
import com.github.lanvotor.R.color as Colors
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics

abstract class BaseExitDialog(fetchEnabled: Boolean = false) : BaseOurAppsDialog(fetchEnabled) {

    private var dialogType = DialogType.CENTER
    private var config: ExitConfig? = null

    protected abstract val exitButton: TextView
    protected abstract val stayButton: TextView
    protected abstract val nativeAdContainer: LinearLayout?
    protected abstract fun applyNativeStyle(mainColor: Int)
    protected abstract fun applyDefaultStyle(mainColor: Int)
    protected open fun applyOurAppsStyle(mainColor: Int) {}

    /**
     * These lazy values are read once and cached. If the view has no context at that first read,
     * the value stays false for the dialog's lifetime.
     */
    protected val nativeEnabled by lazy {
        var isEnable = false
        if (hasContext(view?.context)) {
            isEnable = RemoteConfig.getInstance(requireContext()).getBoolean("exit_native_enabled")
        }
        return@lazy isEnable
    }

    private val ourAppsEnabled by lazy {
        var isEnable = false
        if (hasContext(view?.context)) {
            isEnable = RemoteConfig.getInstance(requireContext()).getBoolean("our_apps_enabled")
        }
        return@lazy isEnable
    }

    private val adsAllowed by lazy {
        var isAllowed = false
        if (hasContext(view?.context)) {
            isAllowed = ConsentChecker.isAllowed(requireContext())
        }
        return@lazy isAllowed
    }

    private fun setupButtons() {
        // Native style needs both a config and the remote flag. With no config and the flag on,
        // the second branch also fails because of !this.nativeEnabled, so the default style is
        // used.
        val nativeEnabled = config != null && this.nativeEnabled
        val mainColor = config?.mainColor ?: Colors.zaltetor_tutorial_main_color

        if (nativeEnabled) applyNativeStyle(mainColor)
        else if (ourAppsEnabled && adsAllowed && !this.nativeEnabled) applyOurAppsStyle(mainColor)
        else applyDefaultStyle(mainColor)
    }

    private fun onExitClicked(view: View) {
        exitApp()
    }

    private fun onStayClicked(view: View) {
        stayInApp()
    }

    protected fun stayInApp() {
        Firebase.analytics.logEvent("user_in_app_from_exit_dialog", null)
        dismissAllowingStateLoss()
    }

    protected fun exitApp() {
        setDialogReady(showable = true)
        Firebase.analytics.logEvent("user_exit_with_dialog", null)
        activity?.finishAndRemoveTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss it, so only the two buttons close it.
        isCancelable = false
        dialogType = arguments?.let {
            // Android 13 and later use the typed getSerializable. Older versions cast, and a
            // missing or wrong-typed value falls back to CENTER.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("dialogType", DialogType::class.java)
            else it.getSerializable("dialogType") as? DialogType
        } ?: DialogType.CENTER
        config = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("configure", ExitConfig::class.java)
            else it.getSerializable("configure") as? ExitConfig
        }
        // Kept not showable while open; exitApp sets it back to showable before finishing the
        // task.
        setDialogReady(showable = false)
    }

    override fun onStart() {
        super.onStart()

        Firebase.analytics.logEvent("exit_opened", null)

        val parentWidth = resources.displayMetrics.widthPixels
        // For a 1080 px wide screen, BOTTOM gives 1080 px and CENTER gives 972 px; the height
        // always wraps its content.
        val width = when (dialogType) {
            DialogType.BOTTOM -> {
                parentWidth
            }

            DialogType.CENTER -> {
                (parentWidth * 0.9f)
            }
        }
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // With no config, the dim amount is 1f.
        dialog?.window?.setDimAmount(config?.dimAmount ?: 1f)
        dialog?.window?.setGravity(dialogType.gravity)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the native ad is requested again each time the dialog
        // comes back to the foreground.
        if (isAlive(activity) && nativeAdContainer != null) config?.showNative(requireActivity(), nativeAdContainer!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        exitButton.setOnClickListener(::onExitClicked)
        stayButton.setOnClickListener(::onStayClicked)

        setupButtons()
    }

    enum class DialogType(val gravity: Int) {
        BOTTOM(Gravity.BOTTOM), CENTER(Gravity.CENTER)
    }

    abstract class ExitConfig(nativeDisplay: AdManager.NativeDisplay?) : AdManager(
        "exit", null, null, nativeDisplay, NativeKey("exit_native_enabled")
    ) {
        var mainColor: Int = Colors.zaltetor_tutorial_main_color
        var dimAmount: Float = 1f
            /**
             * Only ExitConfig itself can assign this, and the shown code never changes it from 1f.
             */
            private set
    }

    /**
     * The self-referencing type parameter lets configure return the concrete builder subclass, so
     * calls can be chained.
     */
    abstract class Builder<T : Builder<T>>(
        private val activity: FragmentActivity?,
    ) {
        private var config: ExitConfig? = null

        @Suppress("UNCHECKED_CAST")
        fun configure(configure: ExitConfig): T {
            config = configure
            return this as T
        }

        protected fun show(
            dialog: BaseExitDialog, dialogType: DialogType = DialogType.CENTER,
        ) {
            // Nothing is shown when the activity is null or not alive.
            if (!isAlive(activity)) return
            val transaction = activity!!.supportFragmentManager.beginTransaction()
            dialog.acceptMarker(null)
            // The config may be null here; onCreate then reads back a null config.
            dialog.arguments = bundleOf("dialogType" to dialogType, "configure" to config)
            transaction.add(dialog, dialog.tag)
            transaction.commit()
        }
    }
}
