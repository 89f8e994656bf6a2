/*
 * Supplies CreationExtras on demand as a () -> CreationExtras, preferring the caller-given
 * producer and otherwise falling back to the host activity's default extras.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
