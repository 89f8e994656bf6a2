/*
 * Declares the app's in-app purchase operations over Apphud SDK types: restoring purchases,
 * subscription and coin purchases, a subscription check, and fetching paywalls.
 */
package com.obdarex.animechatgirl.domain.repositories

import android.app.Activity

import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct

import kotlinx.coroutines.flow.MutableStateFlow

interface AppHudRepository {
    fun restoreUserPurchasesOnStart()
    /**
     * Returns a MutableStateFlow of RestoreStatus, so callers observe the restore outcome instead
     * of receiving a return value.
     */
    fun restoreUserPurchases(): MutableStateFlow<RestoreStatus>
    /**
     * Reports through a flow, while makeNonRenewingPurchase reports through callbacks.
     */
    fun makePurchase(
        activity: Activity,
        product: ApphudProduct,
    ): MutableStateFlow<PurchaseStatus>

    fun makeNonRenewingPurchase(
        activity: Activity,
        product: ApphudProduct,
        priceInCoin: Int,
        onSuccess: () -> Unit,
        onErrorAction: () -> Unit,
    )

    fun isUserSubscribed(): Boolean
    /**
     * Both paywall getters are nullable, so callers must handle an absent paywall.
     */
    fun getSubsPaywall(): ApphudPaywall?
    fun getGemsPaywall(): ApphudPaywall?
}
