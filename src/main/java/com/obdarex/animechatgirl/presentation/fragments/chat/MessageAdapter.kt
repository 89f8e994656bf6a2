/*
 * Shows chat messages in a RecyclerView with one of five row layouts per message. setList filters
 * and reverses the messages, and ListAdapter diffs them with MessageDiffCallBack. getItemViewType
 * picks a row type from the message flags and the subscription state, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder passes the message, every callback, both config
 * values and the unlock use case to MessageViewHolder.setFields. Callers set the callbacks and the
 * use case after construction, and the lateinit ones must be set before the first bind.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.databinding.ItemCharacterMessageBinding
import com.obdarex.animechatgirl.databinding.ItemCharacterMessagePremiumTopicsBinding
import com.obdarex.animechatgirl.databinding.ItemMessageImageBinding
import com.obdarex.animechatgirl.databinding.ItemReachedLimitMessageBinding
import com.obdarex.animechatgirl.databinding.ItemUserMessageBinding
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase

/**
 * When callers leave out the last two arguments, RemoteConfigHelper is read once, at construction.
 */
class MessageAdapter(
    isSubscribed: Boolean,
    private val girlEntity: NewGirlEntity,
    private val openGalleryImageScreen: Long = RemoteConfigHelper.getOpenGalleryImageScreen(),
    private val premiumMessageNav: Long = RemoteConfigHelper.getOpenPaywallPremiumMessageChat()
) :
    ListAdapter<MessageEntity, MessageViewHolder>(MessageDiffCallBack) {
    /**
     * The setter only stores the value and does not notify the adapter, so rows already shown keep
     * their old layout until they are bound again.
     */
    var isUserHaveSubscription = isSubscribed
        set(value) {
            field = value
        }

    /**
     * The view type values are only compared with each other, so they just need to be distinct.
     */
    companion object {
        // ViewType cho các loại view khác nhau
        private const val VIEW_TYPE_USER_MESSAGE = 649449
        private const val VIEW_TYPE_CHARACTER_MESSAGE = 639934
        private const val VIEW_TYPE_LIMIT_MESSAGE = 967812
        private const val VIEW_TYPE_CHARACTER_IMAGE_MESSAGE = 9623412
        private const val VIEW_TYPE_PREMIUM_TOPIC = 894392
    }

    // Các callback của Adapter
    lateinit var onReportClick: ((MessageEntity) -> Unit?)
    var chooseClick: (() -> Unit?)? = null
    var upgradeMessageLimitClick: (() -> Unit?)? = null
    var openImageClick: ((String) -> Unit?)? = null
    var upgradeClickPremiumTopic: (() -> Unit?)? = null
    var openImagePremiumClick: ((String) -> Unit?)? = null
    var unlockImageSuccess: (() -> Unit?)? = null
    /**
     * onReportClick, onShowed and unlockImageUseCase are read on every bind, and reading one
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onShowed: ((MessageEntity) -> Unit?)
    lateinit var unlockImageUseCase: UnlockImageUseCase

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The branches are checked in order. For example, a message with both isIncludeImage and
        // isPremiumTopic gets the image layout. A premium topic only gets its own layout when
        // there is no subscription and otherwise falls through to the plain character layout.
        return when {
            item.sentByUser -> VIEW_TYPE_USER_MESSAGE
            item.isFinalMessage -> VIEW_TYPE_LIMIT_MESSAGE
            item.isIncludeImage -> VIEW_TYPE_CHARACTER_IMAGE_MESSAGE
            item.isPremiumTopic && !isUserHaveSubscription -> VIEW_TYPE_PREMIUM_TOPIC

            else -> VIEW_TYPE_CHARACTER_MESSAGE
        }
    }


    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.setFields(
            isUserHaveSubscription,
            getItem(position),
            girlEntity,
            chooseClick,
            upgradeMessageLimitClick,
            upgradeClickPremiumTopic,
            openImageClick,
            openImagePremiumClick,
            unlockImageSuccess,
            onReportClick,
            openGalleryImageScreen,
            premiumMessageNav,
            onShowed,
            unlockImageUseCase
        )

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        // Each inflate call passes false for attachToParent because RecyclerView attaches the row
        // itself.
        val binding = when (viewType) {
            VIEW_TYPE_USER_MESSAGE -> ItemUserMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VIEW_TYPE_LIMIT_MESSAGE -> ItemReachedLimitMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VIEW_TYPE_CHARACTER_IMAGE_MESSAGE -> ItemMessageImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            VIEW_TYPE_PREMIUM_TOPIC -> ItemCharacterMessagePremiumTopicsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )

            else -> ItemCharacterMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ) // Default character message
        }
        return MessageViewHolder(binding)
    }

    fun setList(messages: List<MessageEntity>) {
        // Hidden messages are dropped before the list is reversed. For example, [a, b(hidden), c]
        // becomes [c, a].
        submitList(messages.filter {
            !it.isHiddenByUser
        }.reversed())
    }

}
