/*
 * Background job that puts an image message into a character's chat and raises her unread counter.
 * makeRequest builds a one-time request carrying the character id. WorkManager's default factory
 * can only pass Context and WorkerParameters, so Factory creates the worker with the DAO, mapper,
 * chat use case and image repository. doWork reads the character row, gets the next beach image
 * URL, stores the message, reports the sent image to the repository, then increments the unread
 * count. CHARACTER_ID is the key for both input and output data.
 */
package com.obdarex.animechatgirl.data.utils.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.factory.ChildWorkerFactory
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase
import javax.inject.Inject

/**
 * Sends the character's next beach image into her chat as an unread message.
 */
class InAppImageNotificationWorkManager(
    context: Context,
    workerParameters: WorkerParameters,
    private val girlCreateDao: GirlCreateDao,
    private val characterMapper: CharacterMapper,
    private val chatUseCase: ChatUseCase,
    private val imagesRepository: ImagesRepository,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Falls back to character 1 when the input lacks the key; requests built by makeRequest
        // always set it.
        val characterId = inputData.getInt(CHARACTER_ID, 1)
        // A missing row fails the job before any message or counter change is made.
        val character = characterMapper.girlDboToEntity(girlCreateDao.getGirlById(characterId) ?: return Result.failure())
        val imageUrl = imagesRepository.getNextBeachImageUrl(characterId)
        // Blur position -1 makes MessageViewHolder treat the image as opened, so it shows
        // unblurred.
        chatUseCase.addMessageToChatHistory(
            MessageEntity(
                message = "",
                sentByUser = false,
                characterAvatar = character.avatarUrl,
                isIncludeImage = true,
                imageUrl = imageUrl,
                blurImageSavedPosition = -1,
                isMessageRead = false
            ),
            characterId.toLong()
        )
        imagesRepository.notifyImageSent(characterId, imageUrl)
        // Reads the row again instead of reusing the first copy; if the row is gone the counter
        // step is skipped and the job still succeeds.
        girlCreateDao.getGirlById(characterId)?.let {
            it.unreadMessageCount++
            girlCreateDao.updateGirl(it)
        }
        return Result.success(workDataOf(CHARACTER_NAME to character.name, CHARACTER_ID to characterId))
    }

    companion object {
        const val CHARACTER_ID = "character_id"
        const val CHARACTER_NAME = "character_name"

        /**
         * Returns the builder, not a request, so callers can add delays or constraints before
         * build().
         */
        fun makeRequest(characterId: Int): OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(InAppImageNotificationWorkManager::class.java)
                .setInputData(Data.Builder().putInt(CHARACTER_ID, characterId).build())
    }

    class Factory @Inject constructor(
        private val girlCreateDao: GirlCreateDao,
        private val characterMapper: CharacterMapper,
        private val chatUseCase: ChatUseCase,
        private val imagesRepository: ImagesRepository,
    ) : ChildWorkerFactory {
        override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker =
            InAppImageNotificationWorkManager(context, workerParameters, girlCreateDao, characterMapper, chatUseCase, imagesRepository)
    }
}
