package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface GirlCreateDao {

    /**
     * Takes the row with the newest createdAt, or null when the table is empty.
     */
    @Query("SELECT * FROM girls ORDER BY createdAt DESC LIMIT 1")
    fun getLastGirl(): GirlDbo?


    @Query("SELECT COUNT(*) FROM girls")
    fun newCharactersCount(): Int


    /**
     * Emits again whenever the girls table changes.
     */
    @Query("SELECT COUNT(*) FROM girls")
    fun girlsCountFlow(): Flow<Int>

    @Query("SELECT * FROM girls WHERE id = :id LIMIT 1")
    fun getGirlById(id : Int): GirlDbo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGirl(item: GirlDbo)


    @Query("SELECT * FROM girls")
    fun getAllGirls(): List<GirlDbo>

    @Query("DELETE FROM girls WHERE id = :id")
    fun removeCharacter(id: Long)


    /**
     * Matches the row by primary key; if nothing matches, nothing changes.
     */
    @Update
    fun updateGirl(item: GirlDbo)

}
