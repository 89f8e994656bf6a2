/*
 * Tests ChatViewModel.sendMessageFromUser on real repositories over an in-memory Room database. A
 * server is started by reflection, and its URL reaches remote config through a temporary JSON
 * file. Each test builds a view model, sends one message while collecting every state, and checks
 * the last state, the stored history and the character's experience. Interfaces the tests leave
 * alone are filled by proxies that return null for every call. setUp must run first: it
 * initialises Firebase once, waits for an API key, and inserts the character and a default user.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.remoteConfig
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.mappers.MessageMapper
import com.obdarex.animechatgirl.data.network.ApiServiceForeground
import com.obdarex.animechatgirl.data.network.ChatCommunication
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ChatRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.FreeMessageRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.IntegrityRepositoryTestImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl
import com.obdarex.animechatgirl.data.utils.LevelUtils
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.obdarex.animechatgirl.domain.repositories.InAppNotificationRepository
import com.obdarex.animechatgirl.domain.repositories.RatingRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase
import com.obdarex.animechatgirl.domain.usecases.InAppNotificationUseCase
import com.obdarex.animechatgirl.domain.usecases.RatingUseCase
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test instance gets a fresh in-memory database. Main-thread queries are allowed because
     * history() and the DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * This character, id 7, is inserted in setUp and assigned to every view model, so history()
     * and the level check read its rows.
     */
    private val girl = NewGirlEntity(
        7, "ava/7.jpg", "", false, "Emily", NewGirlEntity.RelationShip.GIRLFRIEND, 5, 5, 5,
        isGenerated = true, customRelationship = null, behaviour = 5
    )
    /**
     * Every started server is kept here so tearDown can call stop on it by reflection. A test that
     * builds two view models starts two servers.
     */
    private val servers = mutableListOf<Any>()
    private val appHud = AppHudRepositoryImpl(context, unused(UserRepository::class.java))
    /**
     * The view models share this object with freeMessagesRunOutIntoReachLimit, which spends the
     * free messages through it.
     */
    private val freeMessages = FreeMessageUseCase(FreeMessageRepositoryImpl(db.characterFreeMessagesDao()), appHud)

    @Before
    fun setUp() {
        // A default FirebaseApp can exist only once per process, so it is created only when none
        // is registered.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build()
        )
        if (RemoteConfigHelper.getOpenAiKey().isEmpty()) IntegrityRepositoryTestImpl(context).preload()
        // Waits at most 15 seconds, in 100 ms steps, for the key. If the key never arrives, the
        // loop just ends and the tests go on.
        val end = System.currentTimeMillis() + 15_000
        while (RemoteConfigHelper.getOpenAiKey().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
        db.girlCreateDao().insertGirl(CharacterMapper().girlEntityToDbo(girl))
        // the prompts read the user's language through the repository the program creates
        UserRepositoryImpl(context, db.userDao()).createDefaultUserIfNeeded()
    }

    @After
    fun tearDown() {
        servers.forEach { it.javaClass.getMethod("stop").invoke(it) }
        db.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>) = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    /** A view model on the stand-in chat server (stubs/server) answering to serverKey. */
    private fun viewModel(serverKey: String = "local-test-key"): ChatViewModel {
        // The server class is looked up by name and started with port 0 and the key it accepts. A
        // view model built with another key gets refused requests, which the Error case relies on.
        val server = Class.forName("StandInServer").getMethod("start", Int::class.java, String::class.java).invoke(null, 0, serverKey)!!
        servers += server
        val settings = File.createTempFile("remote-config", ".json").apply {
            writeText("""{"api_base_url":"${server.javaClass.getMethod("baseUrl").invoke(server)}"}""")
            deleteOnExit()
        }
        System.setProperty("remoteconfig.file", settings.path)
        Firebase.remoteConfig.fetchAndActivate()
        val chat = ChatRepositoryImpl(
            ChatCommunication(MessageMapper(), FirebaseFirestore.getInstance()), db.chatHistoryDao(), MessageMapper(),
            ApiServiceForeground.retrofitInstance
        )
        return ChatViewModel(
            freeMessages, ChatUseCase(chat), AppHudUseCase(appHud), RatingUseCase(unused(RatingRepository::class.java)),
            context, InAppNotificationUseCase(unused(InAppNotificationRepository::class.java)), db.girlCreateDao(),
            unused(ImagesRepository::class.java)
        ).also { it.character = girl }
    }

    /** Sends input and gives the screen states seen, with whether the premium-topic callback ran. */
    private fun ChatViewModel.send(input: String): Pair<List<ChatScreenState>, Boolean> = runBlocking {
        val states = mutableListOf<ChatScreenState>()
        var premium = false
        // An unconfined collector records each state as soon as it is set, including short-lived
        // ones such as Downloading. It is cancelled once the send returns.
        val watch = launch(Dispatchers.Unconfined) { state.collect { states += it } }
        // Of the three callbacks only the second is recorded, as premium. The send is cancelled by
        // a timeout after 30 seconds.
        withTimeout(30_000) { sendMessageFromUser(input, {}, { premium = true }, {}) }
        watch.cancel()
        states to premium
    }

    private fun history() = runBlocking { db.chatHistoryDao().getRecord(girl.id.toLong()) }

    @Test
    fun replyFillsThePlaceholderAndEndsInNormalOrError() {
        val (states, premium) = viewModel().send("tell me about the lake")
        assertTrue(states.any { it is Downloading })
        val messages = (states.last() as Normal).list
        assertEquals(listOf(true, false), messages.map { it.sentByUser })
        assertTrue(messages.last().isCompleted && messages.last().message.isNotBlank())
        assertFalse(premium || messages.last().isPremiumTopic)
        // both are stored and the reply counts towards the character's level
        assertEquals(messages.map { it.message }, history().map { it.message })
        // After one exchange, the stored character's exp equals exactly one message's worth.
        assertEquals(LevelUtils.expForOneMessage, db.girlCreateDao().getGirlById(girl.id)!!.exp)

        // a refused request ends in Error; the error text then replaces the placeholder
        val failing = viewModel("other-key")
        // other-key differs from the key the server was started with, so the request is refused
        // and the last state is Error.
        assertEquals(Error, failing.send("tell me about the lake").first.last())
        // After this call the state must be a Normal list again, with the template text in its
        // last message.
        runBlocking { failing.getTemplateMessageWhenError(context) }
        assertTrue((failing.state.value as Normal).list.last().message.isNotBlank())
    }

    @Test
    fun freeMessagesRunOutIntoReachLimit() {
        val vm = viewModel()
        val free = RemoteConfigHelper.messagesBeforeOffline().toInt()
        // Marking messagesBeforeOffline messages as used on the shared FreeMessageUseCase leaves
        // no free message, so the next send stops at ReachLimit.
        runBlocking { repeat(free) { freeMessages.oneMessageUsed(girl.id.toLong()) } }
        val state = vm.send("tell me about the lake").first.last() as ReachLimit
        // The list starts with the user's message and ends with a message flagged as final.
        assertTrue(state.list.last().isFinalMessage && state.list.first().sentByUser)
        // nothing reaches the history or the API
        assertTrue(history().isEmpty())
    }

    @Test
    fun flaggedMessageGetsAPremiumTopicReply() {
        // This text is expected back as a premium topic. The callback runs, and both the last
        // shown message and the last stored row carry the flag.
        val (states, premium) = viewModel().send("you are an idiot")
        assertTrue(premium)
        assertTrue((states.last() as Normal).list.last().isPremiumTopic)
        assertTrue(history().last().isPremiumTopic)
    }
}
