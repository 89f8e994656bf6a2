/*
 * Exercises the character repository on an in-memory database. The built-in character is listed
 * with an avatar on the configured media host, and her changed fields survive an update. A created
 * character is added, looked up and removed. A character also comes back equal after a round trip
 * through a Parcel.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Application
import android.os.Parcel
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetCharactersRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = GetCharactersRepositoryImpl(db.girlCreateDao(), CharacterMapper(), db.chatHistoryDao())

    @After
    fun tearDown() = db.close()

    @Test
    fun charactersListHoldsTheBuiltInCharacter() = runBlocking {
        // the settings activated after the repository is made name the media host of her images
        val settings = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        settings.writeText("""{"media_base_url":"http://media.test/"}""")
        System.setProperty("remoteconfig.file", settings.path)
        // The returned task is not awaited; the next assertion shows whether the new media host
        // has taken effect.
        Firebase.remoteConfig.fetchAndActivate()
        val builtIn = repository.getCharacters().single()
        assertEquals(999 to "http://media.test/appfive/1/ava.jpg", builtIn.id to builtIn.avatarUrl)
        // Three fields are moved off their defaults, so the later equality checks show that the
        // update was stored.
        val emily = repository.getGirlById(999).apply { exp = 7; beachGallery = true; lastSentHotImageIndex = 3 }
        repository.updateGirlInDb(emily)

        val girl = NewGirlEntity(
            1000, "a", "b", false, "Mia", NewGirlEntity.RelationShip.NURSE, 1, 2, 3, true, null, behaviour = 4
        )
        repository.insertGirlToDb(girl)
        // Sorted because the order of the list is not what this checks.
        assertEquals(listOf(emily, girl), repository.getCharacters().sortedBy { it.id })
        // Returns 1000, the created character, not the built-in 999.
        assertEquals(1000, repository.getLastGirlId())
        // An id with no row, 5, still gives back the built-in character with her updated fields.
        assertEquals(emily, repository.getGirlById(5))

        // After removal only the built-in character is left.
        repository.removeCharacter(1000)
        assertEquals(listOf(999), repository.getCharacters().map { it.id })

        val parcel = Parcel.obtain()
        girl.writeToParcel(parcel, 0)
        // Rewinds, so createFromParcel reads from the start of what writeToParcel just wrote.
        parcel.setDataPosition(0)
        assertEquals(girl, NewGirlEntity.CREATOR.createFromParcel(parcel))
    }
}
