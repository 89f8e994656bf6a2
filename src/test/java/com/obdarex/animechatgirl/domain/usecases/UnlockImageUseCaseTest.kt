/*
 * Checks image prices and coin spending for unlocking gallery images, with a default user in an
 * in-memory database. Prices follow the file-name prefix. A successful unlock takes the price from
 * the coins and marks the image opened. A balance that is too low calls the second callback and
 * leaves both the coins and the image unchanged.
 */
package com.obdarex.animechatgirl.domain.usecases

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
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
class UnlockImageUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * createDefaultUserIfNeeded runs as the property is built, so a user row exists before any
     * coins are added.
     */
    private val users = UserRepositoryImpl(context, db.userDao()).apply { createDefaultUserIfNeeded() }
    private val useCase = UnlockImageUseCase(
        users, ImagesRepositoryImpl(context, db.girlCreateDao()), AppHudRepositoryImpl(context, users)
    )
    /**
     * Folder 3 under the photos folder on the configured media host; the use case is given full
     * image URLs.
     */
    private val base = "${RemoteConfigHelper.getMediaBaseUrl()}${RemoteConfigHelper.photosFolder}/3/"

    @After
    fun tearDown() = db.close()

    @Test
    fun pricesByImageType() {
        // Prices by prefix: h costs 20, b costs 10 and p costs 5.
        assertEquals(20, useCase.getPrice(base + "h2.jpg"))
        assertEquals(10, useCase.getPrice(base + "b12.jpg"))
        assertEquals(5, useCase.getPrice(base + "p1.jpg"))
        assertTrue(useCase.isFromHotGallery(base + "h2.jpg"))
    }

    @Test
    fun coinsAreAddedSpentAndNotEnoughLeavesTheImageLocked() {
        users.addCoins(25)
        assertEquals(25, users.getCoinsFlow().value.new)
        var unlocked = 0
        var notEnough = 0
        // The first lambda counts unlocks and the second counts refusals for lack of coins.
        useCase.tryToUnlock(base + "h2.jpg", { unlocked++ }, { notEnough++ })
        // 25 - 20 for h2 leaves 5.
        assertEquals(5, users.getCoins())
        assertTrue(useCase.isOpened(base + "h2.jpg"))

        // b1 costs 10 while only 5 remain, so the second callback runs.
        useCase.tryToUnlock(base + "b1.jpg", { unlocked++ }, { notEnough++ })
        assertEquals(1 to 1, unlocked to notEnough)
        // The refused unlock took no coins.
        assertEquals(5, users.getCoins())
        assertFalse(useCase.isOpened(base + "b1.jpg"))

        useCase.tryToUnlock(base + "p1.jpg", { unlocked++ }, { notEnough++ })
        // p1 costs exactly the 5 left, so it unlocks and the balance reaches 0.
        assertEquals(0, users.getCoins())
        assertEquals(2, unlocked)
    }
}
