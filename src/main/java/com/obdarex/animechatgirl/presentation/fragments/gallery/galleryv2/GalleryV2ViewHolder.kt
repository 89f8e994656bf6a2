/*
 * Binds one gallery thumbnail. From the item's openSoon flag, its type, the subscription state and
 * openTomorrow, it picks whether to show a placeholder, a blurred image, the plain image or
 * nothing, then sets click handling by type and scales the selected cell. Images load through
 * Glide at a 512 override into ivCharGalleryItem, and the listeners hide the placeholder views
 * only once the image is ready. Every path through the first step sets the root's visibility, but
 * the type-based step runs afterwards and can hide the root again, so the order matters.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryv2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.databinding.ItemGalleryV2Binding
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.BlurTransformation

class GalleryV2ViewHolder(private val binding: ItemGalleryV2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Shows the root and loads the unblurred image. The placeholder views keep their current state
     * until onResourceReady hides them and reveals ivCharGalleryItem, so a failed load leaves them
     * as they were.
     */
    private fun loadImage(item: GalleryItem) {
        binding.root.visibility = View.VISIBLE
        Glide.with(binding.root.context).load(item.imageUrl).override(512)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its usual failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.galleryImgDefault.visibility = View.GONE
                    binding.galleryView.visibility = View.GONE
                    binding.openSoonTv.visibility = View.GONE
                    binding.openTomorrowTv.visibility = View.GONE

                    binding.ivCharGalleryItem.visibility = View.VISIBLE
                    // Returning false keeps Glide's default step of setting the drawable on
                    // ivCharGalleryItem; returning true would leave the view unset.
                    return false
                }

            }).into(binding.ivCharGalleryItem)
    }

    /**
     * The click lambdas read the holder's position when tapped, not when this runs. The scale
     * check at the end reads it at bind time.
     */
    fun setFields(
        item: GalleryItem,
        isUserSubscribed: Boolean,
        timePassed: Boolean,
        openFreeImage: ((String, Int) -> Unit)?,
        openRewardImage: ((String) -> Unit)?,
        goToBillingScreen: (() -> Unit)?,
        selectedPosition: Int,
        openTomorrow: Long
    ) {

        //subscription checks
        if (openTomorrow == 2L || item.openSoon) {
            // openSoon takes priority over every type and subscription case and shows the
            // placeholder with the open-soon label.
            if (item.openSoon) {
                // Clearing the request stops an image that a recycled holder started loading
                // earlier from landing in this view afterwards.
                Glide.with(binding.root.context).clear(binding.ivCharGalleryItem)
                binding.root.visibility = View.VISIBLE
                binding.galleryImgDefault.visibility = View.VISIBLE
                binding.galleryView.visibility = View.GONE
                binding.ivCharGalleryItem.visibility = View.GONE

                binding.openSoonTv.visibility = View.VISIBLE
                binding.openTomorrowTv.visibility = View.GONE
            } else if (isUserSubscribed && item.type == GalleryItem.ImageType.OPEN_SOON) {
                binding.root.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(item.imageUrl).override(512)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.galleryImgDefault.visibility = View.GONE
                            binding.galleryView.visibility = View.GONE
                            binding.openSoonTv.visibility = View.GONE
                            binding.openTomorrowTv.visibility = View.GONE

                            binding.ivCharGalleryItem.visibility = View.VISIBLE
                            return false
                        }
                    })
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(60, 5))).into(
                        binding.ivCharGalleryItem,
                    )
            } else if (!isUserSubscribed && item.type != GalleryItem.ImageType.FREE) {
                if (item.type == GalleryItem.ImageType.OPEN_SOON) {
                    binding.root.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(item.imageUrl).override(512)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                // This listener leaves openSoonTv, openTomorrowTv and the
                                // visibility of ivCharGalleryItem as they were, unlike the other
                                // ready handlers.
                                binding.galleryImgDefault.visibility = View.GONE
                                binding.galleryView.visibility = View.GONE
                                return false
                            }
                        })
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(60, 5)))
                        .into(binding.ivCharGalleryItem)
                } else if (!isUserSubscribed && item.type == GalleryItem.ImageType.FREE_AFTER_REWARD) {
                    binding.root.visibility = View.GONE
                } else {
                    binding.root.visibility = View.VISIBLE
                    Glide.with(binding.root.context).load(item.imageUrl).override(512)
                        .listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                binding.galleryImgDefault.visibility = View.GONE
                                binding.galleryView.visibility = View.GONE
                                binding.openSoonTv.visibility = View.GONE
                                binding.openTomorrowTv.visibility = View.GONE

                                binding.ivCharGalleryItem.visibility = View.VISIBLE
                                return false
                            }

                        })
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(60, 1)))
                        .into(binding.ivCharGalleryItem)
                }
            } else {
                // Reached when openTomorrow is 2 and openSoon is false but neither blurred case
                // applies. Examples are a FREE item, or a subscribed user whose item type is not
                // OPEN_SOON.
                loadImage(item)
            }
        } else {

            // With openTomorrow other than 2 and openSoon false, the image always loads unblurred,
            // whatever the type or subscription.
            loadImage(item)
        }

        // Visibility and click handling by image type
        when (item.type) {
            GalleryItem.ImageType.PAID -> {
                // PAID items are always hidden, even when the block above has started loading
                // their image.
                binding.root.visibility = View.GONE
            }

            GalleryItem.ImageType.FREE -> {
                binding.root.apply {
                    // The callback gets the image URL and the holder's position at the moment of
                    // the tap.
                    setOnClickListener {
                        openFreeImage?.invoke(item.imageUrl, position)
                    }
                }
            }

            GalleryItem.ImageType.FREE_AFTER_REWARD -> {

                // FREE_AFTER_REWARD cells show only for subscribers, but the click listener is set
                // either way.
                if (isUserSubscribed) {
                    binding.root.visibility = View.VISIBLE

                } else {
                    binding.root.visibility = View.GONE

                }
                binding.root.setOnClickListener {
                    openFreeImage?.invoke(item.imageUrl, position)
                }
            }

            else -> {}
        }

        // Only the cell whose position equals selectedPosition is enlarged by 1.3. Every other
        // bind resets the scale to 1.0 so a recycled holder does not keep the enlargement.
        if (position == selectedPosition) {
            binding.root.scaleX = 1.3f
            binding.root.scaleY = 1.3f
        } else {
            binding.root.scaleX = 1.0f
            binding.root.scaleY = 1.0f
        }

    }

}
