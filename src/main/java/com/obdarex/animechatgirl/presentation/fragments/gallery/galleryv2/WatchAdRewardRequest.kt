/*
 * Asks the view model to show a reward in the fragment's activity, passing in the watch-ad
 * callbacks for failure, showing, dismissal and earning.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

internal class WatchAdRewardRequest(
    private val fragment: GalleryV2Fragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.showReward(
            fragment.requireActivity(),
            WatchAdFailedCallback(fragment),
            WatchAdShownCallback,
            WatchAdDismissedCallback,
            WatchAdEarnedCallback(fragment)
        )
    }
}
