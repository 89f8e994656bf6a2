/*
 * Supplies InAppNotificationWorkerFactory instances. It resolves the held Provider for a map from
 * ListenableWorker subclasses to ChildWorkerFactory Providers and passes that map to the
 * constructor. The map values stay Providers, so no ChildWorkerFactory is obtained here.
 */
package com.obdarex.animechatgirl.data.factory;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class InAppNotificationWorkerFactory_Factory implements Factory<InAppNotificationWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerProvidersProvider;

  public InAppNotificationWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerProvidersProvider) {
    this.workerProvidersProvider = workerProvidersProvider;
  }

  @Override
  public InAppNotificationWorkerFactory get() {
    // The map Provider is read on every call and a new factory is built each time, so this class
    // caches nothing.
    return newInstance(workerProvidersProvider.get());
  }

  public static InAppNotificationWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerProvidersProvider) {
    return new InAppNotificationWorkerFactory_Factory(workerProvidersProvider);
  }

  public static InAppNotificationWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerProviders) {
    return new InAppNotificationWorkerFactory(workerProviders);
  }
}
