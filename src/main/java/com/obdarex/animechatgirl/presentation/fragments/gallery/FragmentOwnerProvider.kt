/*
 * Wraps an owner-producing lambda as a Function0 and calls it afresh on every invoke, with no
 * caching.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.lifecycle.ViewModelStoreOwner

internal class FragmentOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
