// Stand-in for the Apphud SDK, which no registry serves here: its context holder and ProductDetails helpers.
package com.apphud.sdk.managers

import android.content.Context
import com.android.billingclient.api.ProductDetails

object RequestManager {
    lateinit var applicationContext: Context
}

private fun ProductDetails.firstPhase() = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()

fun ProductDetails.subscriptionPeriod(): String? = firstPhase()?.billingPeriod

fun ProductDetails.priceCurrencyCode(): String? =
    oneTimePurchaseOfferDetails?.priceCurrencyCode ?: firstPhase()?.priceCurrencyCode

@JvmName("subscriptionPeriodOf")
fun subscriptionPeriod(details: ProductDetails) = details.subscriptionPeriod()

@JvmName("priceCurrencyCodeOf")
fun priceCurrencyCode(details: ProductDetails) = details.priceCurrencyCode()
