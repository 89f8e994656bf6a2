/*
 * Checks how GalleryViewModel locks and unlocks gallery images, with Room's queries run inline so
 * the view model's work has ended by each assert. The view model is built once per test instance
 * and is immediately asked for the items under a fixed base URL. The test then adds a reward
 * unlock and switches Apphud.paid, calling refreshData after each change to rebuild the state.
 * tearDown resets Apphud.paid, which is global, so later tests start without a subscription.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.apphud.sdk.Apphud
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryRepositoryImpl
import com.obdarex.animechatgirl.domain.entities.GalleryItem.ImageType.FREE
import com.obdarex.animechatgirl.domain.entities.GalleryItem.ImageType.PAID
import com.obdarex.animechatgirl.domain.repositories.GalleryImageRepository
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase
import com.obdarex.animechatgirl.domain.usecases.GalleryUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    // Room's queries run inline, so the view model's coroutines finish before each check
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries()
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()

    @After
    fun tearDown() {
        Apphud.paid = false
        db.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    private val viewModel = GalleryViewModel(
        GalleryUseCase(GalleryRepositoryImpl(db.openImagesDao(), db.openTomorrowGalleryDao())),
        AppHudUseCase(AppHudRepositoryImpl(context, unused(UserRepository::class.java))),
        GetCharactersUseCase(unused(GetCharactersRepository::class.java)),
        GalleryImageUseCase(unused(GalleryImageRepository::class.java))
    ).apply { getGalleryItems("https://media.test/7/") }

    @Test
    fun itemsGroupedByCategoryAndLockedWithoutSubscription() = runBlocking {
        // state holds one list per category, destructured in order as main, beach and hot.
        val (main, beach, hot) = viewModel.state.value
        assertEquals(3, viewModel.state.value.size)
        // Each group carries a single category tag: p, b and h, in that order.
        assertEquals(listOf("p", "b", "h"), listOf(main, beach, hot).map { list -> list.map { it.category }.distinct().single() })
        // without a subscription four casual images are open, and the watch-ad offer stands for the rest
        assertEquals(List(4) { FREE } + List(main.size - 4) { PAID }, main.map { it.type })
        viewModel.showWatchAdIfNeeded(main.last().imageUrl)
        assertTrue(viewModel.showAd.value)

        // an image unlocked by a reward opens, and the offer goes away
        viewModel.addImageToUnlocked(main.last().imageUrl)
        // refreshData rebuilds the state after the unlock, and only then is the last casual image
        // checked as FREE.
        viewModel.refreshData()
        assertEquals(FREE, viewModel.state.value[0].last().type)
        viewModel.showWatchAdIfNeeded(main.last().imageUrl)
        assertFalse(viewModel.showAd.value)

        // a subscriber gets everything
        Apphud.paid = true
        viewModel.refreshData()
        assertTrue(viewModel.state.value.flatten().all { it.type == FREE })
        // Even the last hot image brings no ad offer once paid is set.
        viewModel.showWatchAdIfNeeded(hot.last().imageUrl)
        assertFalse(viewModel.showAd.value)
    }
}
