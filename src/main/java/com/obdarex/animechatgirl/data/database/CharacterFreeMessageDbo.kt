/*
 * Room row for character_free_messages_2, holding a date and a used-message count per id.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.util.Date

@Entity(tableName = "character_free_messages_2")
data class CharacterFreeMessageDbo(
    @PrimaryKey val id: Long,
    val date: Date,
    val messagesUsedCount: Int
)
