/*
 * Defines the builder interface that InAppNotificationWorkerFactory looks up, by worker class, to
 * construct one worker with its context and parameters.
 */
package com.obdarex.animechatgirl.data.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker
}
