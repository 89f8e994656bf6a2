/*
 * Empty callback for spots that require a no-argument action.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

internal val NoOpAction: () -> Unit = {}
