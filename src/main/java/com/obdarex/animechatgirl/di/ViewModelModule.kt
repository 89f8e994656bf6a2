/*
 * Dagger module that collects view models into one multibound map keyed by their class. Each
 * @Binds @IntoMap method adds an entry whose key comes from its ViewModelKey annotation and whose
 * value is the concrete view model exposed as plain ViewModel, built through its injectable
 * constructor. Code that injects Map<Class<out ViewModel>, Provider<ViewModel>> can look up a
 * requested class and create the matching instance through its provider.
 */
package com.obdarex.animechatgirl.di

import androidx.lifecycle.ViewModel

import com.obdarex.animechatgirl.presentation.fragments.billing.BillingViewModel
import com.obdarex.animechatgirl.presentation.fragments.characteroverview.CharacterOverviewViewModel
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatViewModel
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryViewModel
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.MainViewModel
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.achievements.AchievementsViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.chats.chats.ChatsViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsViewModel
import com.obdarex.animechatgirl.presentation.fragments.main.shop.ShopViewModel
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ViewModelModule {

    /**
     * None of these bindings is scoped, so the map's providers create a new view model each time
     * they are asked unless the class itself carries a scope.
     */
    @ViewModelKey(GalleryViewModel::class)
    @Binds
    @IntoMap
    fun bindGalleryViewModel(viewModel: GalleryViewModel): ViewModel

    @ViewModelKey(GalleryImageViewModel::class)
    @Binds
    @IntoMap
    fun bindGalleryImageViewModel(viewModel: GalleryImageViewModel): ViewModel

    @ViewModelKey(BillingViewModel::class)
    @Binds
    @IntoMap
    fun bindBillingViewModel(viewModel: BillingViewModel): ViewModel

    @ViewModelKey(ChatViewModel::class)
    @Binds
    @IntoMap
    fun bindChatViewModel(viewModel: ChatViewModel): ViewModel

    /**
     * Method names have no effect; only the key and the parameter type matter, and Dagger fails
     * the build if two methods share one key, so each view model class can appear here only once.
     */
    @ViewModelKey(MainViewModel::class)
    @Binds
    @IntoMap
    fun mainViewModel(viewModel: MainViewModel): ViewModel

    @ViewModelKey(ChatsViewModel::class)
    @Binds
    @IntoMap
    fun chatsViewModel(chatsViewModel: ChatsViewModel): ViewModel

    @ViewModelKey(ChatsCoreViewModel::class)
    @Binds
    @IntoMap
    fun chatsCoreViewModel(chatsCoreViewModel: ChatsCoreViewModel): ViewModel


    @ViewModelKey(SplashViewModel::class)
    @Binds
    @IntoMap
    fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel


    @ViewModelKey(AchievementsViewModel::class)
    @Binds
    @IntoMap
    fun achievementsViewModel(achievementsViewModel: AchievementsViewModel): ViewModel


    @ViewModelKey(CharacterOverviewViewModel::class)
    @Binds
    @IntoMap
    fun bindCharacterOverviewViewModel(viewModel: CharacterOverviewViewModel): ViewModel


    @ViewModelKey(CreateCharacterViewModel::class)
    @Binds
    @IntoMap
    fun createCharacterViewModel(createCharacterViewModel: CreateCharacterViewModel): ViewModel

    @ViewModelKey(ShopViewModel::class)
    @Binds
    @IntoMap
    fun shopViewModel(shopViewModel: ShopViewModel): ViewModel

    @ViewModelKey(CoinsInToolbarViewModel::class)
    @Binds
    @IntoMap
    fun coinsInToolbarViewModel(coinsInToolbarViewModel: CoinsInToolbarViewModel): ViewModel

    @ViewModelKey(SettingsViewModel::class)
    @Binds
    @IntoMap
    fun settingsViewModel(settingsViewModel: SettingsViewModel): ViewModel
}
