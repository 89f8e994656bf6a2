/*
 * Binds a fixed list of chat items, filtered once at construction, to rows, and callbacks carry
 * clicks back to the owner. The item list is never changed after creation, so new data needs a new
 * adapter.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.databinding.ItemChatsMainV2Binding
import com.obdarex.animechatgirl.domain.entities.ItemChats
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.bumptech.glide.Glide

/**
 * One row per chat: name, role, last message preview, online dot and unread count. A locked
 * premium preview opens the paywall instead of the chat.
 */
class ChatsAdapter(
    list: List<ItemChats>,
    private val onGalleryClick: (NewGirlEntity) -> Unit,
    private val onChatClick: (NewGirlEntity) -> Unit,
    private val onCardLongClick: (NewGirlEntity) -> Unit,
    private val onPremiumClick: () -> Unit,
    isNeedShowNewGirlsTemporary: Int,
) : RecyclerView.Adapter<ChatsAdapter.ChatViewHolder>() {

    /**
     * Characters without messages yet are listed only when the remote value is 2.
     */
    private val items = if (isNeedShowNewGirlsTemporary == 2) list else list.filterNot { it.isFirstChat }

    class ChatViewHolder(val binding: ItemChatsMainV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChatViewHolder(ItemChatsMainV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) = with(holder.binding) {
        val item = items[position]
        val character = item.character
        chatsCharacterName.text = character.name
        // A custom relationship text wins; a null or empty one falls back to the preset
        // relationship's string resource.
        chatsRole.text = character.customRelationship.takeUnless { it.isNullOrEmpty() }
            ?: root.context.getString(character.relationship.stringRes)
        chatsCharacterDesc.text = item.lastMessage
        chatsStatus.isVisible = item.isOnline
        // The badge hides at zero but its text is still set, so a recycled row never keeps an old
        // count.
        chatsUnreadMessages.isVisible = item.unreadMessageCount > 0
        chatsUnreadMessages.text = item.unreadMessageCount.toString()
        // Generated characters get no gallery button.
        chatsGalleryImage.isVisible = !character.isGenerated
        chatsGalleryImage.setOnClickListener { onGalleryClick(character) }
        // Generated characters use imageUrl as their picture and the others use avatarUrl; the
        // placeholder shows while the image loads.
        Glide.with(root.context)
            .load(if (character.isGenerated) character.imageUrl else character.avatarUrl)
            .placeholder(R.drawable.def_pre_loaded_girl_ava)
            .into(chatsAvatar)
        root.setOnClickListener { onChatClick(character) }
        // Only the preview text checks the lock, so tapping elsewhere on a locked row still opens
        // the chat.
        chatsCharacterDesc.setOnClickListener { if (item.isPremiumTopic) onPremiumClick() else onChatClick(character) }
        root.setOnLongClickListener {
            onCardLongClick(character)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }
}
