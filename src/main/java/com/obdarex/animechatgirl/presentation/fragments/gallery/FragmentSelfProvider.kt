/*
 * Returns the fragment it was built with, typed as () -> Fragment.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.fragment.app.Fragment

internal class FragmentSelfProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
