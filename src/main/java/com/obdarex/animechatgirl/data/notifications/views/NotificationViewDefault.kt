/*
 * Base details object: it stores the context and type for subclasses and returns empty texts
 * unless a subclass overrides them.
 */
package com.obdarex.animechatgirl.data.notifications.views

import android.content.Context
import com.obdarex.animechatgirl.data.notifications.NotificationType

/**
 * Default details for push
 */
open class NotificationViewDefault(val context: Context, val type: NotificationType): INotificationViewDetails {
    override fun valueText(): String {
        return ""
    }

    override fun descriptionText(): String {
        return ""
    }
}
