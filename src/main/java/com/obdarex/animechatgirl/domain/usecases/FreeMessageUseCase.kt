/*
 * Gates free-message accounting on subscription status. Subscribers are never charged and see an
 * unlimited count, while everyone else reads and spends a per-character allowance through
 * FreeMessageRepository.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.FreeMessageRepository
import javax.inject.Inject

class FreeMessageUseCase @Inject constructor(
    private val freeMessageRepository: FreeMessageRepository,
    private val appHudRepository: AppHudRepository) {

    suspend fun oneMessageUsed(idCharacter: Long) {
        if(appHudRepository.isUserSubscribed())return
        else freeMessageRepository.oneMessageUsed(idCharacter)
    }

    suspend fun getCountOfFreeMessages(idCharacter: Long): Int {
        // Int.MAX_VALUE is returned so that any check against a remaining count passes for
        // subscribers.
        return if(appHudRepository.isUserSubscribed()) Int.MAX_VALUE
        else freeMessageRepository.getCountOfFreeMessages(idCharacter)
    }
}
