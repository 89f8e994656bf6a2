package com.obdarex.animechatgirl.data.notifications

/**
 * The kind of push; each kind has its own interval since its last push.
 */
sealed class NotificationType {
    class StandardNotification : NotificationType()
}
