/*
 * Logs an analytics event when the watch-ad reward is shown and has no other effect.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal object WatchAdShownCallback : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("showed_reward_gallery_beach")
    }
}
