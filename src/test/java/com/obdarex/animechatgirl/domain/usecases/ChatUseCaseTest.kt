/*
 * Drives ChatUseCase through the real repository and Retrofit client against StandInServer
 * instances, each with its own settings file. It checks plain and streamed replies, moderation
 * results, and the Error path when the server is started with a different key. Before each test,
 * Firebase is initialized once and the key is preloaded, with a wait of up to 15 s. Every server
 * started is kept in servers and stopped afterwards. Replies are collected only up to the first
 * Success or Error.
 */
package com.obdarex.animechatgirl.domain.usecases

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.remoteConfig
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.mappers.MessageMapper
import com.obdarex.animechatgirl.data.network.ApiServiceForeground
import com.obdarex.animechatgirl.data.network.ChatCommunication
import com.obdarex.animechatgirl.data.repositoriesimpl.ChatRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.IntegrityRepositoryTestImpl
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.ModerationResponse
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatUseCaseTest {
    /**
     * Holds every server that chatUseCase starts, so stopServers stops all of them, even when one
     * test starts several.
     */
    private val servers = mutableListOf<Any>()
    /**
     * The fixed conversation sent for each reply. Its words are also the vocabulary the plain
     * reply is checked against.
     */
    private val messages = listOf(
        MessageEntity(message = "hello there, how was your day at the lake", sentByUser = true, isMessageRead = true),
        MessageEntity(message = "the lake was calm and the day was warm", sentByUser = false, isMessageRead = true),
        MessageEntity(message = "tell me more about the lake", sentByUser = true, isMessageRead = true),
    )

    @Before
    fun loadKeys() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Initialized only when no FirebaseApp exists yet, because initializing a second default
        // app throws.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build()
        )
        // Preloads only when no key is present, so later tests in the same process do not load it
        // again.
        if (RemoteConfigHelper.getOpenAiKey().isEmpty()) IntegrityRepositoryTestImpl(context).preload()
        val end = System.currentTimeMillis() + 15_000
        // Polls every 100 ms for up to 15 s. It does not fail if the key never arrives; the
        // assertions that follow show that instead.
        while (RemoteConfigHelper.getOpenAiKey().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(100)
    }

    @After
    fun stopServers() = servers.forEach { it.javaClass.getMethod("stop").invoke(it) }

    /** Starts the stand-in server (stubs/server, package-less) and points the settings at it. */
    private fun chatUseCase(serverKey: String, useStream: Int, extraSettings: String = ""): ChatUseCase {
        // Port 0 is passed and the real address is read back with baseUrl. With serverKey
        // "local-test-key" the tests expect a reply, and with "other-key" they expect Error.
        val server = Class.forName("StandInServer").getMethod("start", Int::class.java, String::class.java).invoke(null, 0, serverKey)!!
        servers += server
        val baseUrl = server.javaClass.getMethod("baseUrl").invoke(server)
        val settings = File.createTempFile("remote-config", ".json").apply {
            // extraSettings is raw JSON placed after use_stream, so it has to start with a comma,
            // as in the moderation test.
            writeText("""{"api_base_url":"$baseUrl","use_stream":$useStream$extraSettings}""")
            deleteOnExit()
        }
        System.setProperty("remoteconfig.file", settings.path)
        // The returned task is not awaited, as in the other tests.
        Firebase.remoteConfig.fetchAndActivate()
        // A ChatHistoryDao in which every call returns null, so the chat history is never read
        // from or written to a database.
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatHistoryDao::class.java)) { _, _, _ -> null } as ChatHistoryDao
        val communication = ChatCommunication(MessageMapper(), FirebaseFirestore.getInstance())
        return ChatUseCase(ChatRepositoryImpl(communication, dao, MessageMapper(), ApiServiceForeground.retrofitInstance))
    }

    /** The updates the chat screen collects: up to Success or Error. */
    private fun ChatUseCase.reply(): List<ChatRepository.AiResponse> = runBlocking {
        // Fails the test after 30 s if neither Success nor Error arrives.
        withTimeout(30_000) {
            // transformWhile emits each update before testing it. The Success or Error that ends
            // the flow is therefore the last item in the list, and nothing after it is awaited.
            sendMessage(messages).transformWhile {
                emit(it)
                it !is ChatRepository.Success && it != ChatRepository.Error
            }.toList()
        }
    }

    @Test
    fun conversationGetsItsReplyPlainAndStreamed() {
        // With use_stream 0 the reply comes whole. The cast makes any end other than Success fail
        // here.
        val plain = chatUseCase("local-test-key", useStream = 0).reply().last() as ChatRepository.Success
        val words = messages.flatMap { it.message.split(" ") }.toSet()
        // Each word of the reply must appear in the conversation: "the lake was calm" passes,
        // while any word not found in the three messages fails.
        assertTrue(plain.response.isNotBlank() && plain.response.split(" ").all { it in words })

        val streamed = chatUseCase("local-test-key", useStream = 1).reply()
        // the same request gives the same reply, streamed in pieces
        assertEquals(plain, streamed.last())
        // Each Processing piece must be a prefix of the full reply, so the pieces grow toward it.
        streamed.filterIsInstance<ChatRepository.Processing>().forEach { assertTrue(plain.response.startsWith(it.response)) }
    }

    @Test
    fun moderationFlagsListedWordsAndPassesCleanText() = runBlocking {
        val useCase = chatUseCase("local-test-key", useStream = 0)
        // isPremiumTopic returns both flags at once; "idiot" sets harassment as well as stopWords.
        assertEquals(ModerationResponse(stopWords = true, harassment = true), useCase.isPremiumTopic("you are an idiot"))
        // a category under a compound name ("self-harm")
        assertEquals(ModerationResponse(stopWords = true, harassment = false), useCase.isPremiumTopic("look at this wound"))
        assertEquals(ModerationResponse(stopWords = false, harassment = false), useCase.isPremiumTopic("tell me about the lake"))

        // configured stop words are plain text, dots and brackets included
        val withStopWords = chatUseCase("local-test-key", 0, ""","stop_words":"b.j,(pg","enable_sexual_score_limit":4""")
        // "b.j" is matched as written, dot included.
        assertEquals(ModerationResponse(stopWords = true, harassment = false), withStopWords.isPremiumTopic("what is b.j"))
        // Read as a regex, "b.j" would match "baj", so a false stopWords here shows the word is
        // not treated as a pattern.
        assertEquals(ModerationResponse(stopWords = false, harassment = false), withStopWords.isPremiumTopic("the baj river"))
    }

    @Test
    fun wrongKeyEndsInErrorPath() = runBlocking {
        // With a key the server does not accept, the plain path ends in Error rather than in
        // Success.
        assertEquals(ChatRepository.Error, chatUseCase("other-key", useStream = 0).reply().last())
        // The streamed path ends the same way.
        assertEquals(ChatRepository.Error, chatUseCase("other-key", useStream = 1).reply().last())
        // a failed moderation call hides nothing
        assertEquals(ModerationResponse(stopWords = false, harassment = false), chatUseCase("other-key", 0).isPremiumTopic("you are an idiot"))
    }
}
