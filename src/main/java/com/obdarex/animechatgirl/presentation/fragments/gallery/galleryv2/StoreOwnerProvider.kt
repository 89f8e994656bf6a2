/*
 * Forwards to the given owner producer, calling it again on every invocation instead of caching
 * the owner.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
