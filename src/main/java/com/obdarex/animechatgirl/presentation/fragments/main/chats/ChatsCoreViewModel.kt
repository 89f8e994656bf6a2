/*
 * Builds the chats list by walking the characters, highest id first, and reading each one's
 * history, free-message count and unread counter. Each character becomes one ItemChats, and the
 * list is then sorted by last activity. The subscription check decides whether premium text is
 * shown or masked, and refreshData publishes the characters on a StateFlow.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats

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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

/**
 * The characters and the chats list of the chats tab.
 */
open class ChatsCoreViewModel @Inject constructor(
    private val useCase: GetCharactersUseCase,
    private val appHudUseCase: AppHudUseCase,
    private val chatUseCase: ChatUseCase,
    private val freeMessageUseCase: FreeMessageUseCase,
    private val girlCreateDao: GirlCreateDao
) : ViewModel() {

    private val _charactersData = MutableStateFlow<List<NewGirlEntity>>(emptyList())
    val charactersData: StateFlow<List<NewGirlEntity>> = _charactersData.asStateFlow()

    /**
     * Only the character's messages count; with none the preview reads "New photo". Premium text
     * is masked for users without a subscription.
     */
    private fun getLastMessage(history: List<MessageEntity>): String {
        // The search starts from the end, so it finds the character's newest message and skips
        // user messages even when they are newer.
        val lastMessage = history.lastOrNull { !it.sentByUser }
        return when {
            lastMessage == null -> "New photo"
            // An image message previews as a photo even if it also has text.
            !lastMessage.imageUrl.isNullOrEmpty() -> "New photo"
            lastMessage.isPremiumTopic -> if (isUserHaveSubscription()) lastMessage.message else changeLettersToAsterisks(lastMessage.message)
            else -> lastMessage.message
        }
    }

    /**
     * Newest chat first; a chat with no messages sorts by the character's creation time.
     * isPremiumTopic marks a locked last message: premium and no subscription.
     */
    suspend fun getChatsList(): MutableList<ItemChats> {
        val list = mutableListOf<ItemChats>()
        val characters = useCase.getCharacters().sortedByDescending { it.id }
        for (character in characters) {
            val chat = chatUseCase.getChatHistory(character.id.toLong())
            val lastGirlMessage = chat.lastOrNull { !it.sentByUser }
            // The arguments go by position: preview, whether free messages remain (count above
            // zero), empty chat, unread count (0 when the DAO has no row), last activity time, and
            // locked premium. For example, a non-subscriber whose newest character message is
            // premium gets a masked preview and true for the last flag.
            list.add(
                ItemChats(
                    character,
                    getLastMessage(chat),
                    freeMessageUseCase.getCountOfFreeMessages(character.id.toLong()) > 0,
                    chat.isEmpty(),
                    girlCreateDao.getGirlById(character.id)?.unreadMessageCount ?: 0,
                    chat.lastOrNull()?.time ?: character.createdCharacterTime,
                    lastGirlMessage?.isPremiumTopic == true && !isUserHaveSubscription()
                )
            )
        }
        // sortedByDescending is stable, so the earlier id sort only orders equal times: two empty
        // chats created at the same moment keep the higher id first.
        return list.sortedByDescending { it.lastMessageTime }.toMutableList()
    }

    fun isUserHaveSubscription(): Boolean = appHudUseCase.isUserSubscribed()

    fun refreshData() {
        // This uses the same descending id order that getChatsList uses before its time sort.
        _charactersData.value = useCase.getCharacters().sortedByDescending { it.id }
    }
}
