package com.obdarex.animechatgirl.domain.repositories

interface InAppNotificationRepository {
    fun cancelInAppNotificationForCharacterWithId(characterId: Int)
    /**
     * The outcome is passed back through the callback as the character id and whether the
     * notification is the photo one.
     */
    fun sendInAppNotificationFromCharacter(
        characterId: Int,
        onCharacterExtraMessageCallBack: (
            characterId: Int,
            isPhoto: Boolean
        ) -> Unit
    )
}
