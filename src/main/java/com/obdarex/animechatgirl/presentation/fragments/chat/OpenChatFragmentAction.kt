/*
 * Wraps navigation to the chat screen as a no-argument callable, so that it can serve as a
 * notification button action.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import com.obdarex.animechatgirl.presentation.MainActivity

internal class OpenChatFragmentAction(
    private val model: ChatViewModel,
    private val mainActivity: MainActivity
) {

    operator fun invoke() {
        model.goToChatFragment(mainActivity)
    }

}
