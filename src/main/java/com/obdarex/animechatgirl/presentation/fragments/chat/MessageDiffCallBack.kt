package com.obdarex.animechatgirl.presentation.fragments.chat

import androidx.recyclerview.widget.DiffUtil
import com.obdarex.animechatgirl.domain.entities.MessageEntity

/**
 * A message is identified by its time; a streamed reply keeps its time while its text grows.
 */
object MessageDiffCallBack : DiffUtil.ItemCallback<MessageEntity>() {
    override fun areItemsTheSame(oldItem: MessageEntity, newItem: MessageEntity) =
        oldItem.time == newItem.time

    override fun areContentsTheSame(oldItem: MessageEntity, newItem: MessageEntity) =
        oldItem == newItem
}
