/*
 * Row pairing an idWithCategory key with an integer date; callers must pass id, and 0 lets Room
 * generate it.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("open_tomorrow_gallery_table")
data class OpenTomorrowGalleryDbo(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val idWithCategory: String,
    val date: Int,
)
