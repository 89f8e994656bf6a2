/*
 * Checks the chats list built by ChatsViewModel and how ChatsAdapter shows it, over an in-memory
 * Room database filled before each test. Setup loads the built-in characters and adds character
 * 1000 with two unread messages and a premium reply as its last message. The tests then read
 * getChatsList with and without Apphud.paid. The adapter test binds rows by hand into a
 * FrameLayout parent and counts the chat and paywall callbacks. close resets the global
 * Apphud.paid.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats

import android.app.Application
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.apphud.sdk.Apphud
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.FirebaseFirestore
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.mappers.CharacterMapper
import com.obdarex.animechatgirl.data.mappers.MessageMapper
import com.obdarex.animechatgirl.data.network.ApiServiceForeground
import com.obdarex.animechatgirl.data.network.ChatCommunication
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ChatRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.FreeMessageRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.GetCharactersRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl
import com.obdarex.animechatgirl.domain.entities.MessageEntity
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase
import kotlinx.coroutines.runBlocking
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
class ChatsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var viewModel: ChatsViewModel

    @Before
    fun fillChats() = runBlocking {
        // A default FirebaseApp can exist only once per process, so it is created only when none
        // is registered.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build()
        )
        val characters = GetCharactersRepositoryImpl(db.girlCreateDao(), CharacterMapper(), db.chatHistoryDao())
        val chat = ChatUseCase(ChatRepositoryImpl(ChatCommunication(MessageMapper(), FirebaseFirestore.getInstance()), db.chatHistoryDao(), MessageMapper(), ApiServiceForeground.retrofitInstance))
        val appHud = AppHudRepositoryImpl(app, UserRepositoryImpl(app, db.userDao()))
        viewModel = ChatsViewModel(GetCharactersUseCase(characters), AppHudUseCase(appHud), chat,
            FreeMessageUseCase(FreeMessageRepositoryImpl(db.characterFreeMessagesDao()), appHud), characters, db.girlCreateDao())
        // the built-in 999 without messages, and a created girl with two unread messages
        characters.getCharacters()
        characters.insertGirlToDb(NewGirlEntity(1000, "ava", "img/", false, "Mia", NewGirlEntity.RelationShip.BOSS, 5, 5, 5, false, null, unreadMessageCount = 2, createdCharacterTime = 1, behaviour = 5))
        chat.addMessageToChatHistory(MessageEntity(time = 2, message = "hi", sentByUser = true, isMessageRead = true), 1000)
        // This later message, at time 3, is the one the list shows. Because it is a premium topic,
        // it is masked for users without a subscription.
        chat.addMessageToChatHistory(MessageEntity(time = 3, message = "Secret plan", sentByUser = false, isPremiumTopic = true, isMessageRead = false), 1000)
    }

    @After
    fun close() {
        db.close()
        Apphud.paid = false
    }

    @Test
    fun chatsListMasksLockedPremiumTextAndCarriesUnreadCount() = runBlocking {
        val (mia, emily) = viewModel.getChatsList()
        assertEquals(listOf(1000, 999), listOf(mia.character.id, emily.character.id))
        // The mask keeps the space and turns each letter of "Secret plan" into an asterisk: 6 and
        // 4 characters.
        assertEquals("****** ****", mia.lastMessage)
        assertTrue(mia.isPremiumTopic && mia.isOnline && !mia.isFirstChat)
        assertEquals(2, mia.unreadMessageCount)
        // With no messages, the row for 999 shows New photo and counts as a first chat with no
        // unread messages.
        assertEquals("New photo", emily.lastMessage)
        assertTrue(emily.isFirstChat && emily.unreadMessageCount == 0)

        Apphud.paid = true
        val subscribed = viewModel.getChatsList().first()
        assertEquals("Secret plan", subscribed.lastMessage)
        // With a subscription, the premium flag is cleared and the real text shows.
        assertTrue(!subscribed.isPremiumTopic)
    }

    @Test
    fun chatRowsShowUnreadBadgeAndSendLockedPreviewToPaywall() = runBlocking {
        val chats = mutableListOf<Int>()
        var paywall = 0
        // Builds an adapter from a fresh list. The third lambda records chat clicks by character
        // id, and the fifth counts paywall opens.
        suspend fun adapter(showNewGirls: Int) = ChatsAdapter(viewModel.getChatsList(), {}, { chats += it.id }, {}, { paywall++ }, showNewGirls)
        val parent = FrameLayout(app)

        val onlyChats = adapter(0)
        // getChatsList returns two chats, yet itemCount is 1 with showNewGirls at 0 and 2 with it
        // at 2.
        assertEquals(1, onlyChats.itemCount)
        val row = onlyChats.onCreateViewHolder(parent, 0).also { onlyChats.onBindViewHolder(it, 0) }.binding
        assertTrue(row.chatsUnreadMessages.isVisible)
        assertEquals("2", row.chatsUnreadMessages.text.toString())
        // A click on the locked preview's description opens the paywall, and a click on the row
        // opens the chat. Each callback fires once.
        row.chatsCharacterDesc.performClick()
        row.root.performClick()
        assertEquals(1, paywall)
        assertEquals(listOf(1000), chats)

        val withNewGirls = adapter(2)
        assertEquals(2, withNewGirls.itemCount)
        val newGirl = withNewGirls.onCreateViewHolder(parent, 0).also { withNewGirls.onBindViewHolder(it, 1) }.binding
        // The second row has no unread messages, so its badge is hidden.
        assertTrue(!newGirl.chatsUnreadMessages.isVisible)
    }
}
