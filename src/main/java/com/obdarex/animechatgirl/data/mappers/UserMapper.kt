/*
 * Extension functions that copy a user between its stored row and its domain form, passing id,
 * coins, name and language through unchanged in both directions.
 */
package com.obdarex.animechatgirl.data.mappers

import com.obdarex.animechatgirl.data.database.UserDbo
import com.obdarex.animechatgirl.domain.entities.User

fun UserDbo.toUser(): User {
    return User(
        id = id,
        coins = coins,
        name = name,
        language = language
    )
}

fun User.toUserDbo(): UserDbo {
    return UserDbo(
        id = id,
        coins = coins,
        name = name,
        language = language
    )
}
