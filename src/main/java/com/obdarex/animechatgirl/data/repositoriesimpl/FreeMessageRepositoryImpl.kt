/*
 * Tracks free messages per character with one Room record holding a date and a count. Both public
 * methods rely on usedToday to decide whether that count still applies.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import com.obdarex.animechatgirl.data.database.CharacterFreeMessageDbo
import com.obdarex.animechatgirl.data.database.CharacterFreeMessagesDao
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.repositories.FreeMessageRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Each character has RemoteConfigHelper.messagesBeforeOffline() free messages a day; a record
 * from an earlier day counts as none used.
 */
class FreeMessageRepositoryImpl @Inject constructor(
    private val characterFreeMessagesDao: CharacterFreeMessagesDao
) : FreeMessageRepository {

    /**
     * maxOf keeps the result at zero or above if the limit drops below today's count. For example,
     * a limit of 10 with 3 used gives 7.
     */
    override suspend fun getCountOfFreeMessages(characterId: Long): Int =
        maxOf(0, RemoteConfigHelper.messagesBeforeOffline().toInt() - usedToday(characterId))

    override suspend fun oneMessageUsed(characterId: Long) {
        // Stores the current time with today's count plus one, so the first message on a new day
        // stores 1.
        characterFreeMessagesDao.insertRecord(
            CharacterFreeMessageDbo(characterId, Date(), usedToday(characterId) + 1)
        )
    }

    private suspend fun usedToday(characterId: Long): Int {
        val record = characterFreeMessagesDao.getRecordOrNull(characterId) ?: return 0
        val day = Calendar.getInstance().apply { time = record.date }
        val today = Calendar.getInstance()
        // Both dates are read in the default time zone and must match on year and day of year. A
        // record from any earlier day, even the same date a year earlier, gives 0.
        return if (day[Calendar.YEAR] == today[Calendar.YEAR] &&
            day[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
        ) record.messagesUsedCount else 0
    }
}
