/*
 * Runs the same push pipeline as the ten-minute worker, but enforces a two-minute gap using its
 * own stored timestamp. doWork selects a character, gates the push, blocks on a Glide bitmap load,
 * gates again, clears earlier notifications and shows a standard notification through
 * NotificationWindow. After a shown push it records the standard, general and two-minute times,
 * and the last of these feeds the next run's gap check. All paths report success, so skipped runs
 * are not retried.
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

class PushWorkerTwoMinutes(
    context: Context,
    params: WorkerParameters,
    private val apiServiceBackground: ApiServiceBackground,
    private val girlCreateDao: GirlCreateDao,
    private val chatDao: ChatHistoryDao,
) : Worker(context, params) {

    private fun isTimePassedFromLastPush(): Boolean {
        // The comparison is strict against 120,000 ms. A stored time of 5,000,000 and now at
        // 5,120,000 gives exactly 120,000, which returns false.
        return System.currentTimeMillis() - SharedPreferences.lastTwoMinutesPushTime > 2 * 60 * 1000
    }

    private fun canShowPush(context: Context): Boolean {
        // A throwing subscription lookup is ignored, so the gating falls through to the
        // notification checks instead of blocking the push.
        try {
            if (Apphud.hasActiveSubscription()) {
                return false
            }
        } catch (_: Exception) {

        }
        if (!NotificationHelper.areNotificationsEnabledPrefs()) return false
        if (!NotificationHelper.areNotificationsEnabled(context)) return false
        if (NotificationHelper.isImportanceForeground()) return false
        if (NotificationHelper.isCallState(context)) return false
        if (!NotificationHelper.isDay()) return false
        // The gap check comes last, after every environment check has already passed.
        if (!isTimePassedFromLastPush()) return false
        return true
    }

    override fun doWork(): Result {

        Log.i("tag_push", "PushWorkerTwoMinutes doWork 1")
        // With no selectable character, the worker returns early and leaves all stored push times
        // untouched.
        val girl = NotificationHelper.selectRandomItem(
            App.instance.notificationUseCase.getCharacters()
        ) ?: return Result.success()
        if (!canShowPush(applicationContext)) return Result.success()
        Log.i("tag_push", "PushWorkerTwoMinutesdoWork 2")
        // The blocking get() waits for the avatar. Any exception during the load skips the push
        // and still reports success.
        val bitmap = try {
            Glide.with(applicationContext)
                .asBitmap()
                .load(girl.avatarUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            return Result.success()
        }
        Log.i("tag_push", "PushWorkerTwoMinutes doWork 3")
        // This repeats the gate because conditions may have changed while the bitmap was loading.
        if (!canShowPush(applicationContext)) return Result.success()
        Log.i("tag_push", "PushWorkerTwoMinutes doWork 4")
        NotificationHelper.closeAll(applicationContext)

        NotificationWindow(
            applicationContext,
            NotificationType.StandardNotification(),
            girl,
            bitmap,
            apiServiceBackground,
            girlCreateDao,
            chatDao
        ).showPush()
        FirebaseLog.itemEvents("PushWorkerTwoMinutes show_push")
        // These run only after showPush. setLastTwoMinutesPushTime is the value
        // isTimePassedFromLastPush compares against next time.
        SharedPreferences.setLastStandardPushTimeAsNow()
        SharedPreferences.setLastPushTimeAsNow()
        SharedPreferences.setLastTwoMinutesPushTime()
        return Result.success()
    }

    /**
     * This factory carries the injected dependencies that WorkManager's plain constructor path
     * cannot supply, and builds a fresh worker on each create call.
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
            return PushWorkerTwoMinutes(
                context,
                workerParameters,
                apiServiceBackground,
                girlCreateDao,
                chatDao
            )
        }
    }
}
