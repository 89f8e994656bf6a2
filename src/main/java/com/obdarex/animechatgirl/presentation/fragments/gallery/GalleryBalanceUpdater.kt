/*
 * Copies the animator's current animated value, as text, into the balance field of the gallery
 * fragment's toolbar shop button.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.animation.ValueAnimator
import android.app.Activity

/**
 * Обновление баланса
 */
class GalleryBalanceUpdater(private val fragment: GalleryFragment, private val animator: ValueAnimator) {
    operator fun invoke(activity: Activity) {
        fragment.binding.toolbar.btnOpenShop.balance.setText(animator.animatedValue.toString())
    }
}
