/*
 * Shows at most one standard push notification per run, featuring a randomly chosen character, and
 * only when a chain of gating checks passes and more than ten minutes have passed since this
 * worker's own last push. doWork picks the character, runs the gates, loads the avatar bitmap
 * synchronously with Glide, runs the gates again, and then hands everything to NotificationWindow.
 * Spacing between runs depends on the timestamp written to SharedPreferences after each shown
 * push. Every exit returns success, so WorkManager never retries a skipped run.
 */
package com.obdarex.animechatgirl.data.notifications.workers

import android.content.Context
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

class PushWorkerTenMinutes(
    context: Context,
    params: WorkerParameters,
    private val apiServiceBackground: ApiServiceBackground,
    private val girlCreateDao: GirlCreateDao,
    private val chatDao: ChatHistoryDao,
) : Worker(context, params) {

    /**
     * The comparison is strict against 600,000 ms. With a stored time of 1,000,000 and now at
     * 1,600,000 the gap equals the limit and this returns false; one millisecond later it returns
     * true.
     */
    private fun isTimePassedFromLastPush(): Boolean {
        return System.currentTimeMillis() - SharedPreferences.lastTenMinutesPushTime > 10 * 60 * 1000
    }

    private fun canShowPush(context: Context): Boolean {
        // If the subscription lookup throws, the exception is swallowed and the remaining checks
        // run as if there were no active subscription.
        try {
            if (Apphud.hasActiveSubscription()) {
                return false
            }
        } catch (_: Exception) {

        }
        // The checks run in order and the first failing one vetoes the push, so the time gap is
        // only consulted once every other gate has passed.
        if (!NotificationHelper.areNotificationsEnabledPrefs()) return false
        if (!NotificationHelper.areNotificationsEnabled(context)) return false
        if (NotificationHelper.isImportanceForeground()) return false
        if (NotificationHelper.isCallState(context)) return false
        if (!NotificationHelper.isDay()) return false
        if (!isTimePassedFromLastPush()) return false
        return true
    }

    override fun doWork(): Result {

        Log.i("tag_push", "PushWorkerTenMinutes doWork 1")
        // When selectRandomItem yields null, the run ends without a push and without touching any
        // timestamp.
        val girl = NotificationHelper.selectRandomItem(
            App.instance.notificationUseCase.getCharacters()
        ) ?: return Result.success()
        val notificationType = NotificationType.StandardNotification()
        if (!canShowPush(applicationContext)) return Result.success()
        Log.i("tag_push", "PushWorkerTenMinutes doWork 2")
        // get() blocks until the avatar is loaded, which is acceptable because doWork runs off the
        // main thread. Any load failure ends the run quietly as a success.
        val bitmap = try {
            Glide.with(applicationContext)
                .asBitmap()
                .load(girl.avatarUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            return Result.success()
        }
        Log.i("tag_push", "PushWorkerTenMinutes doWork 3")
        // The gates are checked again because the blocking load can take long enough for call,
        // foreground or subscription state to change.
        if (!canShowPush(applicationContext)) return Result.success()
        Log.i("tag_push", "PushWorkerTenMinutes doWork 4")
        NotificationHelper.closeAll(applicationContext)
        NotificationWindow(
            applicationContext,
            notificationType,
            girl,
            bitmap,
            apiServiceBackground,
            girlCreateDao,
            chatDao
        ).showPush()
        FirebaseLog.itemEvents("PushWorkerTenMinutes show_push")
        // Timestamps are written only after showPush. The ten-minute one is what
        // isTimePassedFromLastPush reads on the next run.
        SharedPreferences.setLastStandardPushTimeAsNow()
        SharedPreferences.setLastPushTimeAsNow()
        SharedPreferences.setLastTenMinutesPushTime()

        return Result.success()
    }

    /**
     * WorkManager's default factory can only pass context and parameters, so this injected factory
     * supplies the API service and both DAOs when the worker is built.
     */
    class Factory @Inject constructor(
        private val apiServiceBackground: ApiServiceBackground,
        private val girlCreateDao: GirlCreateDao,
        private val chatDao: ChatHistoryDao,
    ) : ChildWorkerFactory {
        override fun create(
            context: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker {
            return PushWorkerTenMinutes(
                context,
                workerParameters,
                apiServiceBackground,
                girlCreateDao,
                chatDao
            )
        }
    }
}
