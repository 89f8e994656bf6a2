/*
 * Records unlocked characters and checks unlock status through OpenCharactersDao. Both methods
 * suspend, so they must be called from a coroutine.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import com.obdarex.animechatgirl.data.database.OpenCharactersDao
import com.obdarex.animechatgirl.data.database.OpenCharactersDbo
import com.obdarex.animechatgirl.domain.repositories.SelectCharactersRepository
import java.util.Date
import javax.inject.Inject

class SelectCharactersRepositoryImpl @Inject constructor(
    private val openCharactersDao: OpenCharactersDao
) : SelectCharactersRepository {
    /**
     * Stores the id together with the current time as an OpenCharactersDbo record.
     */
    override suspend fun adCharacterToOpenDb(id: Long) {
        openCharactersDao.insertRecord(
            OpenCharactersDbo(id, Date())
        )
    }

    /**
     * The answer comes entirely from the DAO's isCharacterUnlocked query for this id.
     */
    override suspend fun isCharacterOpen(id: Long): Boolean {
        return openCharactersDao.isCharacterUnlocked(id)
    }
}
