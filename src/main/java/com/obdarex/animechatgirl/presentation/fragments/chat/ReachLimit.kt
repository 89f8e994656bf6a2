/*
 * ChatScreenState variant that carries a message list and compares by value.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.domain.entities.MessageEntity

data class ReachLimit(val list: List<MessageEntity>) : ChatScreenState
