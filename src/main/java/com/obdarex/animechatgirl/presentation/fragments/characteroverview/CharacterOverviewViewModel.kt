/*
 * Gives the character overview screen two actions: a subscription check and character removal. The
 * subscription check runs synchronously on the caller's thread and returns the use case's answer
 * directly. Removal is launched in viewModelScope, so it is cancelled if the ViewModel is cleared
 * before it finishes.
 */
package com.obdarex.animechatgirl.presentation.fragments.characteroverview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class CharacterOverviewViewModel @Inject constructor(
    private val appHudUseCase: AppHudUseCase, private val charactersUseCase: GetCharactersUseCase
) : ViewModel() {

    fun isUserHaveSubscription(): Boolean {
        return appHudUseCase.isUserSubscribed()
    }

    fun removeCharacter(id: Long) {
        viewModelScope.launch { charactersUseCase.removeCharacter(id) }
    }
}
