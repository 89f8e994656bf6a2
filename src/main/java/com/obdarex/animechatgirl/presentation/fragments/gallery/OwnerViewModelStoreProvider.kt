/*
 * Returns the ViewModelStore of a lazily resolved owner, forcing the Lazy on the first invoke and
 * reusing its cached owner afterwards.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
