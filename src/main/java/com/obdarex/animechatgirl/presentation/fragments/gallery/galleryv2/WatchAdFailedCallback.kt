/*
 * Reacts to a watch-ad reward that fails to show by displaying a retry toast and logging the
 * failure. Unlike the dialog variant, it clicks no item.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal class WatchAdFailedCallback(
    private val fragment: GalleryV2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().showToast(fragment.getString(R.string.message_please_try_again_later))
        FirebaseLog.itemEvents("failed_to_show_reward_gallery_beach")
    }
}
