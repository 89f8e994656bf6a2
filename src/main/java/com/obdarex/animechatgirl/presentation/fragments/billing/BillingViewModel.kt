/*
 * Drives a paywall screen by publishing a BillingState through state, starting from the paywall
 * fetched during construction. makePurchase and restorePurchases each launch a coroutine in
 * viewModelScope that collects a status flow from appHudUseCase and maps each outcome to a state.
 * A failed purchase hands over to a restore. addGift and the two query methods use other sources
 * and leave state untouched.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.repositories.Error
import com.obdarex.animechatgirl.domain.repositories.ErrorPurchase
import com.obdarex.animechatgirl.domain.repositories.ExpiredSubscription
import com.obdarex.animechatgirl.domain.repositories.PurchaseStarted
import com.obdarex.animechatgirl.domain.repositories.RestoreStarted
import com.obdarex.animechatgirl.domain.repositories.Success
import com.obdarex.animechatgirl.domain.repositories.SuccessPurchase
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.ImageForBillingPageUseCase
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.obdarex.animechatgirl.presentation.fragments.billing.other.ItemImagePaywall
import com.obdarex.animechatgirl.presentation.fragments.billing.other.isFullyLoaded
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BillingViewModel @Inject constructor(
    private val appHudUseCase: AppHudUseCase,
    private val imageForBillingPageUseCase: ImageForBillingPageUseCase,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Starts as Initial, but init overwrites it during construction, so a collector first sees
     * FailedToLoad or Loaded.
     */
    private val _state = MutableStateFlow<BillingState>(Initial)
    val state = _state.asStateFlow()


    init {
        // A null paywall and one that is not fully loaded both end in FailedToLoad, and only the
        // logged event name tells the two cases apart.
        val paywall = appHudUseCase.getPaywall()
        if (paywall == null) {
            _state.value = FailedToLoad
            FirebaseLog.itemEvents("paywall_null")
        } else {
            if (!paywall.isFullyLoaded()) {
                _state.value = FailedToLoad
                FirebaseLog.itemEvents("paywall_product_null")
            } else {
                // Only a paywall that passed isFullyLoaded is exposed through Loaded.
                _state.value = Loaded(paywall)
            }
        }
    }

    fun getRandomPaywallImageRes(): ItemImagePaywall = imageForBillingPageUseCase.getRandomPaywallImageRes()

    fun isUserHaveSubscription(): Boolean = appHudUseCase.isUserSubscribed()

    fun makePurchase(activity: Activity, appHudProduct: ApphudProduct) {
        viewModelScope.launch {
            // collectLatest cancels the handler for an older status when a newer one arrives. None
            // of these handlers suspend, so each one finishes its assignment.
            appHudUseCase.makePurchase(activity, appHudProduct).collectLatest { purchaseStatus ->
                when (purchaseStatus) {
                    // A started status leaves state at its last value until an outcome arrives.
                    PurchaseStarted -> Unit
                    ErrorPurchase -> {
                        // Starts a restore in a second coroutine, so after a failed purchase the
                        // screen sees whatever state that restore produces.
                        restorePurchases()
                    }

                    SuccessPurchase -> {
                        _state.value = SuccessfulSubscription
                    }
                }
            }
        }
    }

    /**
     * Callable directly or from a failed purchase. Each call launches its own collector, so
     * overlapping calls can each write state.
     */
    fun restorePurchases() {
        viewModelScope.launch {
            appHudUseCase.restorePurchases().collectLatest { restoreStatus ->
                when (restoreStatus) {
                    is RestoreStarted -> Unit
                    is Success -> {
                        _state.value = Restored
                    }

                    is ExpiredSubscription -> {
                        // A new instance, so a repeated outcome is a new value of the StateFlow.
                        _state.value = NoActiveSubscription()
                    }

                    is Error -> {
                        _state.value = RestoreError()
                    }
                }
            }
        }
    }

    fun addGift(selectedProduct: ApphudProduct) {
        // The product's yearly check decides which remote config amount is granted: a yearly
        // product gets the yearly gift, and any other product gets the monthly one.
        val isYearly = BillingUtils.isYearly(selectedProduct)
        val giftAfterSub = if (isYearly) {
            RemoteConfigHelper.coinsGiftAfterSubAmountYearly()
        } else {
            RemoteConfigHelper.coinsGiftAfterSubAmountMonthly()
        }
        // The amount is converted with toInt and credited at once. This method reads no state, so
        // the caller decides when a gift is due.
        userRepository.addCoins(giftAfterSub.toInt())
    }
}
