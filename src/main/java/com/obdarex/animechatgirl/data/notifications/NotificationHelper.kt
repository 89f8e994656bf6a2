/*
 * Bundles the checks and actions that push workers share: cancelling the app's notifications,
 * picking a random character, and reading whether the app is in front, the hour, a phone call, the
 * system and in-app push switches and the orientation. The object keeps no fields, so each method
 * reads the system or the preferences fresh and the calls can come in any order.
 */
package com.obdarex.animechatgirl.data.notifications

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.obdarex.animechatgirl.data.SharedPreferences
import com.obdarex.animechatgirl.domain.entities.NewGirlEntity
import java.util.Calendar

/**
 * The checks and actions the push workers share.
 */
object NotificationHelper {

    /**
     * The raw id gets NOTIFICATION_ID_prefix added, so pass the same raw id the notification was
     * posted under.
     */
    fun close(context: Context, id: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NotificationWindow.NOTIFICATION_ID_prefix + id)
    }

    fun closeAll(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        // After cancelAll, active ids are matched by decimal text, not by value: a prefix "12"
        // would match 12, 1203 and 312 alike.
        val prefix_id = NotificationWindow.NOTIFICATION_ID_prefix.toString()
        notificationManager.activeNotifications.forEach {
            if (it.id.toString().contains(prefix_id)) {
                notificationManager.cancel(it.id)
            }
        }
    }

    /**
     * An empty list gives null. The character with id 999 is returned only when it is the sole
     * entry, so [999, 3, 5] gives 3 or 5.
     */
    fun selectRandomItem(list: List<NewGirlEntity>): NewGirlEntity? {
        if(list.isEmpty()) return null
        val item = list.find { it.id == 999 }
        if (item != null && list.size == 1) return item

        val filteredList = list.filter { it.id != 999 }
        return filteredList.random()
    }

    fun isImportanceForeground(): Boolean {
        val myProcess = ActivityManager.RunningAppProcessInfo()
        // Fills myProcess with this process's state; only IMPORTANCE_FOREGROUND counts, and every
        // lower importance gives false.
        ActivityManager.getMyMemoryState(myProcess)
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    fun isDay(): Boolean {
        val now = Calendar.getInstance()
        val hour24 = now.get(Calendar.HOUR_OF_DAY) // <- length 24
        // HOUR_OF_DAY runs from 0 to 23, so hours 9 through 23 count as day and 0 through 8 as
        // night.
        return hour24 >= 9 && hour24 < 25
    }

    fun isCallState(context: Context): Boolean {
        // On API 31 and up the call state is never read, so this always reports no call there.
        if (Build.VERSION.SDK_INT >= 31) return false

        // A missing telephony service also gives false; only off-hook or ringing count as a call.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return when (manager.callState) {
            TelephonyManager.CALL_STATE_OFFHOOK -> true
            TelephonyManager.CALL_STATE_RINGING -> true
            else -> false
        }
    }

    fun areNotificationsEnabled(context: Context) : Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return manager.areNotificationsEnabled()
    }

    fun isOrientationLandscape(context: Context): Boolean {
        val orientation = context.resources.configuration.orientation
        // Any value but portrait counts, including an undefined orientation.
        return orientation != android.content.res.Configuration.ORIENTATION_PORTRAIT
    }

    // Converts a value in minutes to milliseconds
    fun minutesToMillis(configValue: Long): Long {
        // For example, 15 minutes gives 15 × 60 × 1000 = 900000 ms.
        return configValue * 60 * 1000
    }

    /**
     * The user's own switch for pushes in the app settings.
     */
    fun areNotificationsEnabledPrefs() = SharedPreferences.arePushesEnabled()
}
