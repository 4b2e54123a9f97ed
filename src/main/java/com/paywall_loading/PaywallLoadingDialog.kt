package com.paywall_loading

import app.resources.LayoutIds
import com.github.lanvotor.paywall_loading.BasePaywallLoadingDialog
import ui.binding.PaywallLoadingDialogBinding

/**
 * The spinner shown while a paywall loads, on the paywall_loading_dialog layout (close button,
 * animation and "loading" text).
 */
class PaywallLoadingDialog : BasePaywallLoadingDialog<PaywallLoadingDialogBinding>(LayoutIds.paywall_loading_dialog)
