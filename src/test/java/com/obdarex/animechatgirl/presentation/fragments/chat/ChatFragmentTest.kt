/*
 * Drives the chat screen end to end in Robolectric. Before each test a server is started through
 * StandIn, and after the test it is stopped. Each test opens the chat of character 999 as a push
 * would, then reads the Room chat history to see what the screen stored. One test asks for a photo
 * and expects an image reply and a bottom sheet. The other two leave the chat after a short talk
 * and follow the unique work that WorkManager schedules for a later message, once with the server
 * up and once after stopping it.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdarex.animechatgirl.HostApp
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.StandIn
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.utils.LevelUtils
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
class ChatFragmentTest {
    /**
     * The tests only pass it back to StandIn.baseUrl and StandIn.stop, so its type stays Any.
     */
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

    /**
     * Reads the stored messages of character 999 from the app's database singleton. It blocks so
     * the checks can call it inside idle conditions.
     */
    private fun history() = runBlocking {
        AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).chatHistoryDao().getRecord(999)
    }

    /** Opens the built-in character's chat as a push does, once the API key has loaded. */
    private fun openEmilysChat(): Pair<MainActivity, ChatFragment> {
        val activity = StandIn.startFromPush(999)
        // Both the fragment and a non-empty API key are required before any message is sent. The
        // idle that follows has a condition that is never true, so it just lets pending work run
        // for its whole span.
        assertTrue(StandIn.idleUntil(60) { activity.currentFragment is ChatFragment && RemoteConfigHelper.getOpenAiKey().isNotEmpty() })
        StandIn.idleUntil(3) { false }
        return activity to activity.currentFragment as ChatFragment
    }

    /**
     * Types into the input field and clicks send, which is the path a user takes, so the
     * fragment's own send handler runs.
     */
    private fun ChatFragment.send(text: String) {
        binding.etInputChat.setText(text)
        binding.btnSendChat.performClick()
    }

    /** The first reply may bring her first image; the second leaves a user message and its reply last. */
    private fun ChatFragment.talk() {
        for (text in listOf("hi", "tell me about the lake")) {
            val before = history().size
            send(text)
            // Each round waits until at least two rows were added and the last one is not from the
            // user. A reply that brings an extra image row still passes.
            assertTrue(StandIn.idleUntil(30) { history().size >= before + 2 && !history().last().sendByUser })
            StandIn.idleUntil(2) { false }
        }
    }

    @Test
    fun photoRequestEndsWithTheImageAndThePaywallSheet() {
        val (activity, chat) = openEmilysChat()
        // a level's experience fills the bar
        assertEquals(LevelUtils.expForOneMessage * RemoteConfigHelper.messagesBeforeLevel().toInt(), chat.binding.pbLevel.max)

        val before = history().size
        chat.send("Can you send me a selfie?")
        // The photo request must add exactly two rows before the sheet is checked: the user's
        // message and a reply that carries an image.
        assertTrue(StandIn.idleUntil(30) { history().size == before + 2 && history().last().isIncludeImage })
        assertTrue(StandIn.idleUntil(10) { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true })
        // The image URL must start with the started server's base URL, so the image is served by
        // that server.
        assertTrue(history().last().imageUrl.startsWith("${baseUrl}appfive/1/h"))
        assertTrue(activity.currentFragment is ChatFragment)
    }

    @Test
    fun leavingAChatSchedulesAnExtraMessageThatShowsANotice() {
        val (activity, chat) = openEmilysChat()
        chat.talk()
        val stored = history().size

        activity.onBackPressedDispatcher.onBackPressed()
        val work = WorkManager.getInstance(activity)
        assertTrue(StandIn.idleUntil(10) {
            // The unique work name is built from the character id, 999 here. ENQUEUED means the
            // extra message is scheduled but has not run yet.
            work.getWorkInfosForUniqueWork("InAppNotificationWorkManager999").get().any { it.state == WorkInfo.State.ENQUEUED }
        })
        // the first back from a chat opens the paywall, which the user closes
        assertTrue(StandIn.idleUntil(10) { activity.currentFragment is BillingFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.idleUntil(10) { activity.currentFragment !is BillingFragment })
        // the text comes after the configured delay, in real time for WorkManager's clock
        val notice = { activity.findViewById<TextView>(R.id.textInAppNotification) }
        // This idle only waits, up to the configured range plus 30, and its result is ignored. The
        // assertion below is what reports a missing notice.
        StandIn.idleUntil(RemoteConfigHelper.getInAppNotificationTimeRange().toInt() + 30) { notice() != null }
        assertEquals(activity.getString(R.string.message_new_message).format("Emily"), notice()?.text?.toString())
        // The extra message adds exactly one row, and it is a non-blank reply from the character.
        assertEquals(stored + 1, history().size)
        assertTrue(!history().last().sendByUser && history().last().message.isNotBlank())
    }

    @Test
    fun anExtraMessageThatCannotBeFetchedShowsNoNotice() {
        val (activity, chat) = openEmilysChat()
        chat.talk()
        val stored = history().size
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.idleUntil(10) { activity.currentFragment is BillingFragment })
        activity.onBackPressedDispatcher.onBackPressed()
        // the chat service is gone when the extra message is due
        StandIn.stop(server)
        val work = WorkManager.getInstance(activity)
        assertTrue(StandIn.idleUntil(RemoteConfigHelper.getInAppNotificationTimeRange().toInt() + 30) {
            // isFinished covers succeeded, failed and cancelled work, so the wait ends whatever
            // the failed fetch did to the work.
            work.getWorkInfosForUniqueWork("InAppNotificationWorkManager999").get().any { it.state.isFinished }
        })
        StandIn.idleUntil(2) { false }
        assertEquals(null, activity.findViewById<TextView>(R.id.textInAppNotification))
        // The history keeps its size, so a fetch that fails stores nothing.
        assertEquals(stored, history().size)
    }
}
