/*
 * Shows the no-internet error string as a toast through the fragment's context; because
 * requireContext is used, the fragment must be attached when this is called.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast

/**
 * Показ сообщения об ошибке отсутствия интернета
 */
class GalleryNoInternetToast(private val fragment: GalleryFragment) {
    fun show() {
        fragment.requireContext().showToast(fragment.getString(R.string.message_error_no_internet))
    }
}
