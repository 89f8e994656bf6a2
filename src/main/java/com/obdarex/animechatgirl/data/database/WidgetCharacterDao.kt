/*
 * Room DAO that writes the widget's character row, replacing an existing row with the same id.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface WidgetCharacterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(widgetCharacterDbo: WidgetCharacterDbo)
}
