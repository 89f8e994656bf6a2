/*
 * Shows or hides the gallery's watch-ad button from the first flag in dataList, the fragment's
 * category position and a remote config value.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.view.View
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import kotlinx.coroutines.delay

/**
 * Example: [false] with categoryPosition 0 and moreGalleryImageWithoutAds 1 gives VISIBLE; an
 * empty list or [true] gives GONE at once, without suspending.
 */
internal suspend fun GalleryFragment.updateBtnWatchAdVisibility(dataList: List<Boolean>) {
    if (dataList.isEmpty() || dataList[0] || categoryPosition != 0) {
        binding.btnWatchAd.visibility = View.GONE
        return
    }
    delay(10)
    if (RemoteConfigHelper.moreGalleryImageWithoutAds == 2L) {
        binding.btnWatchAd.visibility = View.GONE
    } else {
        binding.btnWatchAd.visibility = View.VISIBLE
    }
}
