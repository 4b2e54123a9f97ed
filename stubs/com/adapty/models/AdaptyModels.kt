// Stand-in for the Adapty models that the app reads (com.adapty:android-sdk is not served); part of
// the billing stand-in.
package com.adapty.models

import java.math.BigDecimal

class AdaptyConfig private constructor(val apiKey: String) {
    /**
     * Only the API key is kept; Adapty's real builder also offers further settings.
     */
    class Builder(private val apiKey: String) {
        fun build() = AdaptyConfig(apiKey)
    }
}

class AdaptyPaywall(val placementId: String)

class AdaptyPaywallProduct(val vendorProductId: String, val localizedTitle: String, val price: Price) {
    class Price(val amount: BigDecimal, val currencyCode: String)
}

class AdaptyProfile(val accessLevels: Map<String, AccessLevel>, val subscriptions: Map<String, Subscription>) {
    class AccessLevel(val isActive: Boolean)
    class Subscription(val vendorProductId: String)
}

sealed class AdaptyPurchaseResult {
    object Pending : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
    class Success(val profile: AdaptyProfile?, val purchase: Purchase?) : AdaptyPurchaseResult()
    class Purchase(val originalJson: String, val signature: String)
}
