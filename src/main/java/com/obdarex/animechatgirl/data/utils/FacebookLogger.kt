/*
 * Holds one app-wide AppEventsLogger; init must run before logger is read, or access throws.
 */
package com.obdarex.animechatgirl.data.utils

import android.content.Context
import com.facebook.appevents.AppEventsLogger

object FacebookLogger {
    lateinit var logger: AppEventsLogger

    fun init(context: Context) {
        logger = AppEventsLogger.newLogger(context)
    }
}
