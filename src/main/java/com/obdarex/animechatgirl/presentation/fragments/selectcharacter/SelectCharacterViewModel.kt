/*
 * Feeds the character-selection screen with two things: a character list exposed as a StateFlow,
 * and a chat summary list built on demand. It also wraps ad loading and subscription checks.
 * charactersData stays empty until refreshData runs getCharacters. getChatsList reads every
 * character's history, free-message count and stored unread count, then orders the rows by latest
 * activity. Reward ads are skipped for subscribers, while interstitials are loaded regardless.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.obdarex.animechatgirl.data.changeLettersToAsterisks
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.domain.entities.ItemChats
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import com.obdarex.animechatgirl.domain.usecases.InterstitialAdUseCase
import com.obdarex.animechatgirl.domain.usecases.RewardAdUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectCharacterViewModel @Inject constructor(
    private val useCase: GetCharactersUseCase,
    private val appHudUseCase: AppHudUseCase,
    private val rewardAdUseCase: RewardAdUseCase,
    private val interstitialAdUseCase: InterstitialAdUseCase,
    private val chatUseCase: ChatUseCase,
    private val freeMessageUseCase: FreeMessageUseCase,
    private val girlCreateDao: GirlCreateDao
) : ViewModel() {

    /**
     * Starts as an empty list, so observers see nothing until refreshData is called.
     */
    private val _charactersData = MutableStateFlow<List<NewGirlEntity>>(emptyList())
    val charactersData: StateFlow<List<NewGirlEntity>> = _charactersData.asStateFlow()

    private fun getCharacters() {
        // Newest ids come first, e.g. ids 3, 1, 2 become 3, 2, 1.
        val characters = useCase.getCharacters().sortedByDescending { it.id }
        _charactersData.value = characters
    }


    /**
     * Only messages not sent by the user count. An empty history, or one holding only user
     * messages, yields "New photo". An image message also shows "New photo". Premium-topic text
     * has its letters masked unless the user is subscribed.
     */
    private fun getLastMessage(history: List<MessageEntity>): String {
        val lastMessage = history.lastOrNull { !it.sentByUser }
        return when {
            lastMessage == null -> "New photo"
            history.isEmpty() -> ""
            !lastMessage.imageUrl.isNullOrEmpty() -> "New photo"
            lastMessage.isPremiumTopic() -> if (isUserHaveSubscription()) lastMessage.message else lastMessage.message.changeLettersToAsterisks()
            lastMessage.message.isNotEmpty() -> lastMessage.message
            else -> ""
        }
    }

    /**
     * For each character this performs a history lookup, a free-message lookup and a DAO read, so
     * the cost grows with the number of characters.
     */
    suspend fun getChatsList(): MutableList<ItemChats> {
        val list = mutableListOf<ItemChats>()
        val characters = useCase.getCharacters().sortedByDescending { it.id }
        for (character in characters) {
            val chat = chatUseCase.getChatHistory(character.id.toLong())
            val lastMessage = getLastMessage(chat)
            // A count of zero or below marks the chat as not free.
            val isFree = freeMessageUseCase.getCountOfFreeMessages(character.id.toLong()) > 0
            val isEmptyList = chat.isEmpty()
            // The DAO result is dereferenced directly, so a character must have a stored row here.
            val unreadMessageCount = girlCreateDao.getGirlById(character.id).unreadMessageCount
            // A chat with no messages falls back to the character's creation time, so new
            // characters still sort by when they were made.
            val lastMessageTime = chat.lastOrNull()?.time ?: character.createdCharacterTime

            val lastGirlMessage =
                chat.lastOrNull { !it.sentByUser } // last message not sent by the user, if any

            val isPremiumLastMessage =
                lastGirlMessage?.isPremiumTopic() ?: false // whether that message is a premium topic

            list.add(
                ItemChats(
                    character,
                    lastMessage,
                    isFree,
                    isEmptyList,
                    unreadMessageCount,
                    lastMessageTime,
                    isPremiumLastMessage
                )
            )
        }
        // The sort is stable, so rows with equal times keep the id-descending order from the loop.
        return list.sortedByDescending { it.lastMessageTime }.toMutableList()
    }

    fun isUserHaveSubscription(): Boolean {
        return appHudUseCase.isUserSubscribed()
    }

    fun loadInter(activity: Activity) {
        interstitialAdUseCase.loadAd(activity)
    }

    fun loadReward(activity: Activity) {
        // Subscribers never trigger a reward ad load.
        if (!isUserHaveSubscription())
            rewardAdUseCase.loadAd(activity)
    }

    fun refreshData() {
        getCharacters()
    }

    fun showInterstitialAd(
        activity: FragmentActivity,
        onShowAdCallBack: () -> Unit,
        onDismissAdCallBack: () -> Unit
    ) {
        // Both callbacks are passed straight through, so the caller decides what happens on show
        // and on dismiss.
        interstitialAdUseCase.showAd(activity, onShowAdCallBack, onDismissAdCallBack)
    }
}
