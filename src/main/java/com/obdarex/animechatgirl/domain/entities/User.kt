/*
 * A user's id, coin count, name and language held as one immutable value.
 */
package com.obdarex.animechatgirl.domain.entities

data class User(
    val id: Int,
    val coins: Int,
    val name: String,
    val language: String
)
