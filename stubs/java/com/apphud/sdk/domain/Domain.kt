// Stand-in for the Apphud SDK, which no registry serves here: its paywall, product and purchase records.
package com.apphud.sdk.domain

import com.android.billingclient.api.ProductDetails

class ApphudPaywall(
    id: String,
    val name: String,
    identifier: String,
    val default: Boolean,
    json: Map<String, Any>?,
    val products: List<ApphudProduct>?,
    experimentName: String?
)

class ApphudProduct(
    id: String,
    val product_id: String,
    val name: String?,
    store: String,
    basePlanId: String?,
    val productDetails: ProductDetails?,
    paywallId: String?,
    paywallIdentifier: String?
)

class ApphudSubscription(private val active: Boolean) {
    fun isActive() = active
}

class ApphudNonRenewingPurchase(private val active: Boolean) {
    fun isActive() = active
}
