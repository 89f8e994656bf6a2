/*
 * Reads and records use of free messages, each keyed by characterId.
 */
package com.obdarex.animechatgirl.domain.repositories

interface FreeMessageRepository {
    suspend fun getCountOfFreeMessages(characterId: Long): Int
    suspend fun oneMessageUsed(characterId: Long)
}
