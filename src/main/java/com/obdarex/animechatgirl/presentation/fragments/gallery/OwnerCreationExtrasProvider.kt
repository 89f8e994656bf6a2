/*
 * Supplies CreationExtras from the caller-given producer when there is one. Otherwise it uses the
 * lazily resolved owner's default extras if that owner implements
 * HasDefaultViewModelProviderFactory, or CreationExtras.Empty if it does not.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading ownerDelegate.value forces the lazy owner only on this fallback path.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
