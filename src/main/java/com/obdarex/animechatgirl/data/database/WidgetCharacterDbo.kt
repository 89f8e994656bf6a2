/*
 * Room row of table widget_character holding just one character id as key.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "widget_character")
data class WidgetCharacterDbo(
    @PrimaryKey val id: Long
)
