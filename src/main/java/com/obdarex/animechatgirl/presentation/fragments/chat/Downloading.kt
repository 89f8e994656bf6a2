/*
 * Chat screen state that carries a list of message entities.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity

data class Downloading(val list: List<MessageEntity>) : ChatScreenState
