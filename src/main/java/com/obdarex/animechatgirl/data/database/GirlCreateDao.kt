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
     * Takes the row with the highest id, or null when the table is empty.
     */
    @Query("SELECT * FROM created_girls ORDER BY id DESC LIMIT 1")
    fun getLastGirl(): GirlDbo?


    @Query("SELECT COUNT(*) FROM created_girls")
    fun newCharactersCount(): Int


    /**
     * Emits again whenever the created_girls table changes.
     */
    @Query("SELECT COUNT(*) FROM created_girls")
    fun girlsCountFlow(): Flow<Int>

    @Query("SELECT * FROM created_girls WHERE id = :id LIMIT 1")
    fun getGirlById(id : Int): GirlDbo?

    /**
     * A row whose id is already stored stays as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertGirl(item: GirlDbo)


    @Query("SELECT * FROM created_girls")
    fun getAllGirls(): List<GirlDbo>

    @Query("DELETE FROM created_girls WHERE id = :id")
    fun removeCharacter(id: Long)


    /**
     * Matches the row by primary key; if nothing matches, nothing changes.
     */
    @Update
    fun updateGirl(item: GirlDbo)

}
