/*
 * Passes the character list from GetCharactersRepository straight through, adding no filtering,
 * ordering or caching of its own.
 */
package com.obdarex.animechatgirl.data.notifications

import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import javax.inject.Inject

/**
 * The characters a push may come from.
 */
class NotificationUseCase @Inject constructor(private val getCharactersRepository: GetCharactersRepository) {
    fun getCharacters(): List<NewGirlEntity> = getCharactersRepository.getCharacters()
}
