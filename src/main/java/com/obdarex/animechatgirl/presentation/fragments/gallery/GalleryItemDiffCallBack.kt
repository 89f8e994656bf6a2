package com.obdarex.animechatgirl.presentation.fragments.gallery

import androidx.recyclerview.widget.DiffUtil
import com.obdarex.animechatgirl.domain.entities.GalleryItem

/**
 * The image URL identifies a row; any other change rebinds it.
 */
object GalleryItemDiffCallBack : DiffUtil.ItemCallback<GalleryItem>() {
    override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem) =
        oldItem.imageUrl == newItem.imageUrl

    override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem) = oldItem == newItem
}
