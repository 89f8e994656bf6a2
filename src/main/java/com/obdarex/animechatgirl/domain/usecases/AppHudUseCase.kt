/*
 * Passes subscription and purchase calls straight through to AppHudRepository and adds no logic of
 * its own. Callers in the domain layer depend on this class rather than on the repository itself.
 */
package com.obdarex.animechatgirl.domain.usecases

import android.app.Activity
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.PurchaseStatus
import com.obdarex.animechatgirl.domain.repositories.RestoreStatus
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class AppHudUseCase @Inject constructor(private val appHudRepository: AppHudRepository) {
    fun restorePurchasesOnStart() {
        appHudRepository.restoreUserPurchasesOnStart()
    }

    /**
     * Hands back the repository's own MutableStateFlow, so observers of the restore result read
     * whatever the repository writes into it.
     */
    fun restorePurchases(): MutableStateFlow<RestoreStatus> {
        return appHudRepository.restoreUserPurchases()
    }

    fun makePurchase(activity: Activity, product: ApphudProduct): MutableStateFlow<PurchaseStatus> {
        return appHudRepository.makePurchase(activity, product)
    }

    /**
     * The result is nullable, so callers must handle the repository having no paywall to give.
     */
    fun getPaywall(): ApphudPaywall? {
        return appHudRepository.getSubsPaywall()
    }

    fun isUserSubscribed(): Boolean {
        return appHudRepository.isUserSubscribed()
    }

}
