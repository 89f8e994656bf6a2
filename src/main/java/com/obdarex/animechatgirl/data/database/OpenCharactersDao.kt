/*
 * Room DAO that marks character ids as unlocked and checks them; a row existing for an id counts
 * as unlocked.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface OpenCharactersDao {

    @Query("Select exists (select * from open_characters_table where id = :id)")
    suspend fun isCharacterUnlocked(id: Long): Boolean


    /**
     * Upsert keys on id, so unlocking the same id again updates its date.
     */
    @Upsert
    suspend fun insertRecord(openCharactersDbo: OpenCharactersDbo)
}
