/*
 * Marks a character open by id and checks whether an id is open.
 */
package com.obdarex.animechatgirl.domain.repositories

interface SelectCharactersRepository {
    suspend fun adCharacterToOpenDb(id: Long)
    suspend fun isCharacterOpen(id: Long): Boolean
}
