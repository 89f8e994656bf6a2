package com.obdarex.animechatgirl.data.notifications

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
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
import com.obdarex.animechatgirl.data.utils.FirebaseLog
import com.obdarex.animechatgirl.data.utils.RemoteConfigHelper
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import com.apphud.sdk.Apphud
import com.bumptech.glide.Glide
import java.util.Calendar
import java.util.concurrent.TimeUnit

class PushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        private const val WORK_NAME = "NOTIFICATION_WORK_1"

        private const val REAL_TIME_BETWEEN_NOTIFICATIONS = 10 * 60 * 1000

        private const val DEBUG_TIME_BETWEEN_ALL_NOTIFICATIONS = 30 * 1000
        private const val DEBUG_TIME_BETWEEN_STANDARD_NOTIFICATIONS = 1 * 60 * 1000

        fun runPeriodic(context: Context) {
            Log.i("tag_push", "runPeriodic")
            if (!WorkManager.isInitialized())
                WorkManager.initialize(context, Configuration.Builder().build())

            val repeatingRequest = PeriodicWorkRequestBuilder<PushWorker>(
                15, TimeUnit.MINUTES)
                .setInitialDelay(30, TimeUnit.SECONDS)
                .build()
            // KEEP leaves an already scheduled chain untouched, so repeated calls do not reset its
            // timing.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, repeatingRequest)
        }

        fun test(context: Context) {
            Toast.makeText(context, "Show push in 10s", Toast.LENGTH_SHORT).show()
            Log.i("tag_push", "test")
            Handler(Looper.getMainLooper()).postDelayed({
                // When the expedited quota is used up, the request runs as ordinary work instead.
                val workRequest = OneTimeWorkRequestBuilder<PushWorker>().setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
                WorkManager.getInstance(context).enqueue(workRequest)
            }, 10000)
        }

        fun close(context: Context, id: Int) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NotificationWindow.NOTIFICATION_ID_prefix + id)
        }

        fun closeAll(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()

            val prefix_id = NotificationWindow.NOTIFICATION_ID_prefix.toString()
            notificationManager.activeNotifications.forEach {
                // Matches any active id whose decimal form contains the prefix digits.
                if (it.id.toString().contains(prefix_id)) {
                    notificationManager.cancel(it.id)
                }
            }
        }
    }

    override fun doWork(): Result {
        Log.i("tag_push", "doWork 1")

        // An empty character list ends the run as success, with no retry.
        val selectedItem = selectRandomItem(App.instance.notificationUseCase.getCharacters()) ?: return Result.success()
        val type = NotificationType.StandardNotification()

        if (!canShowPush(applicationContext, type)) return Result.success()

        Log.i("tag_push", "doWork 2")

        val bitmap: Bitmap
        try {
            bitmap = Glide.with(applicationContext)
                .asBitmap()
                .load(selectedItem.avatarUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            // A failed avatar load still reports success, so WorkManager does not retry; the next
            // periodic run picks a new item.
            return Result.success()
        }

        Log.i("tag_push", "doWork 3")

        // The image download can take a while, so every condition is checked again before showing
        // in case the app, call state or timestamps changed meanwhile.
        if (!canShowPush(applicationContext, type)) return Result.success()

        Log.i("tag_push", "doWork 4")

        // Clears earlier notifications so only the new one stays visible.
        closeAll(applicationContext)
        NotificationWindow(applicationContext, type, selectedItem, bitmap).showPush()
        FirebaseLog.itemEvents("show_push")
        // Both stamps are set: the standard one gates the remote-config interval, the general one
        // the 10-minute floor.
        SharedPreferences.setLastStandardPushTimeAsNow()
        SharedPreferences.setLastPushTimeAsNow()

        return Result.success()
    }

    private fun canShowPush(context: Context, notification: NotificationType): Boolean {
        // Errors from Apphud are swallowed and treated as no active subscription.
        try {
            if (Apphud.hasActiveSubscription())
                return false
        } catch (_: Exception) {
        }

        if (!areNotificationsEnabled()) {
            return false
        }

        if (isImportanceForeground()) {
            return false
        }

        if (isCallState(context)) {
            return false
        }

        if (!isDay()) {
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

    /**
     * The item with id 999 is returned only when it is the sole entry; otherwise it is excluded
     * from the random pick.
     */
    private fun selectRandomItem(list: List<NewGirlEntity>): NewGirlEntity? {
        if(list.isEmpty()) return null
        val item = list.find { it.id == 999 }
        if (item != null && list.size == 1) return item

        val filteredList = list.filter { it.id != 999 }
        return filteredList.random()
    }

    private fun isImportanceForeground(): Boolean {
        val myProcess = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(myProcess)
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun isDay(): Boolean {
        val now = Calendar.getInstance()
        val hour24 = now.get(Calendar.HOUR_OF_DAY) // <- length 24
        // HOUR_OF_DAY ranges 0–23, so only hours 0 to 8 are rejected.
        return hour24 >= 9 && hour24 < 25
    }

    private fun isCallState(context: Context): Boolean {
        // On API 31 and above the call check is skipped and reported as no call.
        if (Build.VERSION.SDK_INT >= 31) return false

        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return when (manager.callState) {
            TelephonyManager.CALL_STATE_OFFHOOK -> true
            TelephonyManager.CALL_STATE_RINGING -> true
            else -> false
        }
    }

    private fun areNotificationsEnabled() : Boolean {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.areNotificationsEnabled()
    }

    private fun isOrientationLandscape(): Boolean {
        val orientation = applicationContext.resources.configuration.orientation
        return orientation != android.content.res.Configuration.ORIENTATION_PORTRAIT
    }

    private fun isTimePassedFromLastPush(): Boolean {
        val diff = System.currentTimeMillis() - SharedPreferences.lastPushTime
        // 10 * 60 * 1000 = 600,000 ms; exactly ten minutes is still too soon.
        return diff > REAL_TIME_BETWEEN_NOTIFICATIONS
    }

    private fun isTimePassedForDefaultPush(popupModel: NotificationType): Boolean {
        if (popupModel is NotificationType.StandardNotification) {
            // A config value of 30 gives 30 * 60 * 1000 = 1,800,000 ms.
            val minsToMillis = remoteConfigToMinutes(RemoteConfigHelper.alarmNotificationMinutes)
            val diff = System.currentTimeMillis() - SharedPreferences.lastStandardPushTime
            return diff > minsToMillis
        }
        return true
    }

    // Converts a value in minutes to milliseconds
    private fun remoteConfigToMinutes(configValue: Long): Long {
        return configValue * 60 * 1000
    }

}
