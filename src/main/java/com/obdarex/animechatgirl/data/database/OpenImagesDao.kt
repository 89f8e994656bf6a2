/*
 * Room DAO that records images whose reward was watched and checks an image by its URL.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OpenImagesDao {

    @Query("Select exists (select * from open_images_table where imageUrl = :urlOfImage)")
    suspend fun isImageUnlocked(urlOfImage: String): Boolean


    /**
     * With id left at 0, each call adds a new row, so one URL can have several rows;
     * isImageUnlocked only asks whether any row exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun rewardForImageWasWatched(openImagesDbo: OpenImagesDbo)

}
