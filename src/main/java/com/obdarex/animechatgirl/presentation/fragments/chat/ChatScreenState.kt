/*
 * Sealed root for chat screen states such as BackAfterSubscribed; implementers must share this
 * package and module.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

sealed interface ChatScreenState
