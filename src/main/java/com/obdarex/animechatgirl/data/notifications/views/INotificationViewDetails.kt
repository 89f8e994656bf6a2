package com.obdarex.animechatgirl.data.notifications.views

/**
 * Interface to implement different notification details
 */
interface INotificationViewDetails {
    /**
     * Each implementation supplies the two texts for one notification's details.
     */
    fun valueText(): String
    fun descriptionText(): String
}
