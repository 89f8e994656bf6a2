/*
 * Runs MainActivity under Robolectric against StandInServer, which is started before and stopped
 * after each test. Startup must reach the main screen with four bottom tabs in a set order. A push
 * intent must open that character's chat, both at launch and, when it arrives offline, once the
 * network returns after a dialog. A database taken back to schema 14 must migrate on the next
 * open.
 */
package com.obdarex.animechatgirl.presentation

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragmentArgs
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class MainActivityTest {
    private lateinit var server: Any

    @Before
    fun startServer() {
        server = StandIn.start()
    }

    @After
    fun stopServer() {
        StandIn.stop(server)
    }

    @Test
    fun startReachesMainScreenWithFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is MainFragment })
        // The four tab ids are compared as a list, so their order counts as well as their
        // presence.
        val tabs = activity.currentFragment!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu
        assertEquals(
            listOf(R.id.shopFragment, R.id.createCharacterFragment, R.id.chatsCoreFragment, R.id.settingsFragment),
            (0 until tabs.size()).map { tabs.getItem(it).itemId }
        )
    }

    @Test
    fun pushIntentOpensThatCharactersChat() {
        // 999 is the built-in character, available without any insert.
        val activity = StandIn.startFromPush(999)
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is ChatFragment })
        assertEquals(999, ChatFragmentArgs.fromBundle(activity.currentFragment!!.requireArguments()).character.id)
    }

    @Test
    fun pushTappedOfflineOpensTheChatOnceTheNetworkIsBack() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is MainFragment })
        val manager = activity.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // Kept so the same network can be restored after going offline.
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // newIntent delivers the push to the activity that is already running instead of building
        // a new one.
        controller.newIntent(StandIn.pushIntent(999))
        // With no active network, a dialog must show within 10 s.
        assertTrue(StandIn.idleUntil(10) { ShadowDialog.getLatestDialog()?.isShowing == true })
        connectivity.setActiveNetworkInfo(network)
        // The callbacks registered with the manager are called by hand with the restored network.
        connectivity.networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is ChatFragment })
        // The dialog has closed once the chat is open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun updateFromVersion14OpensTheDatabaseWhereTheLanguageNameHasTwoWords() {
        val context = ApplicationProvider.getApplicationContext<HostApp>()
        // Opening the database once creates the current schema and gives the file path used below.
        val path = AppDatabase.getInstance(context).openHelper.writableDatabase.path!!
        // the current schema taken back to version 14
        SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE users")
            it.execSQL("ALTER TABLE chat_history DROP COLUMN isMessageRead")
            it.execSQL("ALTER TABLE chat_history DROP COLUMN isFreeImage")
            it.execSQL("ALTER TABLE created_girls DROP COLUMN wasChatOpened")
            it.execSQL("ALTER TABLE character_free_messages_2 RENAME TO character_free_messages")
            // Sets the file's user_version to 14, which Room compares with its own version on the
            // next open.
            it.version = 14
        }
        // Clears the private static db field, so the next getInstance builds a new instance and
        // reopens the file.
        AppDatabase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        val locale = Locale.getDefault()
        // Locale "nb", whose name "norsk bokmål" has two words, is the case the assertion below
        // checks.
        Locale.setDefault(Locale("nb"))
        try {
            val updated = AppDatabase.getInstance(context)
            // The row sets only id and coins, so language is left for the migrated table to
            // supply.
            updated.openHelper.writableDatabase.execSQL("INSERT INTO users (id, coins) VALUES (?, ?)", arrayOf(1, 0))
            assertEquals("norsk bokmål", updated.userDao().getAll().single().language)
        } finally {
            // Restored even if the assertion fails, so later tests see the original locale.
            Locale.setDefault(locale)
        }
    }
}
