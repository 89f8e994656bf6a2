/*
 * Logs an analytics event when the reward dialog is dismissed and has no other effect.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal object RewardDialogDismissedCallback : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("dismiss_reward_beach")
    }
}
