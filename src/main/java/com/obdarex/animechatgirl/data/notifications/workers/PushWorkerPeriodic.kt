/*
 * Shows a standard push for a random character on a repeating schedule, and holds the scheduling
 * helpers for this and the other push workers. doWork follows the same path as the forty-minute
 * worker: pick a character, check, download the avatar (blocking), check again, close old
 * notifications, show, then stamp the general and standard push times. Its gate adds two timing
 * rules to the shared checks: ten minutes since any push, and a remotely configured interval since
 * the last standard push. The companion object enqueues the 15-minute periodic job, the delayed
 * one-shot workers under unique names, and a test run.
 */
package com.obdarex.animechatgirl.data.notifications.workers

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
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
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.apphud.sdk.Apphud
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PushWorkerPeriodic(
    context: Context,
    params: WorkerParameters,
    private val apiServiceBackground: ApiServiceBackground,
    private val girlCreateDao: GirlCreateDao,
    private val chatDao: ChatHistoryDao,
) : Worker(context, params) {


    override fun doWork(): Result {
        Log.i("tag_push", "doWork 1")
        // Without a character there is nothing to show, so the run ends as success and the
        // periodic schedule simply tries again next time.
        val randomCharacter =
            NotificationHelper.selectRandomItem(App.instance.notificationUseCase.getCharacters())
                ?: return run {
                    Result.success()
                }
        val popupModel = NotificationType.StandardNotification()

        if (!canShowPush(applicationContext, popupModel)) return Result.success()
        Log.i("tag_push", "doWork 2")

        // The blocking get runs off the main thread. A failure ends this run quietly and leaves
        // the next period to try again.
        val bitmap: Bitmap = try {
            Glide.with(applicationContext).asBitmap().load(randomCharacter.avatarUrl).submit()
                .get()
        } catch (e: Exception) {
            return Result.success()
        }

        Log.i("tag_push", "doWork 3")
        // Checks again after the download, because conditions such as a phone call may have
        // changed while the image was loading.
        if (!canShowPush(applicationContext, popupModel)) return Result.success()
        Log.i("tag_push", "doWork 4")

        NotificationHelper.closeAll(applicationContext)
        NotificationWindow(
            context = applicationContext,
            popupModel = popupModel,
            girl = randomCharacter,
            bitmap = bitmap,
            apiServiceBackground = apiServiceBackground,
            girlCreateDao = girlCreateDao,
            chatDao = chatDao,
        ).showPush()
        FirebaseLog.itemEvents("show_push")
        // Only the general and standard times are stamped here. So this worker never holds back
        // the forty-minute worker's own gate, while a forty-minute push does hold back this one.
        SharedPreferences.setLastStandardPushTimeAsNow()
        SharedPreferences.setLastPushTimeAsNow()
        return Result.success()
    }


    /**
     * Checks if time has passed from last push for specific Notification details
     */
    private fun isTimePassedForDefaultPush(popupModel: NotificationType) = when (popupModel) {
        is NotificationType.StandardNotification -> System.currentTimeMillis() - SharedPreferences.getLastStandardPushTime() > NotificationHelper.minutesToMillis(RemoteConfigHelper.alarmNotificationMinutes)
        else -> true
    }

    /**
     * Checks if time has passed from last push for any push
     */
    private fun isTimePassedFromLastPush() =
        System.currentTimeMillis() - SharedPreferences.lastPushTime > 10 * 60 * 1000

    /**
     * Checks all conditions to show push windows. Checks for permissions, time and conditions such as user is on phone call or has already premium.
     * @param context Android Context used to check permission status
     * @param popupModel PopupModel used to check remote configs for ignore time restrictions depending on Notification details type.
     * @return Boolean decision should Notification windows be shown or not.
     */
    private fun canShowPush(context: Context, popupModel: NotificationType): Boolean {
        // Exceptions from Apphud are swallowed and checking continues. The inner return false
        // exits canShowPush directly, because runCatching is inline.
        runCatching {
            if (Apphud.hasActiveSubscription()) return false
        }
        if (!NotificationHelper.areNotificationsEnabledPrefs()) return false
        if (!NotificationHelper.areNotificationsEnabled(context)) return false
        if (NotificationHelper.isImportanceForeground()) return false
        if (NotificationHelper.isCallState(context)) return false
        if (!NotificationHelper.isDay()) return false
        // Ten minutes is 10 * 60 * 1000 = 600,000 ms. Any push that stamps lastPushTime, including
        // the forty-minute one, keeps this gate shut for that long.
        if (!isTimePassedFromLastPush()) return false
        // For a StandardNotification, alarmNotificationMinutes must have passed since the last
        // standard push. With 60, for example, a standard push 59 minutes ago blocks this one.
        // Other types pass this check.
        if (!isTimePassedForDefaultPush(popupModel)) return false
        return true
    }

    /**
     * Builds the worker with the injected dependencies, which its multi-argument constructor
     * requires.
     */
    class Factory @Inject constructor(
        private val apiServiceBackground: ApiServiceBackground,
        private val girlCreateDao: GirlCreateDao,
        private val chatDao: ChatHistoryDao,
    ) : ChildWorkerFactory {
        override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
            return PushWorkerPeriodic(
                context = context,
                params = workerParameters,
                apiServiceBackground = apiServiceBackground,
                girlCreateDao = girlCreateDao,
                chatDao = chatDao,
            )
        }
    }

    companion object {
        /**
         * These are tags attached to the one-shot requests below, and they are distinct from the
         * unique work names used to enqueue them.
         */
        const val TEN_MINUTES_WORKER_ID = "ten_minutes_work_request_id"
        const val FORTY_MINUTES_WORKER_ID = "forty_minutes_work_request_id"
        const val TWO_MINUTES_WORKER_ID = "two_minutes_work_request_id"
        fun runPeriodic(context: Context) {
            Log.i("tag_push", "runPeriodic")
            // WorkManager.initialize must not run twice, so it is called only when no instance
            // exists yet, using a default configuration.
            if(!WorkManager.isInitialized()) {
                WorkManager.initialize(context, Configuration.Builder().build())
            }
            // Fifteen minutes is WorkManager's minimum periodic interval. The first run waits 30
            // seconds.
            val request = PeriodicWorkRequestBuilder<PushWorkerPeriodic>(
                15,
                TimeUnit.MINUTES,
            ).setInitialDelay(30, TimeUnit.SECONDS).build()
            // KEEP leaves an already scheduled NOTIFICATION_WORK_1 untouched, so calling this
            // repeatedly does not reset its timing.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "NOTIFICATION_WORK_1",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )

        }

        fun runTwoMinuteWorker(context: Context){
            // Posting to the main looper runs the scheduling later on the main thread rather than
            // inline in the caller.
            Handler(Looper.getMainLooper()).post {
                Log.i("tag_push", TWO_MINUTES_WORKER_ID)
                val twoMinuteWorkRequest = OneTimeWorkRequestBuilder<PushWorkerTwoMinutes>()
                    .setInitialDelay(2, TimeUnit.MINUTES)
                    .addTag(TWO_MINUTES_WORKER_ID)
                    .build()
                // KEEP on work_2_min ignores this request while an earlier one is still pending,
                // so repeated calls do not push the two-minute delay further back.
                WorkManager.getInstance(context).beginUniqueWork(
                    "work_2_min",
                    ExistingWorkPolicy.KEEP,
                    twoMinuteWorkRequest,
                ).enqueue()
            }
        }

        fun runTenMinuteWorker(context: Context) {
            Handler(Looper.getMainLooper()).post {
                Log.i("tag_push", TEN_MINUTES_WORKER_ID)
                val tenMinuteWorkRequest = OneTimeWorkRequestBuilder<PushWorkerTenMinutes>()
                    .setInitialDelay(10, TimeUnit.MINUTES)
                    .addTag(TEN_MINUTES_WORKER_ID)
                    .build()
                // Same rule as above: a pending work_10_min run makes this request a no-op.
                WorkManager.getInstance(context).beginUniqueWork(
                    "work_10_min",
                    ExistingWorkPolicy.KEEP,
                    tenMinuteWorkRequest,
                ).enqueue()
            }
        }
        fun runFortyMinuteWorker(context: Context) {
            Handler(Looper.getMainLooper()).post {
                Log.i("tag_push", FORTY_MINUTES_WORKER_ID)
                val fortyMinuteWorkRequest = OneTimeWorkRequestBuilder<PushWorkerFortyMinutes>()
                    .setInitialDelay(40, TimeUnit.MINUTES)
                    .addTag(FORTY_MINUTES_WORKER_ID)
                    .build()
                // A pending work_40_min run makes this request a no-op, so the forty-minute delay
                // counts from the first call.
                WorkManager.getInstance(context).beginUniqueWork(
                    "work_40_min",
                    ExistingWorkPolicy.KEEP,
                    fortyMinuteWorkRequest,
                ).enqueue()
            }
        }


        /**
         * Schedules an extra run of the periodic worker 10 seconds (10_000 ms) later. Each call
         * adds another run because this work is not unique, and each run still passes through
         * canShowPush, so it may show nothing.
         */
        fun test(context: Context){
            Toast.makeText(context, "Show push in 10s", Toast.LENGTH_SHORT).show()
            Log.i("tag_push", "test")
            Handler(Looper.getMainLooper()).postDelayed({
                WorkManager.getInstance(context).enqueue(OneTimeWorkRequestBuilder<PushWorkerPeriodic>().apply {
                    // Requests expedited execution and falls back to ordinary work when the
                    // expedited quota is used up.
                    setExpedited(
                        OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                    )
                }.build())
            }, 10_000)

        }

    }

}
