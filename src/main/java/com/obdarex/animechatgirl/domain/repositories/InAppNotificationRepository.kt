package com.obdarex.animechatgirl.domain.repositories

interface InAppNotificationRepository {
    fun cancelInAppNotificationForCharacterWithId(characterId: Int)
    /**
     * The outcome is passed back through the callback as the character id and a success flag.
     */
    fun sendInAppNotificationFromCharacter(
        characterId: Int,
        onCharacterExtraMessageCallBack: (
            characterId: Int,
            notificationWasSentSuccessful: Boolean
        ) -> Unit
    )
}
