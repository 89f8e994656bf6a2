/*
 * Delegates checking and recording which characters are open to SelectCharactersRepository. Both
 * operations are keyed by a Long character id.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.repositories.SelectCharactersRepository
import javax.inject.Inject

class SelectCharactersUseCase @Inject constructor(private val selectCharactersRepository: SelectCharactersRepository) {

    suspend fun isCharacterOpen(id: Long): Boolean {
        return selectCharactersRepository.isCharacterOpen(id)
    }

    suspend fun adCharacterToOpenDb(id: Long) {
        selectCharactersRepository.adCharacterToOpenDb(id)
    }
}
