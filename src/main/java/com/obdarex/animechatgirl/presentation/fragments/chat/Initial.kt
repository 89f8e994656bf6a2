/*
 * Chat screen state object, separate from the ChatRepository.Initial response.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

object Initial : ChatScreenState
