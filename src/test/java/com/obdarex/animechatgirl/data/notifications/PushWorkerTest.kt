/*
 * Runs the app end to end against StandInServer. It waits for the main screen and a loaded key,
 * then adds a created character. It sends the process to the background and moves both clocks past
 * the periodic push worker's due time. Finally it checks that the single posted notification names
 * the created character and that launching its tap intent opens her chat. Setup rewrites the
 * settings file that StandIn.start wrote, and teardown stops the server and restores the default
 * time zone, which the test changes.
 */
package com.obdarex.animechatgirl.data.notifications

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.NotificationManager
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragmentArgs
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class PushWorkerTest {
    private lateinit var server: Any
    /**
     * Read when the instance is built, before the test moves the default zone, so stopServer can
     * put it back for later tests.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun startServer() {
        server = StandIn.start()
        // A setting under which a push opens the chat on any session, not the paywall from the second.
        val settings = File(System.getProperty("remoteconfig.file")!!)
        // This must run after StandIn.start, which sets the property and writes the file.
        // replaceFirst changes only the opening brace, so the new key becomes the first field of
        // the existing JSON object.
        settings.writeText(settings.readText().replaceFirst("{", "{\"after_splash_logic\":\"none\","))
    }

    @After
    fun stopServer() {
        StandIn.stop(server)
        TimeZone.setDefault(zone)
    }

    @Test
    fun scheduledPushOpensThatCharactersChat() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val start = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits both for the main screen and for RemoteConfigHelper to report a non-empty key.
        assertTrue(StandIn.idleUntil(60) { start.currentFragment is MainFragment && RemoteConfigHelper.getOpenAiKey().isNotEmpty() })
        // A created character besides Emily (999), whom a push then skips.
        val media = RemoteConfigHelper.getMediaBaseUrl()
        // The image URLs are built from the configured media base URL, so they point at the
        // StandInServer host.
        AppDatabase.getInstance(app).girlCreateDao().insertGirl(CharacterMapper().girlEntityToDbo(NewGirlEntity(
            1000, "${media}mia/ava.jpg", "${media}mia/", false, "Mia", NewGirlEntity.RelationShip.MAID, 5, 5, 5, true, null, behaviour = 5)))
        // The process goes to the background, the phone's clock shows daytime (isDay reads the wall
        // clock, so: the zone where it is noon now) and 30 s pass on both clocks (WorkManager reads
        // the wall clock, its Handler runs on Robolectric's): App's periodic PushWorkerPeriodic is due.
        shadowOf(app.getSystemService(ActivityManager::class.java)!!).setProcesses(listOf(
            RunningAppProcessInfo(app.packageName, Process.myPid(), null).apply { importance = RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // Worked example: at 09:00 UTC the offset is +3, so the local clock reads 12. At 00 UTC it
        // is +12, and at 23 UTC it is -11. All of these stay inside the range ZoneOffset accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - Instant.now().atZone(ZoneOffset.UTC).hour)))
        // The condition is always false, so the looper runs in step for the full 31 real seconds.
        StandIn.idleUntil(31) { false }
        // 31 s, one second past the 30 s that the worker has to wait.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        val notificationManager = app.getSystemService(NotificationManager::class.java)!!
        // Waits up to 60 s for any notification to appear.
        assertTrue(StandIn.idleUntil(60) { notificationManager.activeNotifications.isNotEmpty() })
        val posted = notificationManager.activeNotifications.single()
        // The id is the character id plus NOTIFICATION_ID_prefix, so subtracting recovers the
        // sender. single() above already fails if more than one push was posted.
        val characterId = posted.id - NotificationWindow.NOTIFICATION_ID_prefix
        assertEquals(1000, characterId)

        // savedIntent is the Intent the notification's PendingIntent was made with, so launching
        // MainActivity with it reproduces the tap.
        val tap = shadowOf(posted.notification.contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is ChatFragment })
        // The chat's navigation argument must carry the same character the push came from.
        assertEquals(characterId, ChatFragmentArgs.fromBundle(activity.currentFragment!!.requireArguments()).character.id)
    }
}
