/*
 * Row marking one character id as unlocked, together with a date.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity("open_characters_table")
data class OpenCharactersDbo(
    @PrimaryKey val id: Long,
    val date: Date
)
