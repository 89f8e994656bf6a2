/*
 * Holds the user and its coin balance: coins are added, spent, read directly, or observed as a
 * StateFlow of Coins.
 */
package com.obdarex.animechatgirl.domain.repositories

import com.obdarex.animechatgirl.domain.entities.Coins
import com.obdarex.animechatgirl.domain.entities.User

import kotlinx.coroutines.flow.StateFlow

interface UserRepository {
    /**
     * Needs the user row that createDefaultUserIfNeeded makes.
     */
    fun getUser(): User
    fun saveUser(user: User)
    fun addCoins(coins: Int)
    fun getCoins(): Int
    fun getCoinsFlow(): StateFlow<Coins>
    fun spendCoins(coins: Int)
    fun createDefaultUserIfNeeded()
}
