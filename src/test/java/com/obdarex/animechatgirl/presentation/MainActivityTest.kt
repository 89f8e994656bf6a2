package com.obdarex.animechatgirl.presentation

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragmentArgs
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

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
        val tabs = activity.currentFragment!!.requireView().findViewById<BottomNavigationView>(R.id.bottomNav)!!.menu
        assertEquals(
            listOf(R.id.shopFragment, R.id.createCharacterFragment, R.id.chatsCoreFragment, R.id.settingsFragment),
            (0 until tabs.size()).map { tabs.getItem(it).itemId }
        )
    }

    @Test
    fun pushIntentOpensThatCharactersChat() {
        val activity = StandIn.startFromPush(999)
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is ChatFragment })
        assertEquals(999, ChatFragmentArgs.fromBundle(activity.currentFragment!!.requireArguments()).character.id)
    }
}
