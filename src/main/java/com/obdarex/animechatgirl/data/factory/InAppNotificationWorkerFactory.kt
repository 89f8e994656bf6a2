/*
 * Lets WorkManager build the app's notification and push workers through injected builders instead
 * of by reflection. WorkManager passes createWorker the worker's class name. The method compares
 * that name with six known worker classes. It then takes the matching Provider from the injected
 * map, which is keyed by worker class, and asks the ChildWorkerFactory it yields to build the
 * worker. Returning null gives the choice back to WorkManager, which then falls back to its
 * default construction.
 */
package com.obdarex.animechatgirl.data.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerFortyMinutes
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerPeriodic
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTenMinutes
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTwoMinutes
import com.obdarex.animechatgirl.data.utils.workmanager.InAppImageNotificationWorkManager
import com.obdarex.animechatgirl.data.utils.workmanager.InAppNotificationWorkManager
import javax.inject.Inject
import javax.inject.Provider

class InAppNotificationWorkerFactory @Inject constructor(
    private val workerProviders: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<ChildWorkerFactory>>
) : WorkerFactory() {


    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Each branch repeats the same lookup for a different class. Adding a worker needs both a
        // branch here and a map entry for that class, or its name reaches the null result.
        return when {
            workerClassName == InAppNotificationWorkManager::class.qualifiedName -> {
                val childWorkerFactory = workerProviders[InAppNotificationWorkManager::class.java]
                // When no provider is registered for the class, the safe calls give null, the same
                // result as an unknown class name.
                childWorkerFactory?.get()?.create(appContext, workerParameters)
            }

            workerClassName == InAppImageNotificationWorkManager::class.qualifiedName -> {
                val childWorkerFactory =
                    workerProviders[InAppImageNotificationWorkManager::class.java]
                childWorkerFactory?.get()?.create(appContext, workerParameters)
            }

            workerClassName == PushWorkerPeriodic::class.qualifiedName -> {
                val childWorkerFactory = workerProviders[PushWorkerPeriodic::class.java]
                childWorkerFactory?.get()?.create(appContext, workerParameters)
            }

            workerClassName == PushWorkerTwoMinutes::class.qualifiedName -> {
                val childWorkerFactory = workerProviders[PushWorkerTwoMinutes::class.java]
                childWorkerFactory?.get()?.create(appContext, workerParameters)
            }

            workerClassName == PushWorkerTenMinutes::class.qualifiedName -> {
                val childWorkerFactory = workerProviders[PushWorkerTenMinutes::class.java]
                childWorkerFactory?.get()?.create(appContext, workerParameters)
            }

            workerClassName == PushWorkerFortyMinutes::class.qualifiedName -> {
                val childWorkerFactory = workerProviders[PushWorkerFortyMinutes::class.java]
                childWorkerFactory?.get()?.create(appContext, workerParameters)
            }

            else -> null
        }
    }
}
