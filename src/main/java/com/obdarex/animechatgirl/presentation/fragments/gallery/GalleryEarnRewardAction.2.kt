package com.obdarex.animechatgirl.presentation.fragments.gallery

/**
 * Each call passes 1 to the fragment's earnReward.
 */
internal class GalleryEarnRewardAction(private val fragment: GalleryFragment) : () -> Unit {
    override fun invoke() {
        fragment.earnReward(1)
    }
}
