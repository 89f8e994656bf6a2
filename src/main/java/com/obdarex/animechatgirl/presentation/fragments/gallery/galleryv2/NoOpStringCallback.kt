/*
 * Callback that takes a string and ignores it.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

internal val NoOpStringCallback: (String) -> Unit = {}
