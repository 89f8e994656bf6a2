/*
 * Shows a background notification about a randomly chosen character, run through WorkManager.
 * runPeriodic registers one unique periodic job, and test enqueues a single run after a short
 * delay. Each run goes through doWork: it picks a character, checks canShowPush, downloads the
 * avatar, checks again, then shows a NotificationWindow. It then records the push times in
 * SharedPreferences, which the interval checks of later runs read.
 */
package com.obdarex.animechatgirl.data.notifications

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.network.ApiServiceBackground
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.apphud.sdk.Apphud
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit

class PushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        private const val WORK_NAME = "NOTIFICATION_WORK_1"

        /**
         * Minimum gap in milliseconds after the last push of any type: 10 minutes, or 600000 ms.
         */
        private const val REAL_TIME_BETWEEN_NOTIFICATIONS = 10 * 60 * 1000

        private const val DEBUG_TIME_BETWEEN_ALL_NOTIFICATIONS = 30 * 1000
        private const val DEBUG_TIME_BETWEEN_STANDARD_NOTIFICATIONS = 1 * 60 * 1000

        fun runPeriodic(context: Context) {
            Log.i("tag_push", "runPeriodic")
            // Initializing again when WorkManager is already set up would throw, so this happens
            // only when it is not.
            if (!WorkManager.isInitialized())
                WorkManager.initialize(context, Configuration.Builder().build())

            val repeatingRequest = PeriodicWorkRequestBuilder<PushWorker>(
                15, TimeUnit.MINUTES)
                .setInitialDelay(30, TimeUnit.SECONDS)
                .build()
            // KEEP leaves any job already queued under WORK_NAME untouched, so repeated calls do
            // not reset its schedule.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, repeatingRequest)
        }

        fun test(context: Context) {
            Toast.makeText(context, "Show push in 10s", Toast.LENGTH_SHORT).show()
            Log.i("tag_push", "test")
            // After 10000 ms an expedited one-time run is enqueued; when the expedited quota is
            // used up it runs as ordinary work instead.
            Handler(Looper.getMainLooper()).postDelayed({
                val workRequest = OneTimeWorkRequestBuilder<PushWorker>().setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
                WorkManager.getInstance(context).enqueue(workRequest)
            }, 10000)
        }

    }

    override fun doWork(): Result {
        Log.i("tag_push", "doWork 1")

        // No character means nothing to show, and returning success keeps WorkManager from
        // retrying.
        val selectedItem = NotificationHelper.selectRandomItem(App.instance.notificationUseCase.getCharacters()) ?: return Result.success()
        val type = NotificationType.StandardNotification()

        // This check runs before the download so that no network call is made when a push would be
        // refused anyway.
        if (!canShowPush(applicationContext, type)) return Result.success()

        Log.i("tag_push", "doWork 2")

        val bitmap: Bitmap
        try {
            // get() blocks the worker thread until the image loads; on failure the run still
            // reports success and is not retried.
            bitmap = Glide.with(applicationContext)
                .asBitmap()
                .load(selectedItem.avatarUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            return Result.success()
        }

        Log.i("tag_push", "doWork 3")

        // The checks run again because the state may have changed while the image was downloading.
        if (!canShowPush(applicationContext, type)) return Result.success()

        Log.i("tag_push", "doWork 4")

        NotificationHelper.closeAll(applicationContext)
        val db = AppDatabase.getInstance(applicationContext)
        NotificationWindow(applicationContext, type, selectedItem, bitmap, ApiServiceBackground.retrofitInstance, db.girlCreateDao(), db.chatHistoryDao()).showPush()
        FirebaseLog.itemEvents("show_push")
        // Both timestamps feed the interval checks of the next run.
        SharedPreferences.setLastStandardPushTimeAsNow()
        SharedPreferences.setLastPushTimeAsNow()

        return Result.success()
    }

    /**
     * Returns false at the first failed condition; an exception from Apphud is ignored and treated
     * as no active subscription.
     */
    private fun canShowPush(context: Context, notification: NotificationType): Boolean {
        try {
            if (Apphud.hasActiveSubscription())
                return false
        } catch (_: Exception) {
        }

        if (!NotificationHelper.areNotificationsEnabled(applicationContext)) {
            return false
        }

        if (NotificationHelper.isImportanceForeground()) {
            return false
        }

        if (NotificationHelper.isCallState(context)) {
            return false
        }

        if (!NotificationHelper.isDay()) {
            return false
        }

        if (!isTimePassedFromLastPush()) {
            return false
        }

        if (!isTimePassedForDefaultPush(notification)) {
            return false
        }

        return true
    }

    private fun isTimePassedFromLastPush(): Boolean {
        val diff = System.currentTimeMillis() - SharedPreferences.lastPushTime
        // The comparison is strict: a push 540000 ms ago gives false, and one 600001 ms ago gives
        // true.
        return diff > REAL_TIME_BETWEEN_NOTIFICATIONS
    }

    private fun isTimePassedForDefaultPush(popupModel: NotificationType): Boolean {
        if (popupModel is NotificationType.StandardNotification) {
            // The minimum gap for standard pushes comes from remote config in minutes; other
            // notification types skip this check.
            val minsToMillis = NotificationHelper.minutesToMillis(RemoteConfigHelper.alarmNotificationMinutes)
            val diff = System.currentTimeMillis() - SharedPreferences.getLastStandardPushTime()
            return diff > minsToMillis
        }
        return true
    }

}
