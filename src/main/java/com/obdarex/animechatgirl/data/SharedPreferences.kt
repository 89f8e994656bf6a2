/*
 * Keeps app-wide flags, counters and timestamps in one private SharedPreferences store, exposed as
 * static companion accessors for pushes, gifts, avatars, free coins, custom girls and session
 * tracking. Every read and write goes through the prefs getter, which fetches the store from
 * App.instance on each access, so App.instance must be set before any call. Writes use apply(), so
 * they reach disk asynchronously while a read straight afterwards already sees the new value in
 * memory. Some flag keys carry the current session number as a suffix, so their results depend on
 * sessionNumber at the moment of the call.
 */
package com.obdarex.animechatgirl.data

import android.content.Context
import com.obdarex.animechatgirl.App
import java.util.Calendar

class SharedPreferences {
    companion object {
        private const val HAVE_ASKED_NOTIF_IN_SESSION = "HAVE_ASKED_NOTIF_IN_SESSION"
        private const val KEY_TIME_PASSED_AVATAR = "KEY_TIME_PASSED_AVATAR"
        private const val KEY_PREVIOUS_MAIN_ITEM_ANIM = "KEY_PREVIOUS_MAIN_ITEM_ANIM"
        private const val KEY_DONT_RECEIVE_GIFT_ANYMORE = "KEY_DONT_RECEIVE_GIFT_ANYMORE"
        private const val KEY_NUMBER_OF_CREATED_GIRL = "KEY_NUMBER_OF_CREATED_GIRL"
        private const val KEY_COUNT_LIMIT_CREATE_CUSTOM_GIRL =
            "KEY_COUNT_LIMIT_CREATE_CUSTOM_GIRL"
        private const val KEY_COUNT_OF_FREE_AVATAR = "KEY_COUNT_OF_FREE_AVATAR"
        private const val KEY_PUSHES_ENABLED = "KEY_PUSHES_ENABLED"
        private const val KEY_LAST_VISIT_TIME = "KEY_LAST_VISIT_TIME"
        private const val KEY_LAST_PUSH_TIME = "KEY_LAST_PUSH_TIME"
        private const val KEY_LAST_FORTY_MINUTES_PUSH_TIME =
            "KEY_LAST_FORTY_MINUTES_PUSH_TIME"
        private const val KEY_LAST_TEN_MINUTES_PUSH_TIME = "KEY_LAST_TEN_MINUTES_PUSH_TIME"
        private const val KEY_LAST_TWO_MINUTES_PUSH_TIME = "KEY_LAST_TWO_MINUTES_PUSH_TIME"
        private const val KEY_LAST_STANDARD_PUSH_TIME = "KEY_LAST_STANDARD_PUSH_TIME"
        private const val KEY_CUSTOM_ROLE = "KEY_CUSTOM_ROLE"
        private const val KEY_WAS_CUSTOM_GIRLS_VISITED = "KEY_WAS_CUSTOM_GIRLS_VISITED"
        private const val KEY_WAS_DEFAULT_GIRLS_VISITED = "KEY_WAS_DEFAULT_GIRLS_VISITED"
        private const val KEY_FREE_COINS_TIME = "FREE_COINS_TIME"

        private const val KEY_SESSION_OPEN_MAIN_WITHOUT_NOTIFICATION_DIALOG =
            "KEY_SESSION_OPEN_MAIN_WITHOUT_NOTIFICATION_DIALOG"
        private const val KEY_SESSION_NUMBER = "KEY_SESSION_NUMBER"
        private const val KEY_WAS_CREATE_BABE_TIP_SHOWED = "KEY_WAS_CREATE_BABE_TIP_SHOWED"

        /**
         * A getter rather than a stored field, so the store is looked up on every access; Android
         * returns the same instance for the same name within one process.
         */
        private val prefs
            get() = App.instance.getSharedPreferences("private_prefs", Context.MODE_PRIVATE)

        fun arePushesEnabled(): Boolean {
            // Pushes count as enabled until a false value has been written.
            return prefs.getBoolean(KEY_PUSHES_ENABLED, true)
        }

        fun setPushesEnabled(enabled: Boolean) {
            prefs.edit().putBoolean(KEY_PUSHES_ENABLED, enabled).apply()
        }

        fun dontReceiveGiftAnymore(): Boolean {
            return prefs.getBoolean(KEY_DONT_RECEIVE_GIFT_ANYMORE, false)
        }

        fun setDontReceiveGiftAnymore(dontReceive: Boolean) {
            prefs.edit().putBoolean(KEY_DONT_RECEIVE_GIFT_ANYMORE, dontReceive).apply()
        }

        fun setCreateBabeTipShowedInThisSession() {
            // The key is the base name with the session number appended, so session 3 writes
            // "KEY_WAS_CREATE_BABE_TIP_SHOWED3", and after sessionNumber changes the tip reads as
            // not shown again.
            prefs.edit().putBoolean(KEY_WAS_CREATE_BABE_TIP_SHOWED + sessionNumber, true).apply()
        }

        fun wasCreateBabeTipShowedInThisSession(): Boolean {
            return prefs.getBoolean(KEY_WAS_CREATE_BABE_TIP_SHOWED + sessionNumber, false)
        }

        /**
         * Unlike the create-tip flag, the caller passes the session explicitly, and the Int is
         * appended to the key in the same way.
         */
        fun setHaveAskedNotifInSession(session: Int) {
            prefs.edit().putBoolean(HAVE_ASKED_NOTIF_IN_SESSION + session, true).apply()
        }

        fun getHaveAskedNotifInSession(session: Int): Boolean {
            return prefs.getBoolean(HAVE_ASKED_NOTIF_IN_SESSION + session, false)
        }

        fun setTimePassedAvatar() {
            // Stores only the day of the year, not an absolute time: 31 December stores 365 (366
            // in a leap year) and 1 January stores 1.
            prefs.edit().putLong(KEY_TIME_PASSED_AVATAR, Calendar.getInstance()[Calendar.DAY_OF_YEAR].toLong()).apply()
        }

        fun setFreeCoinsTime() {
            prefs.edit()
                .putLong(KEY_FREE_COINS_TIME, System.currentTimeMillis())
                .apply()
        }

        // Stored time plus 8 hours
        fun getFreeCoinsTime(): Long {
            // 60 * 60 * 1000 * 8 is 28,800,000 ms, which fits in Int before it is widened to Long
            // by the addition; when nothing was stored the result is 28,800,000, eight hours after
            // the epoch.
            return prefs.getLong(KEY_FREE_COINS_TIME, 0) + 60 * 60 * 1000 * 8
        }

        fun getTimePassedAvatar(): Long {
            return prefs.getLong(KEY_TIME_PASSED_AVATAR, 0)
        }

        /**
         * The JvmName annotations give these getters JVM names that differ from
         * getTimePassedAvatar and getFreeCoinsTime above, which would otherwise clash with the
         * generated getters of the same signature.
         */
        @get:JvmName("timePassedAvatarValue") val timePassedAvatar get() = getTimePassedAvatar()
        @get:JvmName("freeCoinsTimeValue") val freeCoinsTime get() = getFreeCoinsTime()

        /**
         * The setter is renamed because setCustomRole(String) below would clash with it; the
         * getter returns an empty string when the key is missing.
         */
        @set:JvmName("customRoleValue")
        var customRole
            get() = prefs.getString(KEY_CUSTOM_ROLE, "") ?: ""
            set(role) {
                prefs.edit().putString(KEY_CUSTOM_ROLE, role).apply()
            }

        fun setCustomRole(role: String) {
            customRole = role
        }

        fun setUserVisitedCustomGirls(){
            prefs.edit().putBoolean(KEY_WAS_CUSTOM_GIRLS_VISITED, true).apply()
        }
        fun setUserVisitedDefaultGirls(){
            prefs.edit().putBoolean(KEY_WAS_DEFAULT_GIRLS_VISITED, true).apply()
        }

        fun wasCustomGirlsVisited(): Boolean{
            return prefs.getBoolean(KEY_WAS_CUSTOM_GIRLS_VISITED, false)
        }

        fun wasDefaultGirlsVisited(): Boolean{
            return prefs.getBoolean(KEY_WAS_DEFAULT_GIRLS_VISITED, false)
        }

        val lastVisitTime
            get() = prefs.getLong(KEY_LAST_VISIT_TIME, 0)

        /**
         * All push times are milliseconds from System.currentTimeMillis and read as 0 when never
         * written.
         */
        val lastPushTime
            get() = prefs.getLong(KEY_LAST_PUSH_TIME, 0)

        val lastFortyMinutesPushTime
            get() = prefs.getLong(KEY_LAST_FORTY_MINUTES_PUSH_TIME, 0)

        val lastTenMinutesPushTime
            get() = prefs.getLong(KEY_LAST_TEN_MINUTES_PUSH_TIME, 0)

        val lastTwoMinutesPushTime
            get() = prefs.getLong(KEY_LAST_TWO_MINUTES_PUSH_TIME, 0)

        fun setLastFortyMinutesPushTime() {
            prefs.edit().putLong(KEY_LAST_FORTY_MINUTES_PUSH_TIME, System.currentTimeMillis())
                .apply()
        }

        fun setLastTenMinutesPushTime() {
            prefs.edit().putLong(KEY_LAST_TEN_MINUTES_PUSH_TIME, System.currentTimeMillis())
                .apply()
        }

        fun setLastTwoMinutesPushTime() {
            prefs.edit().putLong(KEY_LAST_TWO_MINUTES_PUSH_TIME, System.currentTimeMillis())
                .apply()
        }

        fun setLastPushTimeAsNow() {
            prefs.edit().putLong(KEY_LAST_PUSH_TIME, System.currentTimeMillis()).apply()
        }

        fun setLastStandardPushTimeAsNow() {
            prefs.edit().putLong(KEY_LAST_STANDARD_PUSH_TIME, System.currentTimeMillis()).apply()
        }

        fun getLastStandardPushTime(): Long {
            return prefs.getLong(KEY_LAST_STANDARD_PUSH_TIME, 0)
        }

        var previousMainItemAnim
            get() = prefs.getString(KEY_PREVIOUS_MAIN_ITEM_ANIM, "default") ?: "default"
            set(item) {
                prefs.edit().putString(KEY_PREVIOUS_MAIN_ITEM_ANIM, item).apply()
            }

        fun getNumberOfCreatedGirls() = numberOfCreatedGirls

        /**
         * The getter is renamed so it does not clash with getNumberOfCreatedGirls above.
         */
        @get:JvmName("numberOfCreatedGirlsValue")
        var numberOfCreatedGirls: Long
            get() = prefs.getLong(KEY_NUMBER_OF_CREATED_GIRL, 0)
            set(count) {
                prefs.edit().putLong(KEY_NUMBER_OF_CREATED_GIRL, count).apply()
            }

        /**
         * No rename is needed here, because no explicit getter or setter with a clashing name
         * exists.
         */
        var countLimitCreateCustomGirl
            get() = prefs.getLong(KEY_COUNT_LIMIT_CREATE_CUSTOM_GIRL, 0)
            set(count) {
                prefs.edit().putLong(KEY_COUNT_LIMIT_CREATE_CUSTOM_GIRL, count).apply()
            }

        fun getCountOfFreeAvatar() = countOfFreeAvatar

        @get:JvmName("countOfFreeAvatarValue")
        var countOfFreeAvatar
            get() = prefs.getLong(KEY_COUNT_OF_FREE_AVATAR, 0)
            set(count) {
                prefs.edit().putLong(KEY_COUNT_OF_FREE_AVATAR, count).apply()
            }

        fun getSessionNumber() = sessionNumber

        /**
         * Starts at 0 and supplies the suffix for the per-session create-tip key, so changing it
         * starts a fresh set of those flags.
         */
        @get:JvmName("sessionNumberValue")
        var sessionNumber
            get() = prefs.getLong(KEY_SESSION_NUMBER, 0)
            set(count) {
                prefs.edit().putLong(KEY_SESSION_NUMBER, count).apply()
            }

        var sessionOpenMainWithoutNotificationDialog
            get() = prefs.getInt(KEY_SESSION_OPEN_MAIN_WITHOUT_NOTIFICATION_DIALOG, Int.MAX_VALUE)
            set(count) {
                prefs.edit().putInt(KEY_SESSION_OPEN_MAIN_WITHOUT_NOTIFICATION_DIALOG, count)
                    .apply()
            }
    }

}
