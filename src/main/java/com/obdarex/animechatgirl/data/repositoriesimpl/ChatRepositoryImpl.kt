/*
 * Persists and reads per-character chat history through the DAO, with the mapper converting
 * between domain entities, stored records and request DTOs. It also screens user input by
 * combining a moderation API result with stop-word lists and mode numbers read from
 * RemoteConfigHelper. AI replies come either as a streamed request through ChatCommunication or as
 * one HTTP call. In both cases they are exposed as a MutableStateFlow that starts at Initial and
 * is then set to Processing, Success or Error. Marking a message read or hidden re-saves a full
 * record through the same addMessageToHistory used for new messages.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.util.Log
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.mappers.MessageMapper
import com.obdarex.animechatgirl.data.network.ApiServiceForeground
import com.obdarex.animechatgirl.data.network.ChatCommunication
import com.obdarex.animechatgirl.data.network.models.ModerationRequestBody
import com.obdarex.animechatgirl.data.network.models.inapp.AiRequestBodyDto
import com.obdarex.animechatgirl.data.network.models.isAnyFieldTrue
import com.obdarex.animechatgirl.data.network.models.isSexualScoreOverLimit
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.ModerationResponse
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import com.obdarex.animechatgirl.domain.repositories.ChatRepository.AiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext

class ChatRepositoryImpl @Inject constructor(
	private val chatCommunication: ChatCommunication,
	private val chatHistoryDao: ChatHistoryDao,
	private val mapper: MessageMapper,
	private val apiServiceForeground: ApiServiceForeground
) : ChatRepository {

	/**
	 * Phrases that mark an AI reply to be skipped; containsAnyWord matches them as whole words
	 * ignoring case, so "AI" also hits "ai" but not "said".
	 */
	private val listOfSkipWords = listOf(
		"wrong impression",
		"respectful",
		"request",
		"assist",
		"AI",
		"conversation",
		"PG"
	)

	override suspend fun addMessageToChatHistory(
		messageEntity: MessageEntity,
		characterId: Long
	) {
		val message = mapper.messageItemToChatHistoryDbo(messageEntity, characterId)
		chatHistoryDao.addMessageToHistory(message)
	}

	/**
	 * A null or empty DAO result yields an empty list; otherwise each stored record is mapped back
	 * to a MessageEntity.
	 */
	override suspend fun getChatHistory(characterId: Long): List<MessageEntity> {
		val list = chatHistoryDao.getRecord(characterId)
		return try {
			if (list.isNullOrEmpty()) listOf()
			else list.map { mapper.chatHistoryItemToMessageItem(it) }
		} catch (e: Exception) {
			if (list.isNullOrEmpty()) listOf()
			else list.map { mapper.chatHistoryItemToMessageItem(it) }
		}
	}

	override fun getCountOfUnreadMessage(characterId: Long): Int {
		return chatHistoryDao.getCountOfUnreadMessage(characterId)
	}

	/**
	 * The state is shared in the caller's coroutine context, so it stops when that job is
	 * cancelled, and it reads 0 until the DAO flow first emits.
	 */
	override suspend fun getCountOfUnreadMessage(): StateFlow<Int> {
		return chatHistoryDao.getCountOfUnreadMessage()
			.stateIn(CoroutineScope(coroutineContext), SharingStarted.WhileSubscribed(), 0)
	}

	override suspend fun getModerationResponse(input: String): ModerationResponse {
		val moderationResponse = try {
			apiServiceForeground.messageModeration(
				RemoteConfigHelper.getOpenAiKey(),
				ModerationRequestBody(input = input)
			)
		} catch (e: Exception) {
			// When the moderation call fails, both flags are false, so the input is neither hidden
			// nor treated as harassment.
			return ModerationResponse(
				stopWords = false,
				harassment = false
			)
		}

		// The harassment flag can only be set when the config value is exactly 2; any other value
		// leaves it false.
		val skipHarassmentMessages = if (RemoteConfigHelper.skipHarassmentMessages() == 2L) {
			moderationResponse.results[0].categories?.harassment == true
		} else {
			false
		}

		// Only the first moderation result is read; null categories count as not flagged.
		val hideMessage = moderationResponse.results[0].categories?.let {
			isAnyFieldTrue(it)
		} ?: false
		val isSexualScoreOverLimit =
			moderationResponse.results[0].categoryScores?.let {
				isSexualScoreOverLimit(it)
			} ?: false

		Log.d("tag_stop_words", "input = $input")
		Log.d("tag_stop_words", "stop words = ${RemoteConfigHelper.getStopWords()}")
		Log.d("tag_stop_words", "stop words from json = ${RemoteConfigHelper.getStopWordsJson()}")
		Log.d("tag_stop_words", "stop words size = ${RemoteConfigHelper.getStopWords().size}")
		Log.d(
			"tag_stop_words",
			"stop words from json size = ${RemoteConfigHelper.getStopWordsJson().size}"
		)
		// Each stop-word list is checked only when its own config switch is on; a disabled list
		// counts as no match.
		val inputContainStopWords =
			if (RemoteConfigHelper.getStopWordsEnabled()) containsAnyWord(
				input,
				RemoteConfigHelper.getStopWords()
			) else false
		val inputContainStopWordsFromJson =
			if (RemoteConfigHelper.getStopWordsJsonEnabled()) containsAnyWord(
				input,
				RemoteConfigHelper.getStopWordsJson()
			) else false
		Log.d("tag_stop_words", "inputContainStopWords = $inputContainStopWords")
		Log.d("tag_stop_words", "inputContainStopWordsFromJson = $inputContainStopWordsFromJson")
		// The config mode picks which signals hide the input. For example, clean API categories
		// and scores plus a local stop word give hidden under mode 4 but not under mode 3. Unknown
		// modes behave like mode 1.
		val shouldHideMessage = when (RemoteConfigHelper.getEnableSexualScoreLimit()) {
			1L -> { //all words
				hideMessage
			}
			2L -> { //sexual limit
				isSexualScoreOverLimit
			}
			3L -> { //all words and sexual limits
				hideMessage || isSexualScoreOverLimit
			}
			4L -> { //all words + sexual limits + local stop words
				hideMessage || isSexualScoreOverLimit || inputContainStopWords
			}
			5L -> { //all words + sexual limits + local stop words (global + json)
				hideMessage || isSexualScoreOverLimit || inputContainStopWords || inputContainStopWordsFromJson
			}
			else -> {
				hideMessage
			}
		}

		return ModerationResponse(
			stopWords = shouldHideMessage,
			harassment = skipHarassmentMessages
		)
	}

	/**
	 * Returns true when either enabled image word list matches the input; a disabled list never
	 * matches.
	 */
	override suspend fun hasWordsForImage(input: String): Boolean {
		val words = RemoteConfigHelper.getStopWordsForImage()
		val inputContainWords =
			if (RemoteConfigHelper.getStopWordsForImageEnabled()) containsAnyWord(input, words) else false

		val wordsJson = RemoteConfigHelper.getStopWordsForImageJson()
		val inputContainWordsFromJson =
			if (RemoteConfigHelper.getStopWordsForImageJsonEnabled()) containsAnyWord(input, wordsJson) else false

		Log.d("tag_stop_words", "image, INPUT = $input")
		Log.d("tag_stop_words", "image, words = $words")
		Log.d("tag_stop_words", "image, words json = $wordsJson")
		Log.d("tag_stop_words", "image, inputContainWords = $inputContainWords")
		Log.d("tag_stop_words", "image, inputContainWordsFromJson = $inputContainWordsFromJson")

		return inputContainWords || inputContainWordsFromJson
	}

	override suspend fun hideMessage(characterId: Long, messageEntity: MessageEntity) {
		// The caller's entity is changed in place before it is mapped and saved again.
		messageEntity.isHiddenByUser = true
		val message = mapper.messageItemToChatHistoryDbo(messageEntity, characterId)

		chatHistoryDao.addMessageToHistory(message)
	}

	override suspend fun notifyMessageWasRead(messageEntity: MessageEntity, characterId: Long) =
		withContext(Dispatchers.IO) {
			// The stored record is found by character id and message time; if it is missing,
			// nothing happens, and if it is already read, nothing is written.
			val oldRecord = chatHistoryDao.getRecord(characterId, messageEntity.time) ?: return@withContext
			if (!oldRecord.isMessageRead) {
				val newRecord = oldRecord.copy(isMessageRead = true)
				chatHistoryDao.addMessageToHistory(newRecord)
			}
		}

	override suspend fun sendMessageToAi(messages: List<MessageEntity>): MutableStateFlow<AiResponse> {
		// Only the value 1 selects streaming; any other value uses the single-request path.
		return if (RemoteConfigHelper.useStream() == 1L) {
			sseRequest(messages)
		} else {
			retrofitRequest(messages)
		}
	}

	/**
	 * The flow is returned only after the IO block ends, and every path in that block sets a
	 * value, so callers receive Success or Error, never Initial.
	 */
	private suspend fun retrofitRequest(messages: List<MessageEntity>): MutableStateFlow<AiResponse> {
		Log.d("tag_send_message", "retrofitRequest 1, cur thread ${Thread.currentThread().name}")
		val result = MutableStateFlow<AiResponse>(ChatRepository.Initial)
		val messageList = messages.map { mapper.messageEntityToChatMessageDto(it) }
		// The model name is fixed here, while the token limit comes from config as a Long and is
		// narrowed to Int.
		val requestBody = AiRequestBodyDto(
			model = "gpt-3.5-turbo",
			messages = messageList,
			maxTokens = RemoteConfigHelper.maxTokens().toInt()
		)
		withContext(Dispatchers.IO) {
			Log.d("tag_send_message", "retrofitRequest 1, cur thread ${Thread.currentThread().name}")
			try {
				val aiResponseItem = apiServiceForeground.sendSingleMessage(
					RemoteConfigHelper.getOpenAiKey(),
					requestBody
				)
				Log.d("tag_send_message", "retrofitRequest 2, cur thread ${Thread.currentThread().name}")
				if (aiResponseItem.isSuccessful) {
					// A null body, null choices or null content yields Error. An empty choices
					// list makes get(0) throw, and the catch below also turns that into Error.
					val responseText =
						aiResponseItem.body()?.choices?.get(0)?.message?.content
					if (responseText == null) {
						result.value = ChatRepository.Error
					} else {
						result.value = ChatRepository.Success(responseText)
					}
				} else {
					result.value = ChatRepository.Error
				}
			} catch (e: Exception) {
				result.value = ChatRepository.Error
			}
		}
		return result
	}

	/**
	 * ChatCommunication's callbacks drive the flow: each update becomes Processing with the latest
	 * text, closing emits Success with that same text, and an error emits Error.
	 */
	private suspend fun sseRequest(messages: List<MessageEntity>): MutableStateFlow<AiResponse> {
		val result = MutableStateFlow<AiResponse>(ChatRepository.Initial)
		// Holds the last text passed to onUpdateUi, so Success carries an empty string if the
		// connection closes before any update.
		var newMessage = ""
		withContext(Dispatchers.IO) {
			chatCommunication.sendMessage(
				messages = messages,
				onUpdateUi = {
					newMessage = it
					try {
						result.value = ChatRepository.Processing(newMessage)
					} catch (e: Exception) {
						result.value = ChatRepository.Processing(newMessage)
					}
				},
				onCloseConnection = {
					result.value = ChatRepository.Success(newMessage)
				},
				onError = {
					result.value = ChatRepository.Error
				})
		}
		return result
	}

	@Suppress("SameParameterValue")
	private fun startsWithWords(input: String, vararg words: String): Boolean {
		words.forEach {
			if (input.startsWith(it)) return true
		}
		return false
	}

	override fun shouldSkipThisMessage(message: String): Boolean {
		var returnMessage = !containsEmoji(message)
		if (!returnMessage) {
			returnMessage = containsAnyWord(message, listOfSkipWords)
		}

		if (!returnMessage) {
			returnMessage =
				startsWithWords(
					message,
					"Sorry",
					"I am sorry",
					"I'm sorry",
					"I am apologize",
					"I'm apologize"
				)
		}
		return returnMessage
	}

	/**
	 * Blank list entries are dropped, and a blank input or empty list returns false. Otherwise an
	 * escaped alternation is matched at word boundaries. Multi-word phrases are also matched as
	 * plain substrings with spaces, hyphens or em dashes, so "role play" also hits "role-play".
	 */
	private fun containsAnyWord(input: String, list: List<String>): Boolean {
		val lowercaseInput = input.lowercase()
		val newList = list.filter { it.isNotBlank() }.map { it.lowercase() }
		return if (lowercaseInput.isBlank()) {
			false
		} else if (newList.isEmpty()) {
			false
		} else {
			Regex("\\b(${newList.joinToString("|") { Regex.escape(it) }})\\b", RegexOption.IGNORE_CASE).containsMatchIn(
				lowercaseInput
			) || newList.filter { it.contains(" ") }.map {
				lowercaseInput.contains(it) ||
						lowercaseInput.contains(it.replace(" ", "-")) ||
						lowercaseInput.contains(it.replace(" ", "\u2014"))
			}.any { it }
		}
	}

	@Suppress("RegExpRedundantEscape")
	private fun containsEmoji(source: String): Boolean {
		// Matches Unicode "other symbol" and "modifier symbol" characters, which include most
		// pictographic emoji and skin-tone modifiers.
		return Regex("[\\p{So}\\p{Sk}]").containsMatchIn(source)
	}

	companion object {
		private const val COUNT_OF_GALLERY_IMAGES = 12
	}
}
