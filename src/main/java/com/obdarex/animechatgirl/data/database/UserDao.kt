/*
 * Blocking Room DAO that writes users, replacing a row on key conflict, and reads them all.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userDbo: UserDbo)

    /**
     * Returns an empty list when the table is empty.
     */
    @Query("SELECT * FROM users")
    fun getAll(): List<UserDbo>
}
