/*
 * Declares character storage on NewGirlEntity: list, insert, update, remove and lookup, plus a
 * Flow of the character count.
 */
package com.obdarex.animechatgirl.domain.repositories

import com.obdarex.animechatgirl.domain.entities.NewGirlEntity

import kotlinx.coroutines.flow.Flow

interface GetCharactersRepository {
    fun getCharacters(): List<NewGirlEntity>
    suspend fun getLastGirlId(): Int
    suspend fun insertGirlToDb(newGirlEntity: NewGirlEntity)
    suspend fun updateGirlInDb(newGirlEntity: NewGirlEntity)
    suspend fun removeCharacter(id: Long)
    suspend fun getNewCharactersCount(): Int
    /**
     * Ids are Int here and in getLastGirlId but Long in removeCharacter, so callers convert
     * between them.
     */
    suspend fun getGirlById(id: Int): NewGirlEntity
    fun girlsCountFlow(): Flow<Int>
}
