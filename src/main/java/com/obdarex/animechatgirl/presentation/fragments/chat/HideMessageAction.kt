/*
 * Hides one given message in the current character's chat by passing the character id, as a Long,
 * and the entity to the use case.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity

internal class HideMessageAction(
    private val model: ChatViewModel,
    private val messageEntity: MessageEntity
) {

    suspend fun invoke() {
        model.chatUseCase.hideMessage(model.character.id.toLong(), messageEntity)
    }

}
