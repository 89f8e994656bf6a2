/*
 * Room DAO for character_free_messages_2 that writes whole rows and reads one row by id.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CharacterFreeMessagesDao {

    /**
     * REPLACE makes a second insert with the same id overwrite the stored row, so this call also
     * updates counts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecord(characterFreeMessageDbo: CharacterFreeMessageDbo)

    @Query("SELECT * FROM character_free_messages_2 WHERE id == (:id)")
    suspend fun getRecord(id: Long): CharacterFreeMessageDbo

    /**
     * Runs the same query as getRecord, but its nullable type lets callers handle an id that has
     * no row yet.
     */
    @Query("SELECT * FROM character_free_messages_2 WHERE id == (:id)")
    suspend fun getRecordOrNull(id: Long): CharacterFreeMessageDbo?
}
