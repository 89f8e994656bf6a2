package com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship

import androidx.recyclerview.widget.DiffUtil
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity

/**
 * An option is known by its title; a change of any field redraws it.
 */
object CreateCharacterDiffCallBack : DiffUtil.ItemCallback<CharacterCreationOptionsEntity>() {
    override fun areItemsTheSame(oldItem: CharacterCreationOptionsEntity, newItem: CharacterCreationOptionsEntity) =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: CharacterCreationOptionsEntity, newItem: CharacterCreationOptionsEntity) =
        oldItem == newItem
}
