package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.repositories.InAppNotificationRepository
import javax.inject.Inject

/**
 * The callback receives the character id and a photo flag. Cancelling uses the same id.
 */
class InAppNotificationUseCase @Inject constructor(private val inAppNotificationRepository: InAppNotificationRepository) {
    fun sendInAppNotificationFromCharacter(characterId: Int, onCharacterExtraMessageCallBack: (characterId: Int, isPhoto: Boolean) -> Unit) {
        inAppNotificationRepository.sendInAppNotificationFromCharacter (characterId, onCharacterExtraMessageCallBack)
    }

    fun cancelInAppNotificationForCharacterWithId(characterId: Int) {
        inAppNotificationRepository.cancelInAppNotificationForCharacterWithId(characterId)
    }
}
