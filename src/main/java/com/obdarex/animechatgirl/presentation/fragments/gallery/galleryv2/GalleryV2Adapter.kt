/*
 * Binds a list of GalleryItem values to GalleryV2ViewHolder rows, passing each row the
 * subscription flag, timePassed, selectedPosition, openTomorrow and the three click callbacks for
 * the holder to use.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.ItemGalleryV2Binding
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryItemDiffCallBack

class GalleryV2Adapter(
    private val isUserSubscribed: Boolean,
    private val openTomorrow: Long = RemoteConfigHelper.showOpenTomorrow()
) : ListAdapter<GalleryItem, GalleryV2ViewHolder>(
    GalleryItemDiffCallBack
) {
    var openFreeImage: ((url: String, position: Int) -> Unit)? = null
    var openRewardImage: ((itemId: String) -> Unit)? = null
    var goToBillingScreen: (() -> Unit)? = null
    var selectedPosition = 0

    /**
     * Setting this or selectedPosition does not rebind rows; already bound rows keep the old value
     * until they are rebound.
     */
    var timePassed = false

    override fun onBindViewHolder(
        holder: GalleryV2ViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.setFields(item, isUserSubscribed, timePassed, openFreeImage, openRewardImage, goToBillingScreen, selectedPosition, openTomorrow)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryV2ViewHolder {
        val binding =
            ItemGalleryV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryV2ViewHolder(binding)
    }

}
