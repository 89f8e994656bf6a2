/*
 * Dagger module that fills a map from worker class to that worker's Factory, exposed as
 * ChildWorkerFactory. Code that injects this map can find the entry for a requested worker class
 * and delegate creation to it, which lets the workers receive dependencies from the graph.
 */
package com.obdarex.animechatgirl.di

import com.obdarex.animechatgirl.data.factory.ChildWorkerFactory
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerFortyMinutes
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerPeriodic
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTenMinutes
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTwoMinutes
import com.obdarex.animechatgirl.data.utils.workmanager.InAppImageNotificationWorkManager
import com.obdarex.animechatgirl.data.utils.workmanager.InAppNotificationWorkManager

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface WorkerModule {

    /**
     * Entries are unscoped and keyed by the worker class, not the factory class; a duplicate key
     * fails the build.
     */
    @Binds
    @IntoMap
    @WorkerKey(PushWorkerPeriodic::class)
    fun bindPushWorkerPeriodic(worker: PushWorkerPeriodic.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(PushWorkerTwoMinutes::class)
    fun bindPushWorkerTwoMinutes(worker: PushWorkerTwoMinutes.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(PushWorkerTenMinutes::class)
    fun bindPushWorkerTenMinutes(worker: PushWorkerTenMinutes.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(PushWorkerFortyMinutes::class)
    fun bindPushWorkerFortyMinutes(worker: PushWorkerFortyMinutes.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(InAppNotificationWorkManager::class)
    fun bindInAppNotificationWorkManager(worker: InAppNotificationWorkManager.Factory): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(InAppImageNotificationWorkManager::class)
    fun bindInAppImageNotificationWorkManager(worker: InAppImageNotificationWorkManager.Factory): ChildWorkerFactory

}
