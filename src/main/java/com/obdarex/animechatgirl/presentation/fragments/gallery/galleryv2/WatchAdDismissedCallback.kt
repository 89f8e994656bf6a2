/*
 * Logs an analytics event when the watch-ad reward is dismissed and has no other effect.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal object WatchAdDismissedCallback : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("dismiss_reward_gallery_beach")
    }
}
