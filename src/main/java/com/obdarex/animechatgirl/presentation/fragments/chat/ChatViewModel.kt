/*
 * Runs one character's chat screen. It keeps the in-memory message list the user sees, publishes
 * it through a state flow as Initial, Downloading, Normal, ReachLimit or BackAfterSubscribed, and
 * stores each new message through the chat use case. setFirstMessage must run first, because it
 * assigns character, which many other members read; it then shows the stored history or starts a
 * greeting request when there is none. A typed message goes through sendMessageFromUser, which
 * spends one free message and then sends either an image reply or a streamed model reply handled
 * by a collector. The level-up, first-message and extra-message flows hand their work to helper
 * classes that receive this view model and use its internal members.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.getGirlNumber
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.LevelUtils
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase
import com.obdarex.animechatgirl.domain.usecases.InAppNotificationUseCase
import com.obdarex.animechatgirl.domain.usecases.RatingUseCase
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.utils.GlobalPrefs
import com.obdarex.animechatgirl.presentation.utils.MessageUtils
import com.apphud.sdk.Apphud
import com.apphud.sdk.domain.ApphudPaywall
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dependencies come in through constructor injection. chatUseCase, _state and the list fields are
 * internal so that the helper classes this view model creates can drive the same chat.
 */
class ChatViewModel @Inject constructor(
    private val freeMessageUseCase: FreeMessageUseCase,
    internal val chatUseCase: ChatUseCase,
    private val appHudUseCase: AppHudUseCase,
    private val ratingUseCase: RatingUseCase,
    private val application: Application,
    private val inAppNotificationUseCase: InAppNotificationUseCase,
    private val girlCreateDao: GirlCreateDao,
    private val imagesRepository: ImagesRepository,
) : ViewModel() {

    /**
     * Starts as Initial. Downloading, Normal and ReachLimit are built around
     * listOfMessagesForUser, so the screen always gets the list as it stands when the state is
     * set.
     */
    internal val _state = MutableStateFlow<ChatScreenState>(Initial)
    val state: StateFlow<ChatScreenState> = _state.asStateFlow()

    /**
     * Assigned only in setFirstMessage. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why backAfterSubscription checks
     * isInitialized first.
     */
    lateinit var character: NewGirlEntity

    /**
     * Set to true as sendMessageToApi begins a model request. It is internal, so other code in the
     * module can read or reset it.
     */
    internal var isGoingApiResponse = false
    /**
     * Mirrors the chat shown on screen and is passed to onProcessing and to every state. Loading
     * history, hiding a message and reaching the limit replace it with a new list, so any
     * reference taken earlier keeps the old list.
     */
    internal var listOfMessagesForUser: MutableList<MessageEntity> = mutableListOf()
    /**
     * Set to true after each image message is added and cleared at the start of every
     * sendMessageFromUser. Callers read it through getIsPhotoMessage.
     */
    private var isPhotoMessage = false

    /**
     * The reply to a request, with the text of Processing and Success cleaned; it ends after
     * Success or Error.
     */
    internal suspend fun reply(history: List<MessageEntity>): Flow<ChatRepository.AiResponse> =
        chatUseCase.sendMessage(history).transformWhile { response ->
            emit(
                when (response) {
                    is ChatRepository.Processing -> ChatRepository.Processing(cleanText(response.response))
                    is ChatRepository.Success -> ChatRepository.Success(cleanText(response.response))
                    else -> response
                }
            )
            // transformWhile keeps collecting while this condition is true. The Success or Error
            // that ends the stream is still emitted above before the flow completes. Every other
            // response type passes through without cleaning.
            response !is ChatRepository.Success && response !is ChatRepository.Error
        }

    /**
     * Every "[STOP]" is removed before cleanErrorWords runs, and every "%begin" after it. For
     * example, "Hello[STOP]" reaches cleanErrorWords as "Hello".
     */
    private fun cleanText(text: String) =
        MessageUtils.cleanErrorWords(text = text.replace("[STOP]", "")).replace("%begin", "")

    /**
     * True only when more than five free messages remain: a count of 5 gives false and 6 gives
     * true. sendExtraMessage uses this as a gate.
     */
    private suspend fun canSendMessage(): Boolean {
        return getCountOfFreeMessages() > 5
    }

    /**
     * Returns 1, 2 or 3 inclusive, the same ids whose p1 to p3 files preloadBlurImageIfNeed
     * fetches.
     */
    private fun getBlurImgId() : Int = (1..3).random()

    /**
     * Counts the stored history entries that carry an image, read fresh on each call. Both image
     * senders call it before saving the new image, so the count leaves that image out.
     */
    private suspend fun getMessageCountWithImage() : Int {
        return chatUseCase.getChatHistory(character.id.toLong()).count { it.isIncludeImage }
    }

    /**
     * Passes the current character under the key "character". If the activity has no
     * navHostFragment, the navigate call is skipped.
     */
    internal fun goToChatFragment(mainActivity: MainActivity) {
        val navController = mainActivity.navHostFragment
            ?.findNavController()
        val bundle = Bundle().apply {
            putParcelable("character", character)
        }
        navController?.navigate(
            R.id.chatFragment,
            bundle
        )
    }

    /**
     * Adds the same amount of experience to the database row and to the in-memory character so the
     * two stay equal. The !! throws if the row for this id is missing.
     */
    internal fun increaseCharacterExp() {
        val exp = LevelUtils.expForOneMessage
        val girl = girlCreateDao.getGirlById(character.id)!!
        girlCreateDao.updateGirl(girl.copy(exp = girl.exp + exp))
        character.exp = character.exp + exp
    }

    /**
     * Worked example for [A, B user, C skipped character reply, D]: B is added, C removes B, and D
     * is added, which leaves [D]. A skipped user message is simply left out.
     */
    private fun listWithoutSkipMessages(tempList: List<MessageEntity>): MutableList<MessageEntity> {
        val list = mutableListOf<MessageEntity>()
        // The first entry is never copied; a skipped character reply also drops the message before it
        for (i in 1 until tempList.size) {
            val entity = tempList[i]
            if (entity.skipItForRequest && !entity.sentByUser) {
                list.remove(tempList[i - 1])
            } else if (!entity.skipItForRequest) {
                list.add(entity)
            }
        }
        return list
    }

    /**
     * The greeting prompt is built with needGreeting set to true. It becomes the opening user
     * request when the history is empty, or is sent as a character message when the chat was
     * opened from a notification.
     */
    private suspend fun loadHistory(
        girlEntity: NewGirlEntity,
        isFromNotification: Boolean,
        onProcessing: (List<MessageEntity>) -> Unit
    ) =
        coroutineScope {
            val messages = chatUseCase.getChatHistory(girlEntity.id.toLong())
            val firstMessagePrompt = MessageUtils.preparePromptForRequest(
                girl = girlEntity,
                needGreeting = true,
                isUserSubscribed = appHudUseCase.isUserSubscribed(),
                isInAppNotification = false
            )
            // newList holds only the prompt as a user message and is not added to
            // listOfMessagesForUser here.
            if (messages.isEmpty()) {
                val newList = listOf(
                    (MessageEntity(
                        message = firstMessagePrompt,
                        sentByUser = true,
                        isMessageRead = true
                    ))
                )
                sendFirstMessage(newList, onProcessing)
            } else {
                // Each character message is given the current avatar, so stored entries show it
                // even if they were saved with another one.
                listOfMessagesForUser = messages.map {
                    if (!it.sentByUser) it.copy(
                        characterAvatar = girlEntity.avatarUrl
                    ) else it
                }.toMutableList()
                _state.value = Normal(
                    listOfMessagesForUser
                )
                if (isFromNotification) sendPromptMessageFromNotification(
                    firstMessagePrompt,
                    onProcessing
                )
            }
        }

    /**
     * Builds the model request. It drops entries that carry an image or contain image words
     * (checked after removing the prompt endpoint), applies the skip rules, keeps at most the last
     * six, and puts a non-greeting prompt at the front. Example: ten eligible entries become the
     * last six plus the prompt, seven in all.
     */
    private suspend fun prepareListForRequest(): MutableList<MessageEntity> = coroutineScope {
        var listForRequest = listWithoutSkipMessages(
            listOfMessagesForUser
                .filterNot {
                    val isWordWithImg =
                        chatUseCase.hasWordsForImage(it.message.replace(MessageUtils.ENDPOINT_OF_PROMPT_WITHOUT_GREETING, ""))
                    isWordWithImg || it.isIncludeImage
                }
                .toMutableList()
        )
        // takeLast returns a read-only list, so it is copied back into a mutable one for the add
        // below.
        if (listForRequest.size > 6) listForRequest = listForRequest.takeLast(6).toMutableList()
        listForRequest.add(
            0,
            MessageEntity(
                message = MessageUtils.preparePromptForRequest(
                    girl = character,
                    needGreeting = false,
                    isUserSubscribed = appHudUseCase.isUserSubscribed(),
                    isInAppNotification = false
                ),
                sentByUser = true,
                isMessageRead = true
            )
        )
        listForRequest
    }

    /**
     * Does nothing for generated characters or once the per-character flag is stored. The flag is
     * saved before the image is fetched, so a later failure in this method is not retried on
     * another call.
     */
    internal suspend fun sendFirstImageMessageToUser(onProcessing: (List<MessageEntity>) -> Unit) {
        if (character.isGenerated) {
            return
        }

        // Проверяем, отправляли ли уже первое сообщение с изображением для этого персонажа
        if (GlobalPrefs.isFirstImageMessageSent(character.id)) {
            return
        }

        // Помечаем, что первое сообщение с изображением отправлено
        GlobalPrefs.setFirstImageMessageSend(character.id)

        onProcessing(listOfMessagesForUser)
        _state.value = Downloading(listOfMessagesForUser)
        // A beach image is used, and the repository is told about the URL only after the message
        // is stored and shown.
        val imgUrl = imagesRepository.getNextBeachImageUrl(character.id)
        val avatar =  character.avatarUrl
        val messageWithPhotoEntity = MessageEntity(
            message = "",
            sentByUser = false,
            isIncludeImage = true,
            imageUrl = imgUrl,
            blurImageSavedPosition = getBlurImgId(),
            characterAvatar = avatar,
            isPremiumTopic = true,
            isMessageRead = true
        )
        chatUseCase.addMessageToChatHistory(messageWithPhotoEntity, character.id.toLong())
        listOfMessagesForUser.add(messageWithPhotoEntity)
        _state.value = Normal(
            listOfMessagesForUser
        )
        imagesRepository.notifyImageSent(character.id, imgUrl)
        isPhotoMessage = true
    }

    /**
     * Shows Downloading and may send the first image. It then starts SendFirstMessageCoroutine in
     * viewModelScope and returns without waiting for the reply.
     */
    private suspend fun sendFirstMessage(
        newList: List<MessageEntity>,
        onProcessing: (List<MessageEntity>) -> Unit,
    ) {
        _state.value = Downloading(
            listOfMessagesForUser
        )

        // When this config value is false, the image goes out before the greeting request; when it
        // is true, this method sends no image.
        if (!RemoteConfigHelper.sendFirstImageAfterMessage()) {
            sendFirstImageMessageToUser(onProcessing)
        }

        viewModelScope.launch {
            SendFirstMessageCoroutine(this@ChatViewModel, onProcessing, newList).invoke()
        }
    }

    /**
     * Beach images get blurImageSavedPosition -1 and no count. Hot images get a random blur id
     * from 1 to 3 and the number of image messages already stored.
     */
    internal suspend fun sendImageMessageToUser(
        isBeach: Boolean
    ) {
        _state.value = Downloading(listOfMessagesForUser)
        val imageUrl = if (isBeach) imagesRepository.getNextBeachImageUrl(character.id) else imagesRepository.getNextHotImageUrl(character.id)

        val imageMessage = MessageEntity(
            message = "",
            isIncludeImage = true,
            sentByUser = false,
            characterAvatar = character.avatarUrl,
            imageUrl = imageUrl,
            isPremiumTopic = true,
            blurImageSavedPosition = if (isBeach) -1 else getBlurImgId(),
            isMessageRead = true
        ).also {
            // Set inside also, before the new image is saved, so the count excludes it.
            if (!isBeach) it.countMessageWithImage = getMessageCountWithImage()
        }
        chatUseCase.addMessageToChatHistory(imageMessage, character.id.toLong())
        listOfMessagesForUser.add(imageMessage)
        _state.value = Normal(listOfMessagesForUser)
        imagesRepository.notifyImageSent(character.id, imageUrl)
        isPhotoMessage = true
    }

    /**
     * Used when the typed text contains image words. It saves the user message, fetches a hot
     * image URL, waits 200 ms, and then adds a character image message that carries the same input
     * text. It launches and returns at once, so sendMessageFromUser finishes before the image
     * appears.
     */
    private fun sendImageMessageToUser(
        input: String,
        onImageShowed: () -> Unit,
        onProcessing: (List<MessageEntity>) -> Unit
    ) {
        // Runs on the main thread. State and onProcessing are updated from that thread;
        // onImageShowed, which opens a dialog, also runs on the main thread.
        viewModelScope.launch {

            _state.value = Downloading(listOfMessagesForUser)

            val messageEntity = MessageEntity(
                message = input,
                sentByUser = true,
                isMessageRead = true
            )
            listOfMessagesForUser.add(
                messageEntity
            )
            onProcessing(listOfMessagesForUser)
            chatUseCase.addMessageToChatHistory(messageEntity, character.id.toLong())
            // Counted after the user's text is saved but before the image is saved, so only
            // earlier images are included.
            val countWithImg = getMessageCountWithImage()
            val imageUrl = imagesRepository.getNextHotImageUrl(character.id)
            delay(200)

            val imageMessage = MessageEntity(
                message = input,
                isIncludeImage = true,
                sentByUser = false,
                characterAvatar = character.avatarUrl,
                imageUrl = imageUrl,
                isPremiumTopic = true,
                blurImageSavedPosition = getBlurImgId(),
                countMessageWithImage = countWithImg,
                isMessageRead = true
            )

            chatUseCase.addMessageToChatHistory(imageMessage, character.id.toLong())
            listOfMessagesForUser.add(imageMessage)
            onProcessing(listOfMessagesForUser)
            _state.value = Normal(listOfMessagesForUser)
            imagesRepository.notifyImageSent(character.id, imageUrl)
            onImageShowed()
            isPhotoMessage = true
        }
    }
    /**
     * The order matters. The user message is added and shown, the request is built from the list
     * that now contains it, the message is saved, and only then is the empty reply entry appended,
     * so that entry is never part of the request.
     */
    private suspend fun sendMessageToApi(
        input: String,
        onPremiumTopicMessage: () -> Unit,
        onProcessing: (List<MessageEntity>) -> Unit
    ) {
        Log.d("tag_send_message", "sendMessageToApi")
        isGoingApiResponse = true
        val userMessageEntity = MessageEntity(
            message = input,
            sentByUser = true,
            isMessageRead = true
        )

        listOfMessagesForUser.add(
            userMessageEntity
        )
        onProcessing(listOfMessagesForUser)
        _state.value = Downloading(listOfMessagesForUser)
        val listForRequest = prepareListForRequest()
        chatUseCase.addMessageToChatHistory(userMessageEntity, character.id.toLong())

        // The reply is marked premium when either the stopWords or the harassment flag of the
        // result is set.
        val isPremiumTopic =  chatUseCase.isPremiumTopic(input)

        // This empty reply is the streaming target. Each update is written into the last list
        // entry, so nothing else may be added to the list until the reply ends.
        listOfMessagesForUser.add(
            MessageEntity(
                message = "",
                sentByUser = false,
                characterAvatar = character.avatarUrl,
                isPremiumTopic = isPremiumTopic.stopWords || isPremiumTopic.harassment,
                isMessageRead = true,
                isCompleted = false
            )
        )
        onProcessing(listOfMessagesForUser)
        // also runs once, when the flow object is built, so the analytics event is logged once per
        // request and not once per streamed update.
        reply(listForRequest)
            .also {
                FirebaseLog.itemEvents("chat_messages")
            }
            .collect(ChatViewModelSendMessageCollector(this, onProcessing, onPremiumTopicMessage))
    }

    /**
     * Unlike the empty-history greeting, this prompt is wrapped as a character message, with
     * sentByUser set to false, before it goes to sendFirstMessage.
     */
    private suspend fun sendPromptMessageFromNotification(
        firstMessagePrompt: String,
        onProcessing: (List<MessageEntity>) -> Unit,
    ) {
        val messageEntity =
            MessageEntity(
                message = firstMessagePrompt,
                sentByUser = false,
                characterAvatar = character.avatarUrl,
                isMessageRead = true
            )
        sendFirstMessage(
            listOf(messageEntity),
            onProcessing
        )
    }

    /**
     * Returns without doing anything if no chat was set up. History is reloaded only for
     * subscribed users, and always with isFromNotification set to false.
     */
    fun backAfterSubscription(
        girlEntity: NewGirlEntity,
        onProcessing: (List<MessageEntity>) -> Unit
    ) {
        viewModelScope.launch {
            if (!this@ChatViewModel::character.isInitialized)
                return@launch

            if (isUserHaveSubscription())
                loadHistory(girlEntity, false, onProcessing)
        }
    }

    fun cancelWorkForExtraMessage(characterId: Int) {
        inAppNotificationUseCase.cancelInAppNotificationForCharacterWithId(characterId)
    }

    /**
     * Sets the state to BackAfterSubscribed.
     */
    fun defaultInit() {
        _state.value = BackAfterSubscribed
    }

    /**
     * The count is kept per character id, so each chat has its own allowance.
     */
    suspend fun getCountOfFreeMessages(): Int {
        return freeMessageUseCase.getCountOfFreeMessages(character.id.toLong())
    }

    fun getIsPhotoMessage(): Boolean {
        return isPhotoMessage
    }

    /**
     * Replaces the last entry, normally the unfinished reply, with a random error text and stores
     * it. The list must not be empty, because last() throws on an empty list.
     */
    suspend fun getTemplateMessageWhenError(context: Context) {
        listOfMessagesForUser.remove(listOfMessagesForUser.last())
        val errorMessage = MessageEntity(
            sentByUser = false,
            characterAvatar = character.avatarUrl,
            message = MessageUtils.getRandomErrorMessage(context),
            isMessageRead = true
        )
        listOfMessagesForUser.add(errorMessage)
        chatUseCase.addMessageToChatHistory(listOfMessagesForUser.last(), character.id.toLong())
        _state.value = Normal(listOfMessagesForUser)
    }

    /**
     * Hides the message in storage on the IO dispatcher, reads the whole history again, puts the
     * avatar back on character messages, and then publishes the rebuilt list to both the state and
     * onNewList.
     */
    fun hideMessage(messageEntity: MessageEntity, onNewList: (List<MessageEntity>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                chatUseCase.hideMessage(character.id.toLong(), messageEntity)
            }
            val newMessageList = withContext(Dispatchers.IO) {
                chatUseCase.getChatHistory(character.id.toLong())
            }
            Log.d("tag_bind_msg", "New chat history: ")
            newMessageList.forEach {
                // Only the first ten characters of each message are logged.
                Log.d("tag_bind_msg", "Message ${it.message.take(10)}, isHidden = ${it.isHiddenByUser}")
            }
            listOfMessagesForUser = newMessageList.map {
                if (!it.sentByUser) it.copy(
                    characterAvatar = character.avatarUrl
                ) else it
            }.toMutableList()

            _state.value = Normal(
                listOfMessagesForUser
            )
            onNewList(listOfMessagesForUser)
        }
    }

    /**
     * Prefers the use-case paywall. When there is none, it returns the Apphud paywall flagged as
     * default, otherwise the first one, or null if the list is empty. The return inside apply
     * exits the whole function.
     */
    fun isPaywallReady(): ApphudPaywall? {

        if (appHudUseCase.getPaywall() == null) {
            Apphud.paywalls().apply {
                return firstOrNull { it.default } ?: firstOrNull()
            }
        }

        return appHudUseCase.getPaywall()
    }

    /**
     * Resets the state to Initial only when another character is opened. character must already be
     * set.
     */
    fun isTheSameChat(girlEntity: NewGirlEntity) {
        if (girlEntity.id != character.id) {
            _state.value = Initial
        }
    }

    fun isUserHaveSubscription() : Boolean {
        return appHudUseCase.isUserSubscribed()
    }

    fun isUserMadeReview(): Boolean {
        return ratingUseCase.isUserMadeReview()
    }

    /**
     * Runs on the IO dispatcher. The !! throws inside the coroutine if no row exists for the
     * character.
     */
    fun notifyChatWasOpened() {
        viewModelScope.launch(Dispatchers.IO) {
            val girl = girlCreateDao.getGirlById(character.id)!!
            girlCreateDao.updateGirl(girl.copy(wasChatOpened = true))
        }
    }

    fun notifyMessageWasRead(messageEntity: MessageEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            chatUseCase.notifyMessageWasRead(messageEntity, character.id.toLong())
        }
    }

    /**
     * For each blur id from 1 to 3, Glide fetches base URL + photos folder + "/" + girl number +
     * "/p" + id + ".jpg" into its caches, so blurred image messages can show without waiting. For
     * id 2 the file name is p2.jpg.
     */
    fun preloadBlurImageIfNeed(
        context: Context,
    ) {
        listOf(1, 2, 3)
            .forEach { idBlur ->
                val girlNumber = getGirlNumber(character.avatarUrl)
                val blurUrl = "${RemoteConfigHelper.getMediaBaseUrl()}${RemoteConfigHelper.getPhotosFolder()}/${girlNumber}/p$idBlur.jpg"
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)

                Glide.with(context)
                    .load(blurUrl)
                    .apply(options)
                    .preload()
            }
    }

    fun preloadImages() {
        imagesRepository.preload(character.id)
    }

    /**
     * The argument is used only to find the database row. Both that row and the in-memory
     * character have their count set to zero, and !! throws if the row is missing.
     */
    fun resetUnreadMessages(girl: NewGirlEntity) {
        val girlFromDb = girlCreateDao.getGirlById(girl.id)!!
        girlFromDb.unreadMessageCount = 0
        character.unreadMessageCount = 0
        girlCreateDao.updateGirl(girlFromDb)
    }

    fun sendExtraMessage(mainActivity: MainActivity) {
        // In the activity's scope: leaving the chat clears this view model, and the scheduling
        // must outlive it.
        mainActivity.lifecycleScope.launch {
            // Continues only when this remote value equals 2.
            if (RemoteConfigHelper.showInAppNotification != 2L) return@launch
            // With fewer than two messages the list is empty, any() returns false, and nothing is
            // scheduled.
            val lastTwoMessages = if (listOfMessagesForUser.size >= 2) {
                listOfMessagesForUser.takeLast(2)
            } else {
                emptyList()
            }

            // Проверяем, есть ли хотя бы одно true
            val isAvailableUserMessage = lastTwoMessages.any { it.sentByUser }
            // Needs more than five free messages and a user message among the last two entries.
            // The notifier gets this view model and the activity.
            if (canSendMessage() && isAvailableUserMessage) {
                inAppNotificationUseCase.sendInAppNotificationFromCharacter(
                    character.id,
                    ExtraMessageNotifier(mainActivity, this@ChatViewModel)::invoke
                )
            }

        }
    }

    /**
     * Clears the photo flag first. With no free messages left, it adds the input and an empty
     * final character message to a new list and publishes ReachLimit. Neither message is saved and
     * no message is spent.
     */
    suspend fun sendMessageFromUser(
        input: String,
        onImageShowed: () -> Unit,
        onPremiumTopicMessage: () -> Unit,
        onProcessing: (List<MessageEntity>) -> Unit
    ) {
        Log.d("tag_stop_words", "sendMessage...")
        isPhotoMessage = false
        val count = freeMessageUseCase.getCountOfFreeMessages(character.id.toLong())
        if (count <= 0) {
            val newList = listOfMessagesForUser + MessageEntity(
                message = input,
                sentByUser = true,
                isMessageRead = true
            ) + MessageEntity(
                message = "",
                sentByUser = false,
                characterAvatar = character.avatarUrl,
                isFinalMessage = true,
                isMessageRead = true
            )

            listOfMessagesForUser = newList.toMutableList()
            _state.value = ReachLimit(newList)
            return
        }
        oneMessageUsedAndCheck(input, onImageShowed, onPremiumTopicMessage, onProcessing)
    }

    /**
     * One free message is spent before routing. The image branch tests the raw input and only
     * applies to characters that are not generated.
     */
    private suspend fun oneMessageUsedAndCheck(
        input: String,
        onImageShowed: () -> Unit,
        onPremiumTopicMessage: () -> Unit,
        onProcessing: (List<MessageEntity>) -> Unit
    ) {
        freeMessageUseCase.oneMessageUsed(character.id.toLong())
        if (chatUseCase.hasWordsForImage(input) && !character.isGenerated) {
            sendImageMessageToUser(input, onImageShowed, onProcessing)
        } else {
            sendMessageToApi(input, onPremiumTopicMessage, onProcessing)
        }
    }

    suspend fun sendNewLevelMessage(
        onProcessing: (List<MessageEntity>) -> Unit,
        onImageShowed: () -> Unit,
    ) {
        // When this remote value is 2, a beach image is sent instead of a text reply,
        // onImageShowed runs after it, and no model request is made.
        if (RemoteConfigHelper.sendTextMessageAfterLevel() == 2L) {
            viewModelScope.launch {
                sendImageMessageToUser(true)
                onImageShowed()
            }
            return
        }

        _state.value = Downloading(listOfMessagesForUser)

        // The request is built before answerMessage is added below, so the empty reply is not
        // included in it.
        val answerQueue = prepareListForRequest().toMutableList()

        val levelUpPrompt = RemoteConfigHelper.getLevelUpPrompt()

        // %language becomes the language the user chose in Settings, such as "German".
        val currentLanguage = MessageUtils.language
        val dynamicPrompt = levelUpPrompt.replace(MessageUtils.LANGUAGE, currentLanguage)
        answerQueue.add(
            MessageEntity(
                message = dynamicPrompt,
                sentByUser = true,
                isMessageRead = true
            )
        )
        answerQueue.forEach {
            Log.d("prompt_tag", "listForRequest = ${it.message}")
        }

        val answerMessage = MessageEntity(
            message = "",
            sentByUser = false,
            characterAvatar = character.avatarUrl,
            isMessageRead = true,
            isCompleted = false
        )
        listOfMessagesForUser.add(answerMessage)
        _state.value = Downloading(listOfMessagesForUser)

        // The launcher runs in viewModelScope, so this method returns while the reply is still in
        // progress.
        viewModelScope.launch {
            ChatViewModelNewLevelLauncher(this@ChatViewModel, answerQueue, onProcessing, onImageShowed).run()
        }
    }

    fun sendReview(review: String) {
        ratingUseCase.sendReview(review)
    }

    /**
     * character is assigned before the launch, so calls made right after setFirstMessage already
     * see the new character.
     */
    fun setFirstMessage(
        girlEntity: NewGirlEntity,
        isFromNotification: Boolean,
        onProcessing: (List<MessageEntity>) -> Unit
    ) {
        character = girlEntity
        viewModelScope.launch {
            loadHistory(girlEntity, isFromNotification, onProcessing)
        }
    }

    fun userMadeReview() {
        ratingUseCase.userMadeReview()
    }

}
