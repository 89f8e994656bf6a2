package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog

/**
 * Действие для открытия экрана билинга
 */
class GalleryMoreBillingAction(private val fragment: GalleryFragment) : () -> Unit {
    /**
     * Logs the analytics event first, then opens billing with the gallery-more source tag.
     */
    override fun invoke() {
        FirebaseLog.itemEvents("sub_gallery_more")
        fragment.showBillingFragment("gallery_more")
    }
}
