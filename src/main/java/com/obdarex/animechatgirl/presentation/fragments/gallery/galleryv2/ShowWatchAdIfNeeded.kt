/*
 * Suspending helper that passes the URL on to the view model.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

internal suspend fun GalleryV2Fragment.showWatchAdIfNeeded(url: String) {
    viewModel.showWatchAdIfNeeded(url)
}
