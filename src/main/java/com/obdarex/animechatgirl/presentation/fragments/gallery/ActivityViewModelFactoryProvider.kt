/*
 * Returns the host activity's default ViewModel factory on each invoke, so it can be passed
 * wherever a () -> ViewModelProvider.Factory is accepted.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
