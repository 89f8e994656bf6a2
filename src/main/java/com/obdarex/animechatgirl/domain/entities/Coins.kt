/*
 * Immutable value pairing two coin counts, old and new.
 */
package com.obdarex.animechatgirl.domain.entities

data class Coins(
    val old: Int,
    val new: Int,
)
