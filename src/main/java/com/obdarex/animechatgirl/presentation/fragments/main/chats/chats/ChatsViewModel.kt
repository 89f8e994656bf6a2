/*
 * Reuses ChatsCoreViewModel's chat list and subscription logic under a separate class and adds no
 * members of its own; the constructor hands five of its injected dependencies to the parent.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats

import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreViewModel
import javax.inject.Inject

/**
 * ViewModelFactory looks view models up by exact class, so this one is created under its own key,
 * apart from ChatsCoreViewModel.
 */
class ChatsViewModel @Inject constructor(
    useCase: GetCharactersUseCase,
    appHudUseCase: AppHudUseCase,
    chatUseCase: ChatUseCase,
    freeMessageUseCase: FreeMessageUseCase,
    charactersRepository: GetCharactersRepository,
    girlCreateDao: GirlCreateDao
) : ChatsCoreViewModel(useCase, appHudUseCase, chatUseCase, freeMessageUseCase, girlCreateDao)
