/*
 * Exposes the gems paywall as a BillingState flow, which holds Initial until initGems runs, and
 * forwards purchases, subscription checks and free coin credits to the repositories.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.shop

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingState
import com.obdarex.animechatgirl.presentation.fragments.billing.FailedToLoad
import com.obdarex.animechatgirl.presentation.fragments.billing.Initial
import com.obdarex.animechatgirl.presentation.fragments.billing.Loaded
import com.apphud.sdk.domain.ApphudProduct
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ShopViewModel @Inject constructor(
    private val appHudRepository: AppHudRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * The mutable state stays private; outside code reads only the read-only view below.
     */
    private val _state = MutableStateFlow<BillingState>(Initial)
    val state = _state.asStateFlow()

    /**
     * Publishes the gems paywall, or FailedToLoad when there is none.
     */
    fun initGems() {
        // Calling again replaces the earlier state, and StateFlow collectors see only the latest
        // value.
        _state.value = appHudRepository.getGemsPaywall()?.let { Loaded(it) } ?: FailedToLoad
    }

    fun isUserHaveSubscription(): Boolean = appHudRepository.isUserSubscribed()

    /**
     * A bought product credits its coins through the repository.
     */
    fun makePurchase(activity: Activity, product: ApphudProduct, onSuccess: () -> Unit, onFailed: () -> Unit, coins: Int) {
        // The argument order differs from makePurchase's, because coins comes before the callbacks
        // here.
        appHudRepository.makeNonRenewingPurchase(activity, product, coins, onSuccess, onFailed)
    }

    fun addCoins(coins: Int) {
        // Credits coins directly, with no purchase behind them.
        userRepository.addCoins(coins)
    }
}
