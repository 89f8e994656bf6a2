/*
 * Binds one gallery tile: the full image loads into one view and, for a locked image, a blurred
 * preview with a price button sits over it. Unlock state, price and preview link all come from the
 * use case passed in on each bind. The unlock controls stay disabled and half transparent until
 * the preview load finishes or fails. A successful unlock hides the overlay and notifies the
 * caller through onUnlocked. Tapping the full image reports its URL through onOpened.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.databinding.ItemGalleryBinding
import com.obdarex.animechatgirl.domain.entities.GalleryItem
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GalleryViewHolder(private val binding: ItemGalleryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Runs on every bind of a recycled holder, so both branches below set the overlay visibility
     * again rather than relying on earlier state.
     */
    fun setFields(
        item: GalleryItem,
        onUnlocked: () -> Unit,
        onOpened: (link: String) -> Unit,
        unlockImageUseCase: UnlockImageUseCase
    ) {
        binding.ivCharGalleryItem.setOnClickListener { onOpened(item.imageUrl) }

        // Read once at bind time; an unlock made later changes the views only through the
        // onSuccess callback, not through this flag.
        val isOpened = unlockImageUseCase.isOpened(item.imageUrl)

        Glide
            .with(binding.root.context)
            .load(item.imageUrl)
            .override(512)
            .listener(object : RequestListener<Drawable> {
                // Returning false leaves Glide's own failure handling for the target in place.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The full image view is made visible only once its resource is ready.
                    binding.ivCharGalleryItem.visibility = View.VISIBLE
                    return false
                }

            })
            .into(binding.ivCharGalleryItem)

        if (isOpened) {
            binding.ivCharGalleryItemBlurred.visibility = View.GONE
            binding.btnOpenImageMessage.root.visibility = View.GONE
        } else {
            binding.ivCharGalleryItemBlurred.visibility = View.VISIBLE
            binding.btnOpenImageMessage.root.visibility = View.VISIBLE
            // Locked until the blurred preview has finished loading
            binding.ivCharGalleryItemBlurred.isEnabled = false
            binding.btnOpenImageMessage.root.isEnabled = false
            // Half alpha marks the button as not yet usable; both preview load callbacks below set
            // it back to 1.
            binding.btnOpenImageMessage.root.alpha = 0.5f
            binding.btnOpenImageMessage.price.text = unlockImageUseCase.getPrice(item.imageUrl).toString()

            // Shared by both click listeners, so tapping the price button or the blurred preview
            // starts the same unlock attempt.
            fun onUnlockClickListener() {
                // On success the overlay is hidden at once without waiting for a rebind; without
                // enough coins a toast is shown and the views stay locked.
                unlockImageUseCase.tryToUnlock(
                    imageUrl = item.imageUrl,
                    onSuccess = {
                        binding.btnOpenImageMessage.root.visibility = View.GONE
                        binding.ivCharGalleryItemBlurred.visibility = View.GONE
                        onUnlocked()
                    },
                    onNotEnoughCoins = {
						showToast(binding.root.context, binding.root.context.getString(R.string.not_enough_coins))
                    }
                )
            }

            binding.btnOpenImageMessage.root.setOnClickListener { onUnlockClickListener() }
            binding.ivCharGalleryItemBlurred.setOnClickListener { onUnlockClickListener() }

            // The preview URL is derived by the use case from the full image URL.
            val link = unlockImageUseCase.getBlurredLink(item.imageUrl)

            Glide
                .with(binding.root.context)
                .load(link)
                .override(512)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failed preview still enables the price button so the item can be
                        // unlocked, while the blurred view itself stays disabled.
                        binding.btnOpenImageMessage.root.alpha = 1f
                        binding.btnOpenImageMessage.root.isEnabled = true
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Also shows the full image view, in case its own load listener has not
                        // run yet.
                        binding.ivCharGalleryItem.visibility = View.VISIBLE
                        binding.ivCharGalleryItemBlurred.isEnabled = true
                        binding.btnOpenImageMessage.root.alpha = 1f
                        binding.btnOpenImageMessage.root.isEnabled = true
                        return false
                    }
                })
                .into(binding.ivCharGalleryItemBlurred)
        }
    }
}
