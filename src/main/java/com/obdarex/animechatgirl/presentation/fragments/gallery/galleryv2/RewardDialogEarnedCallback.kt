/*
 * Handles an earned reward by logging an analytics event and then passing the stored position to
 * the fragment's earnReward.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal class RewardDialogEarnedCallback(
    private val fragment: GalleryV2Fragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("earned_reward_gallery_beach")
        fragment.earnReward(position)
    }
}
