/*
 * Lets DiffUtil compare avatar URL strings: two entries are the same item with the same content
 * exactly when their strings are equal.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl

import androidx.recyclerview.widget.DiffUtil

/**
 * Avatars are their URLs.
 */
object GirlAvatarDiffCalBack : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
