/*
 * Answers a check on an AI response by returning the view model's isGoingApiResponse flag; the
 * response itself is not read.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.repositories.ChatRepository

internal class ApiResponseCheck (
    private val model: ChatViewModel,
) {

    suspend operator fun invoke(response: ChatRepository.AiResponse): Boolean {
        return model.isGoingApiResponse
    }

}
