/*
 * Returns the ViewModelStore of the lazily held owner. The first call resolves the owner, and
 * later calls reuse it.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
