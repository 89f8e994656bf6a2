/*
 * Builds and posts a custom-layout chat notification for one character, using text produced by a
 * background AI request. showPush runs on a coroutine: it reads recent chat history, sends it with
 * a push prompt through ApiServiceBackground, shows the reply with showPushWithText, stores the
 * reply as a chat message, and raises the character's unread count. The mutable description field
 * carries the reply text into the RemoteViews builders, so it must be set before those views are
 * built. Notification ids and PendingIntent request codes are both derived from the character id,
 * so each character has a single notification slot.
 */
package com.obdarex.animechatgirl.data.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.ListenableWorker
import com.obdarex.animechatgirl.R
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.database.ChatHistoryItemDbo
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.database.toDto
import com.obdarex.animechatgirl.data.network.ApiServiceBackground
import com.obdarex.animechatgirl.data.network.models.inapp.AiRequestBodyDto
import com.obdarex.animechatgirl.data.network.models.inapp.AiResponseDto
import com.obdarex.animechatgirl.data.network.models.inapp.ChatMessageDto
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.obdarex.animechatgirl.presentation.MainActivity
import com.obdarex.animechatgirl.presentation.fragments.billing.other.BillingUtils
import com.obdarex.animechatgirl.presentation.utils.MessageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.Date

/**
 * Each instance is tied to one character; cancel() and the notification id use that character's
 * id.
 */
class NotificationWindow(
    private val context: Context,
    private val popupModel: NotificationType,
    girl: NewGirlEntity,
    private val bitmap: Bitmap,
    private val apiServiceBackground: ApiServiceBackground,
    private val girlCreateDao: GirlCreateDao,
    private val chatDao: ChatHistoryDao
) {
    private val character = girl
    /**
     * Placeholder text that the layouts show until showPushWithText overwrites it with the AI
     * reply.
     */
    private var description: String = "Hello, my sweetie! How are you doing? \uD83D\uDE0A"
    private lateinit var notification: Notification

    companion object {
        private const val GROUP_NAME = "notification_group1"
        private const val CHANNEL_NAME = "notification_channel1"
        val CHANNEL_DESCRIPTION = "Notification1"
        /**
         * Base for notification ids, which are this plus the character id, e.g. id 5 gives
         * 49329386. Posting again for the same character replaces its notification.
         */
        val NOTIFICATION_ID_prefix = 49329381
        val REQUEST_CODE_PENDING_CHAT = 76432_56
    }

    /**
     * Opens MainActivity with the push-to-chat action and the character id, so the activity can
     * route to that chat.
     */
    private fun getActionIntent(): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            action = MainActivity.ACTION_FROM_PUSH_TO_CHAT
            putExtra(MainActivity.KEY_NOTIFICATION_TO_CHAT_ID, character.id)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The request code is offset by the character id so that each character gets its own
        // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras of an existing intent that has
        // the same code.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_PENDING_CHAT + character.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Returns one of 21 string resources, picked at random.
     */
    private fun getPushDescriptionForGirl(context: Context): String {
        return listOf(
            context.getString(R.string.notification_message_1),
            context.getString(R.string.notification_message_2),
            context.getString(R.string.notification_message_3),
            context.getString(R.string.notification_message_4),
            context.getString(R.string.notification_message_5),
            context.getString(R.string.notification_message_6),
            context.getString(R.string.notification_message_7),
            context.getString(R.string.notification_message_8),
            context.getString(R.string.notification_message_9),
            context.getString(R.string.notification_message_10),
            context.getString(R.string.notification_message_11),
            context.getString(R.string.notification_message_12),
            context.getString(R.string.notification_message_13),
            context.getString(R.string.notification_message_14),
            context.getString(R.string.notification_message_15),
            context.getString(R.string.notification_message_16),
            context.getString(R.string.notification_message_17),
            context.getString(R.string.notification_message_18),
            context.getString(R.string.notification_message_19),
            context.getString(R.string.notification_message_20),
            context.getString(R.string.notification_message_21)
        ).random()
    }

    /**
     * Expanded layout: name, current description, a tap target that opens the chat, and the
     * preview bitmap.
     */
    private fun getViews(): RemoteViews =
        RemoteViews(context.packageName, R.layout.notification_big).apply {
            setTextViewText(R.id.title_notif, character.name)
            setTextViewText(R.id.description_notif, description)
            setOnClickPendingIntent(R.id.notificationActivityGoAsk, getActionIntent())
            setImageViewBitmap(R.id.notificationImageGirlPreview, bitmap)
        }

    /**
     * Compact layout: one line of text with the name in bold, lowercased and then passed to
     * BillingUtils.uppercaseFirstChar, followed by ": " and the description. Because the whole
     * string goes through Html.fromHtml, any markup in the description is interpreted.
     */
    private fun getViewsLittle(): RemoteViews =
        RemoteViews(context.packageName, R.layout.notification_little).apply {
            setTextViewText(
                R.id.notificationDescriptionText31,
                Html.fromHtml(
                    "<b>${BillingUtils.uppercaseFirstChar(character.name.lowercase())}</b>" + ": " + description
                )
            )
            setOnClickPendingIntent(R.id.notificationBtnLayoutChat, getActionIntent())
            setImageViewBitmap(R.id.notificationImage31, bitmap)
        }

    private fun showPushWithText(textPush: String) {
        // This must happen before getViews and getViewsLittle, since both read description.
        description = textPush
        val remoteViewsBig = getViews()
        val builder = NotificationCompat.Builder(context, CHANNEL_NAME)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSmallIcon(R.drawable.ic_for_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(getActionIntent())
            .setDefaults(Notification.DEFAULT_ALL)
            .setGroup(GROUP_NAME)
            .setCustomContentView(if (Build.VERSION.SDK_INT >= 31) getViewsLittle() else remoteViewsBig)
            .setCustomBigContentView(remoteViewsBig)
            .setCustomHeadsUpContentView(if (Build.VERSION.SDK_INT >= 31) getViewsLittle() else remoteViewsBig)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(
            CHANNEL_NAME,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = CHANNEL_DESCRIPTION
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            lightColor = Color.BLUE
        }
        // Calling this again with an existing channel id does not recreate the channel, so the
        // importance set on the first call stays in force.
        notificationManager.createNotificationChannel(notificationChannel)
        notification = builder.build()
        Log.i("tag_push", "notify")
        notificationManager.notify(NOTIFICATION_ID_prefix + character.id, notification)
    }

    fun cancel() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes this character's notification using the same id formula as notify.
        notificationManager.cancel(NOTIFICATION_ID_prefix + character.id)
    }

    fun cancel(id: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the notification of any character id, without needing an instance for that
        // character.
        notificationManager.cancel(NOTIFICATION_ID_prefix + id)
    }

    /**
     * Returns at once; the network call, notification and database writes run later on
     * Dispatchers.Default.
     */
    fun showPush() {
        CoroutineScope(Dispatchers.Default).launch {
            // keep only non-empty messages that are meant for the request
            val localChatItems = chatDao.getRecord(character.id.toLong()).filter {
                !it.message.isBlank() && !it.skipItForRequest
            }
            // Sends at most the six newest eligible messages. For example, with 10 eligible
            // messages, the last 6 are kept.
            val lastMessages = if (localChatItems.size > 6)
                localChatItems.takeLast(6) else localChatItems

            val aiMessages = MutableList(size = lastMessages.size, init = {
                lastMessages[it].toDto()
            })
            // The push prompt goes last, after the history, as a user message.
            aiMessages.add(
                ChatMessageDto("user", MessageUtils.preparePromptForPushRequest(character))
            )
            val apiRequestString = RemoteConfigHelper.getOpenAiKey()
            val dtoAiRequest = AiRequestBodyDto(messages = aiMessages)
            val responseNetwork: Response<AiResponseDto>
            // If the request throws, the coroutine ends without a notification or any database
            // change.
            try {
                responseNetwork =
                    apiServiceBackground.sendSingleMessage(apiRequestString, dtoAiRequest)
            } catch (e: Exception) {
                return@launch
            }

            // An unsuccessful HTTP response also ends the coroutine with nothing shown or stored.
            if (!responseNetwork.isSuccessful) {
                ListenableWorker.Result.failure()
                return@launch
            }
            val aiMessageFromConstructor = responseNetwork.body()
            // A null body, null choice or null content becomes an empty string, and that empty
            // text is still shown and stored.
            val aiMessageText = aiMessageFromConstructor?.choices?.get(0)?.message?.content ?: ""

            showPushWithText(aiMessageText)
            val newTime = Date()

            // Saves the reply in the chat history with the current time as its timestamp, so it
            // appears in the conversation.
            val newMessageItem = ChatHistoryItemDbo(
                character.id.toLong(),
                newTime.time,
                aiMessageText,
                false,
                false,
                "",
                1,
                false,
                1,
                false,
                0,
                false
            )
            chatDao.addMessageToHistory(newMessageItem)
            // If the character is not found, the message stays saved but the unread count is not
            // changed.
            val updateGirlUnreadCount = girlCreateDao.getGirlById(character.id) ?: return@launch
            updateGirlUnreadCount.unreadMessageCount = updateGirlUnreadCount.unreadMessageCount + 1
            girlCreateDao.updateGirl(updateGirlUnreadCount)

        }
    }

}
