/*
 * Gallery state carrying a list of gallery items, compared by value as a data class.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import com.obdarex.animechatgirl.domain.entities.GalleryItem

data class Normal(
    val list: List<GalleryItem>
) : GalleryState
