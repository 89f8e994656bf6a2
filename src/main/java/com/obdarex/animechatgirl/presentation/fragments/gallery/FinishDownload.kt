/*
 * Wraps a list of gallery items as one GalleryState value.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.domain.entities.GalleryItem

/**
 * Being a data class, two instances are equal when their lists are equal.
 */
data class FinishDownload(
    val list: List<GalleryItem>
) : GalleryState
