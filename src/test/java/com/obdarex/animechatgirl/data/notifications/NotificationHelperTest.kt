/*
 * Checks which character a push is sent from, using a fresh in-memory Room database for each test
 * instance. An empty list gives null, the built-in character 999 is picked while she is the only
 * one, and only the created character is picked once one has been added.
 */
package com.obdarex.animechatgirl.data.notifications

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.repositoriesimpl.GetCharactersRepositoryImpl
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * allowMainThreadQueries lets the runBlocking test body query Room on the test thread;
     * tearDown closes the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = GetCharactersRepositoryImpl(db.girlCreateDao(), CharacterMapper(), db.chatHistoryDao())
    private val useCase = NotificationUseCase(repository)

    @After
    fun tearDown() = db.close()

    @Test
    fun pushComesFromTheBuiltInCharacterOnlyWhenSheIsAlone() = runBlocking {
        assertNull(NotificationHelper.selectRandomItem(emptyList()))
        // No rows have been inserted yet, but the repository's list already holds the built-in
        // character, so she is the only possible pick.
        assertEquals(999, NotificationHelper.selectRandomItem(useCase.getCharacters())?.id)
        repository.insertGirlToDb(NewGirlEntity(1000, "a", "b", false, "Mia", NewGirlEntity.RelationShip.MAID, 5, 5, 5, true, null, behaviour = 5))
        // Repeated ten times because the pick is random: one pass could return 1000 by chance even
        // if 999 were still eligible.
        repeat(10) { assertEquals(1000, NotificationHelper.selectRandomItem(useCase.getCharacters())?.id) }
    }
}
