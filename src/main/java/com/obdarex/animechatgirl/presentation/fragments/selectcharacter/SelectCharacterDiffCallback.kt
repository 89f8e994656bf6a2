/*
 * Compares two NewGirlEntity lists for DiffUtil: entries are the same item when their ids match,
 * and unchanged only when the entities are equal by ==.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter

import androidx.recyclerview.widget.DiffUtil
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity

class SelectCharacterDiffCallback(private val oldList: List<NewGirlEntity>,private val newList: List<NewGirlEntity> ) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An entity with the same id but any differing field is reported as changed, not as a
        // removal plus an insert.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
