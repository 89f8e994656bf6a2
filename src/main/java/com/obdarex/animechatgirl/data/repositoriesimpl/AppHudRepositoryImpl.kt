/*
 * Wraps the Apphud SDK for paywall lookup, subscription checks, purchases and restores. Paywalls
 * are read from the App's listener, and the list is empty until that listener is initialized.
 * Subscription purchases and restores return a MutableStateFlow that begins in a started state and
 * is updated later from the SDK callback. Consumable purchases instead report through callbacks
 * and credit coins through UserRepository on an IO coroutine.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Activity
import android.app.Application
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.Error
import com.obdarex.animechatgirl.domain.repositories.ExpiredSubscription
import com.obdarex.animechatgirl.domain.repositories.ErrorPurchase
import com.obdarex.animechatgirl.domain.repositories.PurchaseStarted
import com.obdarex.animechatgirl.domain.repositories.PurchaseStatus
import com.obdarex.animechatgirl.domain.repositories.RestoreStarted
import com.obdarex.animechatgirl.domain.repositories.RestoreStatus
import com.obdarex.animechatgirl.domain.repositories.SuccessPurchase
import com.obdarex.animechatgirl.domain.repositories.Success
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppHudRepositoryImpl @Inject constructor(
    private val application: Application,
    private val userRepository: UserRepository
)  : AppHudRepository {

    companion object {
        private const val GEMS = "gems"
        private const val SUBS = "subs"
    }

    /**
     * Recomputed on every access, so it follows the listener's current list, and it yields an
     * empty list until the App reports the listener initialized.
     */
    private val allPaywalls: List<ApphudPaywall> get()  {
        return if ((application as App).isAppHudListenerIsInitialized()) {
            (application as App).appHudListener.paywalls
        } else emptyList()
    }

    /**
     * Prefers the paywall flagged default, otherwise the first one, and returns null only for an
     * empty list.
     */
    private fun defaultPaywall(paywalls: List<ApphudPaywall>): ApphudPaywall? = paywalls.find {
        it.default
    } ?: paywalls.firstOrNull()


    /**
     * Matches by exact name when fullIdentity is true, otherwise by substring; for example
     * "gems_pack" matches "gems" only in the substring mode.
     */
    private fun List<ApphudPaywall>.filter(word: String, fullIdentity: Boolean): List<ApphudPaywall> {
        return if (fullIdentity) {
            this.filter { it.name == word }
        } else {
            this.filter { it.name.contains(other = word) }
        }
    }

    /**
     * Only paywalls named exactly GEMS qualify, so this returns null if none has that name.
     */
    override fun getGemsPaywall(): ApphudPaywall? {
        return defaultPaywall(
            paywalls = allPaywalls.filter(
                word = GEMS,
                fullIdentity = true
            )
        )
    }

    /**
     * Considers every paywall without any name filter, so a default gems paywall could also be
     * returned here.
     */
    override fun getSubsPaywall(): ApphudPaywall? {
        return defaultPaywall(
            paywalls = allPaywalls
        )
    }

    override fun isUserSubscribed(): Boolean {
        return Apphud.hasActiveSubscription()
    }

    override fun makeNonRenewingPurchase(
        activity: Activity,
        product: ApphudProduct,
        priceInCoin: Int,
        onSuccess: () -> Unit,
        onErrorAction: () -> Unit
    ) {
        // Success requires an active non-renewing purchase. An error or an unacknowledged purchase
        // calls onErrorAction, and any other result calls neither callback.
        Apphud.purchase(
            activity = activity,
            product =  product,
            isConsumable = true,
            callback = {
                if (it.nonRenewingPurchase?.isActive() == true) {
                    onSuccess()
                    // onSuccess runs before the coins are credited, and this coroutine is not tied
                    // to any lifecycle. With priceInCoin 100 and two products, 200 coins are
                    // added; with a null or empty product list, 100 are added.
                    CoroutineScope(Dispatchers.IO).launch {
                        // An empty product list still counts as one purchased item
                        userRepository.addCoins(
                            coins = priceInCoin * (it.purchase?.products?.size?.takeIf { size -> size != 0 } ?: 1)
                        )
                    }
                } else if (it.error != null) {
                    onErrorAction()
                } else if (it.purchase?.isAcknowledged == false) {
                    onErrorAction()
                }
            }
        )
    }

    override fun makePurchase(
        activity: Activity,
        product: ApphudProduct
    ): MutableStateFlow<PurchaseStatus> {
        // The value stays PurchaseStarted if the callback reports no active subscription, no error
        // and no unacknowledged purchase.
        val status = MutableStateFlow<PurchaseStatus>(PurchaseStarted)
        Apphud.purchase(
            activity = activity,
            product =  product,
            offerToken = product.productDetails?.subscriptionOfferDetails?.firstOrNull()?.offerToken,
            callback = {
                if (it.subscription?.isActive() == true) {
                    status.value = SuccessPurchase
                } else if (it.error != null) {
                    status.value = ErrorPurchase
                } else if (it.purchase?.isAcknowledged == false) {
                    status.value = ErrorPurchase
                }
            }
        )
        return status
    }

    override fun restoreUserPurchases(): MutableStateFlow<RestoreStatus> {
        val status = MutableStateFlow<RestoreStatus>(RestoreStarted)
        Apphud.restorePurchases { subscriptions, purchases, error ->
            subscriptions?.forEach {
                if (it.isActive()) {
                    status.value = Success
                }
            }
            // The later assignments overwrite the earlier ones, so the final value is Success or
            // ExpiredSubscription, decided by hasActiveSubscription alone, even after an error.
            if (error != null) status.value = Error
            if (Apphud.hasActiveSubscription()) {
                status.value = Success
            } else {
                status.value = ExpiredSubscription
            }
        }
        return status
    }

    override fun restoreUserPurchasesOnStart() {
        // The restore results are ignored here; any effect comes only from the SDK's own handling
        // of the restore.
        Apphud.restorePurchases { _, _, _ -> }
    }

}
