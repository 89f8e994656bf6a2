/*
 * Binds one chat message to the view binding it was created with, switching on the binding's
 * runtime type. The types are user text, character text with a report menu, a premium-topic
 * teaser, a message-limit notice and an image message. Each branch loads the avatar, fills text
 * and reassigns click listeners on every bind, so a recycled view never keeps the previous item's
 * handlers. For image messages, UnlockImageUseCase reports whether the picture is premium and
 * opened and gives its price. The real or blurred link is loaded, and a successful unlock makes
 * the adapter bind this position again.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.changeLettersToAsterisks
import com.obdarex.animechatgirl.data.showToast
import com.obdarex.animechatgirl.databinding.ItemCharacterMessageBinding
import com.obdarex.animechatgirl.databinding.ItemCharacterMessagePremiumTopicsBinding
import com.obdarex.animechatgirl.databinding.ItemMessageImageBinding
import com.obdarex.animechatgirl.databinding.ItemReachedLimitMessageBinding
import com.obdarex.animechatgirl.databinding.ItemUserMessageBinding
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase
import com.obdarex.animechatgirl.presentation.utils.MessageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * One holder for every message layout; the binding type MessageAdapter inflated picks the branch.
 */
class MessageViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Callbacks are nullable and are skipped when null; openGalleryImageScreen and
     * premiumMessageNav act as switches, and only 2L turns on the viewer or the premium route.
     */
    fun setFields(
        isUserHaveSubscription: Boolean,
        item: MessageEntity,
        girlEntity: NewGirlEntity,
        chooseClick: (() -> Unit?)?,
        upgradeMessageLimitClick: (() -> Unit?)?,
        upgradeClickPremiumTopic: (() -> Unit?)?,
        openImageClick: ((String) -> Unit?)?,
        openImagePremiumClick: ((String) -> Unit?)?,
        unlockImageSuccess: (() -> Unit?)?,
        onReportClick: (MessageEntity) -> Unit?,
        openGalleryImageScreen: Long,
        premiumMessageNav: Long,
        onShowed: (MessageEntity) -> Unit?,
        unlockImageUseCase: UnlockImageUseCase
    ) {
        // Runs on every bind of a character message, including rebinds after notifyItemChanged, so
        // onShowed can fire several times for one message.
        if (!item.sentByUser) onShowed(item)
        // The avatar stored with the message wins; the character's current avatarUrl is used only
        // when none was stored.
        val avatar = item.characterAvatar ?: girlEntity.avatarUrl
        // Used as a statement with no else, so a binding type not listed here is left unbound.
        when (binding) {
            is ItemUserMessageBinding -> binding.tvUserMessage.text = item.message

            is ItemCharacterMessageBinding -> with(binding) {
                loadAvatar(avatar, ivAvatarCharacterMessage)
                tvMessageCharacter.text = item.message
                // A reply still streaming shows the typing animation until its text arrives.
                animationTypingMessageCharacter.isVisible = !item.isCompleted && item.message.isEmpty()
                layoutReport.isVisible = item.isCompleted
                // Collapsed on each bind so a recycled view does not show another message's open
                // report menu.
                layoutReportButtons.isVisible = false
                reportIcon.setOnClickListener { layoutReportButtons.isVisible = !layoutReportButtons.isVisible }
                reportBtnHide.setOnClickListener { layoutReportButtons.isVisible = false }
                reportBtnReport.setOnClickListener { onReportClick(item) }
            }

            is ItemCharacterMessagePremiumTopicsBinding -> with(binding) {
                loadAvatar(avatar, ivAvatarCharacterPremiumTopics)
                tvMessageCharacterPremiumTopics.text = changeLettersToAsterisks(item.message)
                btnUpgradePremiumTopics.setOnClickListener { upgradeClickPremiumTopic?.invoke() }
            }

            is ItemReachedLimitMessageBinding -> with(binding) {
                loadAvatar(avatar, ivAvatarLimitMessage)
                // The limit text is built from the character, not from item.message.
                tvMessageLimit.text = MessageUtils.prepareLimitMessage(girlEntity)
                btnUpgradeLimitMessage.setOnClickListener { upgradeMessageLimitClick?.invoke() }
                btnChooseLimitMessage.setOnClickListener { chooseClick?.invoke() }
            }

            is ItemMessageImageBinding -> with(binding) {
                loadAvatar(avatar, ivAvatarCharacterImageMessage)
                // A null imageUrl becomes an empty string for the use case and for Glide.
                val url = item.imageUrl.orEmpty()
                val isPremium = unlockImageUseCase.isFromHotGallery(url)
                // Subscribers see every image; a free image (blur position -1) and one bought with
                // coins are open too.
                val isOpened = isUserHaveSubscription || item.blurImageSavedPosition == -1 ||
                        unlockImageUseCase.isOpened(url)
                // Premium tag only while locked: a subscriber's hot-gallery image has isOpened
                // true, so it shows neither the tag nor the unlock button.
                tvPremium.isVisible = isPremium && !isOpened
                btnOpenImageMessage.root.isVisible = !isOpened
                btnOpenImageMessage.price.text = unlockImageUseCase.getPrice(url).toString()
                // Shown before each load; both listener callbacks hide it and return false, so
                // Glide still delivers the image or error drawable to the view.
                pbLottieImageMessage.isVisible = true
                Glide.with(root.context)
                    .load(if (isOpened) url else unlockImageUseCase.getBlurredLink(url))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            pbLottieImageMessage.isVisible = false
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any?, target: Target<Drawable>,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            pbLottieImageMessage.isVisible = false
                            return false
                        }
                    })
                    .into(ivMessageCharacterImageMessage)

                // Shared by the unlock button and a tap on a locked image; on success the adapter
                // rebinds this position, which recomputes isOpened, and a null bindingAdapter
                // skips the rebind.
                val unlock = {
                    unlockImageUseCase.tryToUnlock(
                        imageUrl = url,
                        onSuccess = {
                            unlockImageSuccess?.invoke()
                            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                        },
                        onNotEnoughCoins = {
                            showToast(root.context, root.context.getString(R.string.not_enough_coins))
                        }
                    )
                }
                btnOpenImageMessage.root.setOnClickListener { unlock() }
                ivMessageCharacterImageMessage.setOnClickListener {
                    when {
                        // An opened image opens the viewer only when openGalleryImageScreen is 2,
                        // and any other value makes the tap do nothing; a locked premium image
                        // with premiumMessageNav 1 goes to unlock() instead.
                        isOpened -> if (openGalleryImageScreen == 2L) openImageClick?.invoke(url)
                        // With this setting a locked premium image leads to the paywall.
                        isPremium && premiumMessageNav == 2L -> openImagePremiumClick?.invoke(url)
                        else -> unlock()
                    }
                }
            }
        }
    }

    /**
     * Plain Glide load with no placeholder or error image, scoped to the view's context.
     */
    private fun loadAvatar(url: String, view: ImageView) {
        Glide.with(view.context).load(url).into(view)
    }
}
