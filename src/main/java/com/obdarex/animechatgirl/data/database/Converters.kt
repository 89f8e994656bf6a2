/*
 * Room converters that store a Date as its millisecond Long and read it back, passing null through
 * unchanged both ways.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.TypeConverter
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
