package com.obdarex.animechatgirl.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The one app user, table created in migration14to15.
 */
@Entity(tableName = "users")
data class UserDbo(
    @PrimaryKey val id: Int,
    val coins: Int,
    val name: String,
    val language: String
)
