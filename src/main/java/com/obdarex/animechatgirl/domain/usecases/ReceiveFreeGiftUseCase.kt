/*
 * Grants a one-time coin gift. receive adds coins through UserRepository, then sets a
 * SharedPreferences flag that makes every later call return early.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import javax.inject.Inject

class ReceiveFreeGiftUseCase  @Inject constructor(private val userRepository: UserRepository,
                                                  private val appHudRepository: AppHudRepository) {

    fun receive() {
        if(!isNeedToReceive()) return
        userRepository.addCoins(giftCoinsAmount())
        // The flag is set only after the coins are added, so an exception in addCoins leaves the
        // gift still claimable.
        SharedPreferences.setDontReceiveGiftAnymore(true)
    }

    fun isNeedToReceive(): Boolean {
        return !SharedPreferences.dontReceiveGiftAnymore()
    }

    fun giftCoinsAmount(): Int {
        // For example, a subscriber gets 500 coins and anyone else gets 100. The status is read at
        // the moment of the call.
        return if (appHudRepository.isUserSubscribed()) 500
        else 100
    }
}
