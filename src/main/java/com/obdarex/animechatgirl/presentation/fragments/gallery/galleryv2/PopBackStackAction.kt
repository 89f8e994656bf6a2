/*
 * Calls setNeedInterOnChat(false) on the hosting MainActivity, then pops the navigation back
 * stack; the cast throws under another activity.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.presentation.MainActivity

internal fun GalleryV2Fragment.PopBackStackAction() {
    (activity as MainActivity).setNeedInterOnChat(false)
    findNavController().popBackStack()
}
