/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
