/*
 * Checks the relationship options that CreateCharacterViewModel builds and how
 * CreateCharacterAdapter routes taps on them. regenerateRolePlays fills roleplays, and their
 * premium and ad flags are compared position by position. The same list is then bound into a fresh
 * adapter for each tap, inside a Robolectric FragmentActivity, and each tap is recorded by
 * whichever listener method fires. The outcome depends on both the item's flags and the subscribed
 * flag passed to the adapter.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.GetCharactersRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesForCreationRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl
import com.obdarex.animechatgirl.data.utils.AppPreferences
import com.obdarex.animechatgirl.domain.entities.CharacterCreationOptionsEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity.RelationShip
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship.CreateCharacterAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateCharacterViewModelTest {

    @Test
    fun rolesAreLockedByPositionForUsersWithoutSubscription() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The database lives only for this test and is closed at its end.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val characters = GetCharactersUseCase(GetCharactersRepositoryImpl(db.girlCreateDao(), CharacterMapper(), db.chatHistoryDao()))
        // The same GetCharactersUseCase is passed in both the first and the last parameter.
        val viewModel = CreateCharacterViewModel(characters, AppHudUseCase(AppHudRepositoryImpl(app, UserRepositoryImpl(app, db.userDao()))),
            AppPreferences(app), ImagesForCreationUseCase(ImagesForCreationRepositoryImpl()), characters)
        viewModel.regenerateRolePlays(app)
        val roles = viewModel.roleplays
        // girlfriend first and custom last; of the seven between, the first is open, the second
        // needs an ad (remote third-item type 1) and the rest are premium
        assertEquals(RelationShip.GIRLFRIEND to RelationShip.CUSTOM, roles.first().relationShip to roles.last().relationShip)
        // There are nine roles: positions 3 to 8 are premium, including the custom role at 8.
        assertEquals(listOf(false, false, false, true, true, true, true, true, true), roles.map { it.premium })
        // ad is true at positions 0 and 2, so girlfriend at 0 carries the flag without being
        // premium.
        assertEquals(listOf(true, false, true, false, false, false, false, false, false), roles.map { it.ad })

        val clicks = mutableListOf<String>()
        // Each tap builds a new activity and adapter, binds one position into a fresh view holder
        // and clicks its root, so every call records at most one click.
        fun tap(subscribed: Boolean, position: Int) {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val adapter = CreateCharacterAdapter(subscribed, activity, 3)
            adapter.setOnItemClickListener(object : CreateCharacterAdapter.OnItemClickListener {
                override fun onAdClick(item: CharacterCreationOptionsEntity) { clicks += "ad" }
                override fun onPremiumClick(item: CharacterCreationOptionsEntity) { clicks += "premium" }
                override fun onCustomClick(newRole: String) {}
                override fun onItemClick(item: CharacterCreationOptionsEntity) { clicks += "item" }
            })
            adapter.submitList(roles)
            adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, position) }.itemView.performClick()
        }
        tap(subscribed = false, position = 3)
        tap(subscribed = false, position = 2)
        tap(subscribed = true, position = 3)
        // Without a subscription, the premium item at 3 goes to onPremiumClick and the ad item at
        // 2 goes to onAdClick. With a subscription, position 3 is a plain item click.
        assertEquals(listOf("premium", "ad", "item"), clicks)
        db.close()
    }
}
