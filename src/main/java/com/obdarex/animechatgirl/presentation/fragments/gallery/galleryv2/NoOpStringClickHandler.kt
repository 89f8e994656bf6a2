/*
 * String click handler that does nothing when invoked.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

internal val NoOpStringClickHandler: (String) -> Unit = {}
