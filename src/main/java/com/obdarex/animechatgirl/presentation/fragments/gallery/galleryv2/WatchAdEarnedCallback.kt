/*
 * Handles an earned watch-ad reward by logging it, hiding the unlock button and calling earnReward
 * with the fixed position 1.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.view.View
import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal class WatchAdEarnedCallback(
    private val fragment: GalleryV2Fragment
) : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("earned_reward_gallery_beach")
        fragment.binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.GONE
        fragment.earnReward(1)
    }
}
