/*
 * Answers three questions for the main screen by handing each straight to a repository: whether
 * the user is subscribed, how many chat messages are unread, and whether any character besides the
 * built-in one exists.
 */
package com.obdarex.animechatgirl.presentation.fragments.main

import androidx.lifecycle.ViewModel
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val appHudRepository: AppHudRepository,
    private val characterRepository: GetCharactersRepository,
    private val chatRepository: ChatRepository
) : ViewModel() {

    fun isUserHaveSubscription(): Boolean = appHudRepository.isUserSubscribed()

    /**
     * This is a suspend call, so it must run from a coroutine.
     */
    suspend fun getChatsBadgeCounter() = chatRepository.getCountOfUnreadMessage()

    /**
     * The built-in character 999 is not one the user created.
     */
    fun haveUserCreatedCharacter(): Boolean = characterRepository.getCharacters().any { it.id != 999 }
}
