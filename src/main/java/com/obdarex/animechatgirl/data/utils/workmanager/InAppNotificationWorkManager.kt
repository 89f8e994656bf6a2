package com.obdarex.animechatgirl.data.utils.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.database.ChatHistoryItemDbo
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.database.toDto
import com.obdarex.animechatgirl.data.factory.ChildWorkerFactory
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.network.ApiServiceBackground
import com.obdarex.animechatgirl.data.network.models.inapp.AiRequestBodyDto
import com.obdarex.animechatgirl.data.network.models.inapp.ChatMessageDto
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.utils.MessageUtils
import java.util.Date
import javax.inject.Inject

class InAppNotificationWorkManager(
    application: Context,
    workerParameters: WorkerParameters,
    private val apiServiceBackground: ApiServiceBackground,
    private val girlCreateDao: GirlCreateDao,
    private val chatDao: ChatHistoryDao,
    private val characterMapper: CharacterMapper,
) : CoroutineWorker(application, workerParameters) {

    override suspend fun doWork(): Result {

        val myCharacterId = inputData.getInt(CHARACTER_ID, 1)

        val girlCreateDbObj = girlCreateDao.getGirlById(myCharacterId)!!

        val characterEntity = characterMapper.girlDboToEntity(girlCreateDbObj)

        try {
            sendMessageToApi(characterEntity)
        } catch (e: Exception) {
            return Result.failure()
        }

        val data: Data = workDataOf(
            CHARACTER_NAME to girlCreateDbObj.name,
            CHARACTER_ID to myCharacterId,
        )
        return Result.success(data)
    }

    private suspend fun sendMessageToApi(character: NewGirlEntity) {
        val chatHistoryDbObjects = chatDao.getRecord(character.id.toLong())

        // Only the last six usable messages are sent as context
        val filteredMessages = chatHistoryDbObjects

            .filter { it.message.isNotBlank() && !it.skipItForRequest }

            .takeLast(6)

        val messages: MutableList<ChatMessageDto> = filteredMessages.map { it.toDto() }.toMutableList()

        val systemPrompt = MessageUtils.preparePromptForRequest(character, needGreeting = false, isUserSubscribed = false, isInAppNotification = true)

        messages.add(
            ChatMessageDto(
                role = "user",
                content = systemPrompt
            )
        )

        val apiKey = RemoteConfigHelper.getOpenAiKey()

        val requestBody = AiRequestBodyDto(
            messages = messages
        )

        val response = apiServiceBackground.sendSingleMessage(apiKey = apiKey, body = requestBody)

        if (response.isSuccessful) {

            val actualText = response.body()?.choices?.get(0)?.message?.content ?: ""

            val characterAnswerRecord = ChatHistoryItemDbo(
                character.id.toLong(),
                Date().time,
                actualText,
                false,
                false,
                "",
                1,
                false,
                1,
                false,
                0,
                false
            )
            chatDao.addMessageToHistory(characterAnswerRecord)

            val upDatedGirl = girlCreateDao.getGirlById(character.id)!!

            upDatedGirl.unreadMessageCount++

            girlCreateDao.updateGirl(upDatedGirl)
        } else {

            throw IllegalStateException("Chat request failed with code ${response.code()}")

        }
    }

    companion object {

        const val NAME = "InAppNotificationWorkManager"
        const val CHARACTER_ID = "character_id"
        const val CHARACTER_NAME = "character_name"

        fun makeRequest(characterId: Int): OneTimeWorkRequest.Builder {
            return OneTimeWorkRequest.Builder(InAppNotificationWorkManager::class.java).apply {
                val data = Data.Builder()
                    .putInt(CHARACTER_ID, characterId)
                    .build()
                setInputData(data)
            }
        }
    }


    class Factory @Inject constructor(
        private val apiServiceBackground: ApiServiceBackground,
        private val girlCreateDao: GirlCreateDao,
        private val chatDao: ChatHistoryDao,
        private val characterMapper: CharacterMapper,
    ) : ChildWorkerFactory {
        override fun create(
            context: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return InAppNotificationWorkManager(
                context,
                workerParameters,
                apiServiceBackground,
                girlCreateDao,
                chatDao,
                characterMapper
            )
        }
    }
}
