/*
 * Implements the Apphud SDK listener and registers itself on construction, keeping only the latest
 * paywall list it receives; the other callbacks do nothing or call the interface defaults.
 */
package com.obdarex.animechatgirl.data.apphud

import com.android.billingclient.api.ProductDetails
import com.apphud.sdk.Apphud
import com.apphud.sdk.ApphudListener
import com.apphud.sdk.domain.ApphudNonRenewingPurchase
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudSubscription

class CustomAppHudListener : ApphudListener {
    /**
     * Empty until paywallsDidFullyLoad runs, then replaced as a whole on each call.
     */
    var paywalls: List<ApphudPaywall> = listOf()

    init {
        // Registering in init means that constructing the object is enough to start receiving
        // callbacks.
        Apphud.setListener(this)
    }

    override fun apphudDidChangeUserID(userId: String) {}
    override fun apphudFetchProductDetails(details: List<ProductDetails>) {}
    override fun apphudSubscriptionsUpdated(subscriptions: List<ApphudSubscription>) {
        super.apphudSubscriptionsUpdated(subscriptions)
    }

    override fun apphudNonRenewingPurchasesUpdated(nonRenewingPurchases: List<ApphudNonRenewingPurchase>) {
        super.apphudNonRenewingPurchasesUpdated(nonRenewingPurchases)
    }

    override fun paywallsDidFullyLoad(paywalls: List<ApphudPaywall>) {
        this.paywalls = paywalls
    }

    override fun userDidLoad() {

    }
}
