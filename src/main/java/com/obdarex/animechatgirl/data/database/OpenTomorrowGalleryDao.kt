/*
 * Room DAO that reads and writes an integer date for each idWithCategory key.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface OpenTomorrowGalleryDao {

    /**
     * Blocking call, since it is not suspend; returns null when no row has this key.
     */
    @Query("Select * from open_tomorrow_gallery_table where idWithCategory =:idWithCategory")
    fun getDate(idWithCategory: String): OpenTomorrowGalleryDbo?

    @Upsert
    suspend fun setDateOpenPhotos(openTomorrowGalleryDbo: OpenTomorrowGalleryDbo)
}
