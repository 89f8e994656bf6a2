/*
 * Supplies the CreationExtras for building a ViewModel, preferring the optional producer's result
 * and falling back to the store owner.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        // This is reached only when there is no producer or it returned null, and it is the point
        // where the lazy owner is first resolved.
        val owner = ownerDelegate.value
        // Owners without a default factory contribute no extras.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
