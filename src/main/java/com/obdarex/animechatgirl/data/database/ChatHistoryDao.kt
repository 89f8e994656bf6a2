/*
 * Room DAO over chat_history that stores messages, reads one character's history in date order,
 * counts unread incoming messages and deletes a character's whole chat.
 */
package com.obdarex.animechatgirl.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface ChatHistoryDao {

    /**
     * The schema built by the migrations keys chat_history on date alone, so REPLACE overwrites
     * any stored message with the same date.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMessageToHistory(item: ChatHistoryItemDbo)

    @Query("SELECT * FROM chat_history WHERE characterId == (:characterId) AND date == (:date)")
    suspend fun getRecord(characterId: Long, date: Long): ChatHistoryItemDbo

    /**
     * Ascending date returns the oldest message first.
     */
    @Query("SELECT * FROM chat_history WHERE characterId == (:characterId) ORDER BY date ASC")
    suspend fun getRecord(characterId: Long): List<ChatHistoryItemDbo>

    /**
     * The boolean columns are stored as 0 or 1, so this counts messages not sent by the user that
     * are still unread. It is not suspending, so it blocks the calling thread.
     */
    @Query("SELECT COUNT(*) FROM chat_history WHERE NOT sendByUser AND NOT isMessageRead AND characterId == (:characterId)")
    fun getCountOfUnreadMessage(characterId: Long): Int

    /**
     * Counts unread messages across all characters, and the Flow emits again whenever chat_history
     * changes.
     */
    @Query("SELECT COUNT(*) FROM chat_history WHERE NOT sendByUser AND NOT isMessageRead")
    fun getCountOfUnreadMessage(): Flow<Int>

    @Query("DELETE FROM chat_history WHERE characterId == (:id)")
    suspend fun removeChatById(id: Long)
}
