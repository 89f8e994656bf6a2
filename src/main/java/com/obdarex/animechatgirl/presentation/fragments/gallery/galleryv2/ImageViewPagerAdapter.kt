/*
 * Pages through gallery images as a RecyclerView adapter. Each page loads one item's URL with a
 * cross-fade, registers pinch zoom on it through the given activity, and reports share and image
 * taps with that URL. Items come from imageList, which starts as the constructor list; assigning a
 * new list does not notify the adapter by itself.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import com.obdarex.animechatgirl.databinding.ImageGalleryV2ItemBinding
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ImageViewPagerAdapter(
    private val imageUrlList: List<GalleryItem>,
    private val onShareClick: (String) -> Unit,
    private val onImageClick: (String) -> Unit,
    private val activity: Activity
) :
    RecyclerView.Adapter<ImageViewPagerAdapter.ViewPagerViewHolder>() {

    var imageList = imageUrlList

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val targetPosition = position
        // setData runs on every bind, so listeners and zoom are registered again for the new URL
        // each time a holder is reused.
        holder.setData(imageList[targetPosition].imageUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        return ViewPagerViewHolder(
            ImageGalleryV2ItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    inner class ViewPagerViewHolder(val binding: ImageGalleryV2ItemBinding) :
        RecyclerView.ViewHolder(
            binding.root,
        ) {
        fun setData(imageUrl: String) {

            binding.galleryShareV2.setOnClickListener { onShareClick(imageUrl) }
            binding.root.setOnClickListener { onImageClick(imageUrl) }

            Glide.with(binding.root.context)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.galleryMainImageV2)

            // Registers zoom on the image view at each bind, with immersive mode off and the zoom
            // animated.
            Zoomy.Builder(activity)
                .target(binding.galleryMainImageV2)
                .enableImmersiveMode(false)
                .animateZooming(true)
                .register()
        }
    }

}
