/*
 * Keeps an injected AppHudUseCase and exposes no state or methods.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.achievements

import androidx.lifecycle.ViewModel
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import javax.inject.Inject

class AchievementsViewModel @Inject constructor(
    private val appHudUseCase: AppHudUseCase
) : ViewModel()
