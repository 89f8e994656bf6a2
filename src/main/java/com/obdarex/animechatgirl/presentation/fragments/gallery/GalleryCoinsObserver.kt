/*
 * Collects the toolbar coins flow into a GalleryCoinsCollector and suspends until the flow ends or
 * is cancelled.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

/**
 * Наблюдатель Flow<Coins>.
 */
class GalleryCoinsObserver(private val fragment: GalleryFragment) {
    suspend fun observe() {
        fragment.coinsInToolbarViewModel.coins.collect(GalleryCoinsCollector(fragment))
    }
}
