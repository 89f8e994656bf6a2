/*
 * One row per unlocked image, matched by URL rather than by id.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("open_images_table")
data class OpenImagesDbo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val imageUrl: String
)
