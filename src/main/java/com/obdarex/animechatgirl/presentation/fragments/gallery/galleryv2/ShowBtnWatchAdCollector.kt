/*
 * Sets the unlock button's visibility on each emission and ignores the emitted values. The button
 * is hidden for subscribers or while the progress bar shows, and visible otherwise.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.view.View

internal class ShowBtnWatchAdCollector(
    private val fragment: GalleryV2Fragment
) : kotlinx.coroutines.flow.FlowCollector<List<Boolean>> {
    override suspend fun emit(value: List<Boolean>) {
        if (fragment.viewModel.isUserHaveSubscription()) {
            fragment.binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.GONE
        } else {
            // A visible progress bar means loading has not finished, so the button stays hidden
            // until the bar is gone.
            if (fragment.binding.pbGalleryV2.visibility == View.VISIBLE) {
                fragment.binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.GONE
            } else {
                fragment.binding.btnUnlockNewGalleryCategoryV2.root.visibility = View.VISIBLE
            }
        }
    }
}
