/*
 * Starts the character's first reply. After a short pause it appends an empty, incomplete
 * character message, passes the list to onProcessing and sets the state to Downloading. It then
 * streams the reply for the given list into FirstMessageCollector, which fills in that entry.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity

import kotlinx.coroutines.delay

internal class SendFirstMessageCoroutine(
    private val model: ChatViewModel,
    private val onProcessing: (List<MessageEntity>) -> Unit,
    private val list: List<MessageEntity>
) {

    suspend fun invoke() {
        delay(200)
        // Placeholder message that is filled in while the response streams in
        model.listOfMessagesForUser.add(
            MessageEntity(
                message = "",
                sentByUser = false,
                characterAvatar = model.character.avatarUrl,
                isMessageRead = true,
                isCompleted = false
            )
        )
        onProcessing(model.listOfMessagesForUser)
        model._state.value = Downloading(model.listOfMessagesForUser)
        // The placeholder has to be the last entry here, because the collector writes into the
        // last element of the list.
        model.reply(list).collect(
            FirstMessageCollector(
                model,
                onProcessing
            )
        )
    }

}
