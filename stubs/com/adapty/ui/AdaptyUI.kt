// Stand-in for Adapty's paywall UI (io.adapty:android-ui is not served); part of the billing stand-in.
// With the billing stand-in no paywall loads, so the view configuration answers with an error.
package com.adapty.ui

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval

object AdaptyUI {
    class LocalizedViewConfiguration(val paywall: AdaptyPaywall)

    @JvmStatic
    fun getViewConfiguration(
        paywall: AdaptyPaywall,
        loadTimeout: TimeInterval,
        callback: ResultCallback<LocalizedViewConfiguration>
    ) {
        callback.onResult(AdaptyResult.Error(AdaptyError("no paywall UI service")))
    }

    /**
     * Gives an empty view and ignores the configuration, products and listener; Adapty's version
     * renders the paywall in it.
     */
    @JvmStatic
    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<Any>?,
        eventListener: AdaptyUiDefaultEventListener,
        insets: AdaptyPaywallInsets
    ): AdaptyPaywallView = AdaptyPaywallView(activity)
}

class AdaptyPaywallView(context: Context) : FrameLayout(context)

class AdaptyPaywallInsets private constructor() {
    companion object {
        @JvmField
        val UNSPECIFIED = AdaptyPaywallInsets()
    }
}
