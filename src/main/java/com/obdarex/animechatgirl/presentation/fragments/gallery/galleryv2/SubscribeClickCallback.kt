/*
 * Handles the subscribe click by logging an analytics event and opening the billing screen with
 * the string "gallery_beach".
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog

internal class SubscribeClickCallback(
    private val fragment: GalleryV2Fragment
) : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("sub_gallery_beach")
        fragment.showBillingFragment("gallery_beach")
    }
}
