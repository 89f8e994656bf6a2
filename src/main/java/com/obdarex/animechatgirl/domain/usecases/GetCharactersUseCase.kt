/*
 * Delegates character storage to GetCharactersRepository. The character list is read without
 * suspending, while database reads and writes suspend.
 */
package com.obdarex.animechatgirl.domain.usecases

import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import javax.inject.Inject

class GetCharactersUseCase @Inject constructor(private val getCharactersRepository: GetCharactersRepository) {

    fun getCharacters(): List<NewGirlEntity> {
        return getCharactersRepository.getCharacters()
    }

    suspend fun getLastGirlId(): Int {
        return getCharactersRepository.getLastGirlId()
    }

    suspend fun insertGirlToDb(newGirlEntity: NewGirlEntity){
        getCharactersRepository.insertGirlToDb(newGirlEntity)
    }

    suspend fun updateGirlInDb(newGirlEntity: NewGirlEntity) {
        getCharactersRepository.updateGirlInDb(newGirlEntity)
    }

    suspend fun getGirlById(id: Int): NewGirlEntity {
        return getCharactersRepository.getGirlById(id)
    }

    /**
     * Lookups here take an Int id but removal takes a Long, so callers convert between the two.
     */
    suspend fun removeCharacter(id: Long) {
        getCharactersRepository.removeCharacter(id)
    }
}
