/*
 * Supplies the settings screen with its list of selectable languages and a subscription check. The
 * language list is a state flow that starts as Loading and turns into Loaded only after init has
 * finished its background work, so it stays Loading until init is called.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val appHudUseCase: AppHudUseCase,
) : ViewModel() {

    private val _languages = MutableStateFlow<LanguagesLoadingState>(LanguagesLoadingState.Loading)
    val languages: StateFlow<LanguagesLoadingState> = _languages.asStateFlow()

    fun init() {
        // Runs on the IO dispatcher, and every call launches a fresh computation that overwrites
        // the flow when it finishes. For example, if two locales both report English as their
        // display language, only the first in the platform's order survives.
        viewModelScope.launch(Dispatchers.IO) {
            // Keep only the first locale for each display language
            val uniqueLanguages = Locale.getAvailableLocales()
                .distinctBy { it.displayLanguage }
            _languages.value = LanguagesLoadingState.Loaded(uniqueLanguages)
        }
    }

    fun isUserHaveSubscription() = appHudUseCase.isUserSubscribed()

    sealed class LanguagesLoadingState {

        object Loading : LanguagesLoadingState()
        data class Loaded(val locales: List<Locale>) : LanguagesLoadingState()

        // Both helpers narrow the state to one subtype, or return null when the state is the other
        // one.
        fun adLoading() = this as? Loading

        fun asLoaded() = this as? Loaded

    }

}
