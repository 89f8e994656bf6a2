/*
 * Chat screen state object, published by both reply collectors on Error.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

object Error : ChatScreenState
