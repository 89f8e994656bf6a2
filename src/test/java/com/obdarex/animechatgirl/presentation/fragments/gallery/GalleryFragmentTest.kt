/*
 * Runs the gallery screen of character 999 in Robolectric against the server started through
 * StandIn. It reaches the screen the way a user does: a push opens the chat, and the chat's
 * gallery button opens GalleryFragment. One test checks that the character's URLs point at the
 * server and that a locked casual image costs 5. It also checks that tapping that image with no
 * coins shows the matching toast. The other test opens the first image, saves it, and counts the
 * image rows in MediaStore.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery

import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.databinding.ItemGalleryBinding
import com.obdarex.animechatgirl.domain.entities.Categories
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class GalleryFragmentTest {
    private lateinit var server: Any
    private lateinit var baseUrl: String

    @Before
    fun startServer() {
        server = StandIn.start()
        baseUrl = StandIn.baseUrl(server)
    }

    @After
    fun stopServer() {
        StandIn.stop(server)
    }

    /** Opens Emily's (id 999) chat through the push intent, then her gallery with the chat's button. */
    private fun openEmilysGallery(): Pair<MainActivity, RecyclerView> {
        val activity = StandIn.startFromPush(999)
        // Each screen is awaited in turn, because the gallery button exists only in the chat's
        // view.
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is ChatFragment })
        activity.currentFragment!!.requireView().findViewById<View>(R.id.btnGalleryChat)!!.performClick()
        assertTrue(StandIn.idleUntil(30) { activity.currentFragment is GalleryFragment })
        val list = activity.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.rvGallery)!!
        assertTrue(StandIn.idleUntil(30) { list.childCount > 0 })
        return activity to list
    }

    @Test
    fun emilysGalleryIsOnTheMediaHostAndPricesCasualImagesAtFive() {
        val (activity, list) = openEmilysGallery()
        val character = GalleryFragmentArgs.fromBundle(activity.currentFragment!!.requireArguments()).character
        // The URL is passed as the failure message, so a wrong host shows up in the report.
        assertTrue(character.avatarUrl, character.avatarUrl.startsWith(baseUrl))
        assertTrue(character.imageUrl, character.imageUrl.startsWith(baseUrl))
        val items = (activity.currentFragment as GalleryFragment).adapter.currentList
        // Only bound rows have view holders, so mapNotNull drops positions that are not laid out.
        // The first bound casual item whose unlock button is visible is taken.
        val firstLockedCasual = items.indices.filter { items[it].category == Categories.CATEGORY_MAIN.tag }
            .mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.let(ItemGalleryBinding::bind) }
            .first { it.btnOpenImageMessage.root.visibility == View.VISIBLE }
        assertEquals("5", firstLockedCasual.btnOpenImageMessage.price.text.toString())

        // a tap on the blurred image, once its preview shows, tries the unlock; a new user has no coins
        assertTrue(StandIn.idleUntil(30) { firstLockedCasual.ivCharGalleryItemBlurred.isEnabled })
        val time = SystemClock.uptimeMillis()
        // A DOWN and then an UP with the same time and point go through dispatchTouchEvent, so the
        // view's touch handling sees a full tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            firstLockedCasual.ivCharGalleryItemBlurred.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
        }
        val notEnough = App.instance.getString(R.string.not_enough_coins)
        // The wait's result is ignored. The assertEquals after it fails with the actual toast
        // text.
        StandIn.idleUntil(5) { ShadowToast.getTextOfLatestToast() == notEnough }
        assertEquals(notEnough, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadButtonSavesTheImageToTheGallery() {
        val (activity, list) = openEmilysGallery()
        // Position 0 must be bound. A click on its image opens GalleryImageFragment.
        ItemGalleryBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).ivCharGalleryItem.performClick()
        assertTrue(StandIn.idleUntil(30) { activity.currentFragment is GalleryImageFragment })
        val download = activity.currentFragment!!.requireView().findViewById<View>(R.id.btnDownloadGalleryItem)!!
        assertEquals(View.VISIBLE, download.visibility)
        download.performClick()
        val saved = App.instance.getString(R.string.saved_to_gallery)
        StandIn.idleUntil(30) { ShadowToast.getTextOfLatestToast() == saved }
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
        // Exactly one image row in MediaStore shows that the download wrote one file.
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
    }
}
