/*
 * Sealed marker for gallery screen states, so every implementation must live in this same package
 * and module.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

sealed interface GalleryState
