package com.obdarex.animechatgirl.presentation.fragments.main._other

import androidx.lifecycle.ViewModel
import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import javax.inject.Inject

/**
 * Activity-scoped, so a change whose animation already ran is not animated again when the toolbar
 * comes back and the flow repeats its value.
 */
class CoinsInToolbarViewModel @Inject constructor(
    userRepository: UserRepository
) : ViewModel() {

    val coins = userRepository.getCoinsFlow()

    private var animPlayedOn: Coins? = null

    fun needToPlayAnim(coins: Coins): Boolean = coins.old != coins.new && coins != animPlayedOn

    fun notifyAnimWasPlayedOn(coins: Coins) {
        animPlayedOn = coins
    }
}
