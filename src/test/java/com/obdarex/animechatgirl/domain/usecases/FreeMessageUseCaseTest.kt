/*
 * Checks the daily free-message allowance, kept per character id in an in-memory database. It
 * starts at the configured limit and drops by one per message. Each character has its own count,
 * and the count stops at zero. It starts over when the stored record is from the day before. For a
 * paying user it reads Int.MAX_VALUE, and further messages are not counted.
 */
package com.obdarex.animechatgirl.domain.usecases

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.apphud.sdk.Apphud
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.database.CharacterFreeMessageDbo
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.FreeMessageRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeMessageUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.characterFreeMessagesDao()
    private val useCase = FreeMessageUseCase(
        FreeMessageRepositoryImpl(dao), AppHudRepositoryImpl(context, UserRepositoryImpl(context, db.userDao()))
    )
    /**
     * The assertions are written relative to this value: with a limit of 5, two uses leave 3.
     */
    private val limit = RemoteConfigHelper.messagesBeforeOffline().toInt()

    @After
    fun tearDown() {
        // Apphud.paid is shared state set in the second test, so it is reset here to keep it from
        // reaching other tests.
        Apphud.paid = false
        db.close()
    }

    @Test
    fun freeMessagesArePerCharacterPerDay() = runBlocking {
        assertEquals(limit, useCase.getCountOfFreeMessages(1))
        useCase.oneMessageUsed(1)
        useCase.oneMessageUsed(1)
        assertEquals(limit - 2, useCase.getCountOfFreeMessages(1))
        // Character 2 is untouched by the uses of character 1.
        assertEquals(limit, useCase.getCountOfFreeMessages(2))
        repeat(limit) { useCase.oneMessageUsed(1) }
        // The first two uses plus limit more overshoot by 2, yet the count reads 0, not -2.
        assertEquals(0, useCase.getCountOfFreeMessages(1))
    }

    @Test
    fun aNewDayStartsAgainAndSubscribersAreNotCounted() = runBlocking {
        // A record dated 24 h back, with the whole limit already used.
        dao.insertRecord(CharacterFreeMessageDbo(1, Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000), limit))
        // The old record counts as another day, so the full limit is back.
        assertEquals(limit, useCase.getCountOfFreeMessages(1))
        useCase.oneMessageUsed(1)
        assertEquals(limit - 1, useCase.getCountOfFreeMessages(1))

        Apphud.paid = true
        useCase.oneMessageUsed(1)
        // While paid, the count is Int.MAX_VALUE instead of a remaining number.
        assertEquals(Int.MAX_VALUE, useCase.getCountOfFreeMessages(1))
        // The paid use left the stored count at 1, the use made before paid was set.
        assertEquals(1, dao.getRecord(1).messagesUsedCount)
    }
}
