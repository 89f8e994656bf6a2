/*
 * Works as a no-argument callback: it logs an item event through FirebaseLog, then opens the
 * billing screen from the fragment with a gallery source tag.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.data.showBillingFragment
import com.obdarex.animechatgirl.data.utils.FirebaseLog

/**
 * Действие для открытия экрана билинга
 */
class GalleryMoreBillingAction(private val fragment: GalleryFragment) : () -> Unit {
    override fun invoke() {
        FirebaseLog.itemEvents("sub_gallery_more")
        fragment.showBillingFragment("gallery_more")
    }
}
