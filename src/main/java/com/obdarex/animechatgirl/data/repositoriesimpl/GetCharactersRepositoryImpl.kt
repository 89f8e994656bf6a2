/*
 * Reads and writes stored characters through girlCreateDao, using characterMapper to convert
 * between database objects and domain entities. getCharacters stores the built-in character first
 * and then reads every stored row back. getGirlById falls back to that built-in row, so the
 * fallback only works once getCharacters has stored it. Removing a character also deletes its chat
 * history with the same id through chatHistoryDao.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.util.Log
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@Suppress("SENSELESS_COMPARISON")
class GetCharactersRepositoryImpl @Inject constructor(
    private val girlCreateDao: GirlCreateDao,
    private val characterMapper: CharacterMapper,
    private val chatHistoryDao: ChatHistoryDao,
) : GetCharactersRepository {

    /**
     * Built-in character with id 999. getCharacters stores it, and getGirlById falls back to it.
     * Its URLs read the settings each time, so they follow the settings activated at start.
     */
    private val standardGirl get() = NewGirlEntity(
        id = 999,
        avatarUrl = "${RemoteConfigHelper.getMediaBaseUrl()}${RemoteConfigHelper.photosFolder}/1/ava.jpg",
        imageUrl = "${RemoteConfigHelper.getMediaBaseUrl()}${RemoteConfigHelper.photosFolder}/1/",
        beachGallery = false,
        name = "Emily",
        relationship = NewGirlEntity.RelationShip.GIRLFRIEND,
        flirty = 5,
        emotional = 5,
        optimistic = 5,
        isGenerated = false,
        customRelationship = null,
        behaviour = 5
    )

    override fun getCharacters(): List<NewGirlEntity> {
        // The built-in character is stored before the read, so the list returned below can include
        // it.
        girlCreateDao.insertGirl(characterMapper.girlEntityToDbo(standardGirl))
        val characters =
            girlCreateDao.getAllGirls().map { characterMapper.girlDboToEntity(it) }.toMutableList()

        // The debug log numbers each character from 1, so the first entry shows as "1.".
        Log.d("tag_db", "##################")
        Log.d("tag_db", "All girls:")
        characters.forEachIndexed { indx, it ->
            Log.d("tag_db", "${indx + 1}. $it")
        }
        Log.d("tag_db", "##################")
        return characters
    }

    override suspend fun getGirlById(id: Int): NewGirlEntity {
        // An unknown id falls back to the built-in row 999. If that row is also missing, the !!
        // throws a NullPointerException.
        val character = girlCreateDao.getGirlById(id) ?: girlCreateDao.getGirlById(999)!!
        return characterMapper.girlDboToEntity(character)
    }

    override suspend fun getNewCharactersCount(): Int = girlCreateDao.newCharactersCount()

    override suspend fun insertGirlToDb(newGirlEntity: NewGirlEntity) {
        Log.d("tag_db", "##################")
        Log.d("tag_db", "Insert girl:")
        Log.d("tag_db", "1. $newGirlEntity")
        girlCreateDao.insertGirl(characterMapper.girlEntityToDbo(newGirlEntity))
    }

    /**
     * The Flow comes straight from the DAO, so collectors get a new count whenever the DAO emits
     * one.
     */
    override fun girlsCountFlow(): Flow<Int> = girlCreateDao.girlsCountFlow()

    /**
     * The character row is deleted first, then the chat history stored under the same id.
     */
    override suspend fun removeCharacter(id: Long) {
        girlCreateDao.removeCharacter(id)
        chatHistoryDao.removeChatById(id)
    }

    override suspend fun updateGirlInDb(newGirlEntity: NewGirlEntity) {
        girlCreateDao.updateGirl(characterMapper.girlEntityToDbo(newGirlEntity))
    }

    /**
     * Returns 0 when getLastGirl gives null, as on an empty table.
     */
    override suspend fun getLastGirlId() = girlCreateDao.getLastGirl()?.id ?: 0
}
