/*
 * Supplies the chat prompt texts for a notification: both values are fixed string resources, read
 * through the context kept by NotificationViewDefault.
 */
package com.obdarex.animechatgirl.data.notifications.views

import android.content.Context
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.notifications.NotificationType

class ChatView(context: Context, type: NotificationType): NotificationViewDefault(context, type) {

    override fun valueText(): String {
        return  context.getString(R.string.ask_a_question)
    }

    override fun descriptionText(): String {
        return context.getString(R.string.ask_a_question_and_i_will_help_you)
    }
}
