/*
 * Dagger component that builds the app's object graph from the data, view-model and worker modules
 * and hands it out by member injection. A caller creates it through the Factory, passing the
 * Application, then calls the matching inject overload on the App, the activity or a fragment so
 * Dagger fills that object's @Inject members. Bindings marked ApplicationScope live as long as
 * this component instance, so every target injected from the same instance shares them.
 */
package com.obdarex.animechatgirl.di

import android.app.Application

import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment2
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment3
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryFragment
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageFragment
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import com.obdarex.animechatgirl.presentation.fragments.main.achievements.AchievementsFragment
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreFragment
import com.obdarex.animechatgirl.presentation.fragments.main.chats.characteroverview.CharacterOverviewFragment
import com.obdarex.animechatgirl.presentation.fragments.main.chats.chats.ChatsFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization.CharacterCustomizationFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl.ChooseGirlFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.congratulation.CongratulationFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.entername.EnterNameFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.gallerycustomization.GalleryCustomizationFragment
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship.RelationshipFragment
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsFragment
import com.obdarex.animechatgirl.presentation.fragments.main.shop.ShopFragment
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashFragment

import dagger.BindsInstance
import dagger.Component

/**
 * The component carries ApplicationScope so the scoped bindings in DataModule are accepted here;
 * Dagger rejects a scoped binding whose scope the component does not declare.
 */
@ApplicationScope
@Component(
    modules = [
        DataModule::class,
        ViewModelModule::class,
        WorkerModule::class
    ]
)
interface ApplicationComponent {
    @Component.Factory
    interface Factory {
        /**
         * BindsInstance puts the given Application into the graph, which is how DataModule's
         * providers receive it for the Context and the database DAOs.
         */
        fun create(
            @BindsInstance application: Application,
        ): ApplicationComponent
    }

    fun inject(application: App)
    fun inject(mainActivity: MainActivity)

    fun inject(fragment: BillingFragment2)
    fun inject(fragment: BillingFragment3)
    fun inject(fragment: BillingFragment)
    fun inject(fragment: ChatFragment)
    fun inject(fragment: GalleryFragment)
    fun inject(fragment: GalleryImageFragment)
    fun inject(fragment: MainFragment)
    fun inject(fragment: AchievementsFragment)
    fun inject(fragment: ChatsCoreFragment)
    fun inject(fragment: CharacterOverviewFragment)
    fun inject(fragment: ChatsFragment)
    fun inject(fragment: CreateCharacterFragment)
    fun inject(fragment: CharacterCustomizationFragment)
    fun inject(fragment: ChooseGirlFragment)
    fun inject(fragment: CongratulationFragment)
    fun inject(fragment: EnterNameFragment)
    fun inject(fragment: GalleryCustomizationFragment)
    fun inject(fragment: RelationshipFragment)
    fun inject(fragment: SettingsFragment)
    fun inject(fragment: ShopFragment)
    fun inject(fragment: SplashFragment)

}
