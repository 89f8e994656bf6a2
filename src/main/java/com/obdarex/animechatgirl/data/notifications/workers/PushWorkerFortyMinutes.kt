/*
 * Runs as a one-off background job that may show one standard push for a randomly chosen
 * character. doWork picks the character, checks canShowPush, downloads the avatar with Glide,
 * checks again, then closes existing notifications and shows a NotificationWindow. After showing,
 * it records three timestamps in SharedPreferences. The forty-minute stamp feeds this worker's own
 * 400-minute gate, and the general and standard stamps are read by the periodic worker's gates.
 * Factory supplies the network and database dependencies that the constructor needs.
 */
package com.obdarex.animechatgirl.data.notifications.workers

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.factory.ChildWorkerFactory
import com.obdarex.animechatgirl.data.network.ApiServiceBackground
import com.obdarex.animechatgirl.data.notifications.NotificationHelper
import com.obdarex.animechatgirl.data.notifications.NotificationType
import com.obdarex.animechatgirl.data.notifications.NotificationWindow
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.apphud.sdk.Apphud
import com.bumptech.glide.Glide
import javax.inject.Inject

class PushWorkerFortyMinutes(
    context: Context,
    params: WorkerParameters,
    private val apiServiceBackground: ApiServiceBackground,
    private val girlCreateDao: GirlCreateDao,
    private val chatDao: ChatHistoryDao,
) : Worker(context, params) {

    override fun doWork(): Result {
        Log.i("tag_push", "PushWorkerFortyMinutes doWork 1")
        // A null result from selectRandomItem ends the job as success, so WorkManager treats it as
        // finished and does not retry.
        val randomCharacter =
            NotificationHelper.selectRandomItem(App.instance.notificationUseCase.getCharacters())
                ?: return run {
                    Result.success()
                }
        val notificationType = NotificationType.StandardNotification()

        if (!canShowPush(applicationContext)) return Result.success()
        Log.i("tag_push", "PushWorkerFortyMinutesdoWork 2")

        // submit().get() blocks until the image is loaded, which works here because Worker.doWork
        // runs off the main thread. Any load failure also ends as success, with no push and no
        // retry.
        val bitmap: Bitmap = try {
            Glide.with(applicationContext).asBitmap().load(randomCharacter.avatarUrl).submit()
                .get()
        } catch (e: Exception) {
            return Result.success()
        }

        Log.i("tag_push", "PushWorkerFortyMinutes doWork 3")
        // Checks again after the blocking download, so a call, foreground state or subscription
        // that began during the load still suppresses the push.
        if (!canShowPush(applicationContext)) return Result.success()
        Log.i("tag_push", "PushWorkerFortyMinutes doWork 4")

        NotificationHelper.closeAll(applicationContext)
        NotificationWindow(
            context = applicationContext,
            popupModel = notificationType,
            girl = randomCharacter,
            bitmap = bitmap,
            apiServiceBackground = apiServiceBackground,
            girlCreateDao = girlCreateDao,
            chatDao = chatDao,
        ).showPush()
        FirebaseLog.itemEvents("PushWorkerFortyMinutes show_push")
        // These stamps are written only after showPush returns, so a run that exits early leaves
        // all three timers untouched.
        SharedPreferences.setLastStandardPushTimeAsNow()
        SharedPreferences.setLastPushTimeAsNow()
        SharedPreferences.setLastFortyMinutesPushTime()
        return Result.success()
    }

    /**
     * Checks if time has passed from last forty-minutes push
     */
    private fun isTimePassedFromLastPush() =
        System.currentTimeMillis() - SharedPreferences.lastFortyMinutesPushTime > 24_000_000

    /**
     * Checks all conditions to show push windows. Checks for permissions, time and conditions such as user is on phone call or has already premium.
     * @param context Android Context used to check permission status
     * @return Boolean decision should Notification windows be shown or not.
     */
    private fun canShowPush(context: Context): Boolean {
        // runCatching swallows any exception from Apphud so the other checks still run. The return
        // false inside it leaves canShowPush itself, because runCatching is inline.
        runCatching {
            if (Apphud.hasActiveSubscription()) return false
        }
        if (!NotificationHelper.areNotificationsEnabledPrefs()) return false
        if (!NotificationHelper.areNotificationsEnabled(context)) return false
        if (NotificationHelper.isImportanceForeground()) return false
        if (NotificationHelper.isCallState(context)) return false
        if (!NotificationHelper.isDay()) return false
        // The limit is 24_000_000 ms, or 400 minutes. A push stamped at 10:00 keeps this worker
        // silent until after 16:40, and exactly 400 minutes still blocks because the comparison is
        // strict.
        if (!isTimePassedFromLastPush()) return false
        return true
    }

    /**
     * Creates this worker with the injected API service and DAOs. Its constructor takes more than
     * the context and parameters that WorkManager passes by itself.
     */
    class Factory @Inject constructor(
        private val apiServiceBackground: ApiServiceBackground,
        private val girlCreateDao: GirlCreateDao,
        private val chatDao: ChatHistoryDao,
    ) : ChildWorkerFactory {
        override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
            return PushWorkerFortyMinutes(
                context = context,
                params = workerParameters,
                apiServiceBackground = apiServiceBackground,
                girlCreateDao = girlCreateDao,
                chatDao = chatDao,
            )
        }
    }
}
