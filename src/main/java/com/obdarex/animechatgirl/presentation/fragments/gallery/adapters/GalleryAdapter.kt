/*
 * Displays GalleryItem entries with a ListAdapter that diffs submitted lists through
 * GalleryItemDiffCallBack. Each bound GalleryViewHolder receives its item along with the unlock
 * use case and the two callbacks held here.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.obdarex.animechatgirl.databinding.ItemGalleryBinding
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryItemDiffCallBack
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryViewHolder

class GalleryAdapter : ListAdapter<GalleryItem, GalleryViewHolder>(GalleryItemDiffCallBack) {

    /**
     * All three lateinit properties must be assigned before the first bind, or onBindViewHolder
     * throws UninitializedPropertyAccessException.
     */
    lateinit var unlockImageUseCase: UnlockImageUseCase
    lateinit var onUnlocked: () -> Unit
    lateinit var onOpened: (String) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val binding = ItemGalleryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return GalleryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val item = getItem(position)
        // The same callback and use case instances are passed to every holder.
        holder.setFields(item, onUnlocked, onOpened, unlockImageUseCase)
    }
}
