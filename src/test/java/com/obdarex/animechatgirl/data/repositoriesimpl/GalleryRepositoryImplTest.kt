/*
 * Checks the type the gallery repository gives each image under one character folder URL. For a
 * subscriber, all 36 images are free. For a non-subscriber, the type depends on the file name, and
 * an image recorded as unlocked turns free.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.domain.entities.GalleryItem.ImageType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val repository = GalleryRepositoryImpl(db.openImagesDao(), db.openTomorrowGalleryDao())
    private val base = "https://media.example/appfive/4/"

    @After
    fun tearDown() = db.close()

    @Test
    fun itemTypesForSubscriberAndNot() = runBlocking {
        // value reads the current list straight away, with no collecting.
        val subscriber = repository.getListOfGalleryItems(base, true).value
        assertEquals(36, subscriber.size)
        assertEquals(setOf(ImageType.FREE), subscriber.map { it.type }.toSet())

        // Unlocked before the non-subscriber list is read, so h3 can be compared with h2, which
        // stays PAID.
        repository.addImageToUnlocked(base + "h3.jpg")
        // Keys are file names with the base removed, e.g. base + "p4.jpg" becomes "p4.jpg".
        val items = repository.getListOfGalleryItems(base, false).value.associate { it.imageUrl.removePrefix(base) to it.type }
        assertEquals(ImageType.FREE, items["p4.jpg"])
        assertEquals(ImageType.PAID, items["p5.jpg"])
        assertEquals(ImageType.FREE_AFTER_REWARD, items["b1.jpg"])
        assertEquals(ImageType.PAID, items["h2.jpg"])
        assertEquals(ImageType.FREE, items["h3.jpg"])
    }
}
