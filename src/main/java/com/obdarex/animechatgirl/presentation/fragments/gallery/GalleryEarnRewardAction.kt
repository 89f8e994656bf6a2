package com.obdarex.animechatgirl.presentation.fragments.gallery

/**
 * Действие для получения награды
 */
class GalleryEarnRewardAction(private val fragment: GalleryFragment) : () -> Unit {
    /**
     * Grants a single reward unit each time the callback fires.
     */
    override fun invoke() {
        fragment.earnReward(1)
    }
}
