package com.obdarex.animechatgirl.presentation.fragments.gallery

/**
 * Действие для получения награды
 */
class GalleryEarnRewardAction(private val fragment: GalleryFragment) : () -> Unit {
    /**
     * Grants the beach category's (index 1) reward each time the callback fires.
     */
    override fun invoke() {
        fragment.earnReward(1)
    }
}
