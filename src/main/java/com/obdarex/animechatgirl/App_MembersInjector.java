/*
 * Dagger's field injector for App, which writes four dependencies straight into App's fields.
 * create and the constructor only store one Provider per field, and nothing is fetched until
 * injectMembers runs. injectMembers asks each provider for a value and passes it to the matching
 * static inject method. Because those methods assign the fields directly, App's fields must be
 * reachable from this class.
 */
package com.obdarex.animechatgirl;

import com.obdarex.animechatgirl.data.factory.InAppNotificationWorkerFactory;
import com.obdarex.animechatgirl.data.notifications.NotificationUseCase;
import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<NotificationUseCase> notificationUseCaseProvider;

  private final Provider<InAppNotificationWorkerFactory> myWorkerFactoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  public App_MembersInjector(Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<InAppNotificationWorkerFactory> myWorkerFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider) {
    this.notificationUseCaseProvider = notificationUseCaseProvider;
    this.myWorkerFactoryProvider = myWorkerFactoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
  }

  public static MembersInjector<App> create(
      Provider<NotificationUseCase> notificationUseCaseProvider,
      Provider<InAppNotificationWorkerFactory> myWorkerFactoryProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider) {
    return new App_MembersInjector(notificationUseCaseProvider, myWorkerFactoryProvider, appPreferencesProvider, appHudUseCaseProvider);
  }

  /**
   * Fetches a value from each provider on every call, in this order: notification use case, worker
   * factory, preferences, AppHud use case. Whether a value is a new object or a shared one depends
   * on each provider's scope.
   */
  @Override
  public void injectMembers(App instance) {
    injectNotificationUseCase(instance, notificationUseCaseProvider.get());
    injectMyWorkerFactory(instance, myWorkerFactoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAppHudUseCase(instance, appHudUseCaseProvider.get());
  }

  /**
   * These static setters let generated code inject a single field without a MembersInjector
   * instance; each one overwrites the field unconditionally.
   */
  public static void injectNotificationUseCase(App instance,
      NotificationUseCase notificationUseCase) {
    instance.notificationUseCase = notificationUseCase;
  }

  public static void injectMyWorkerFactory(App instance,
      InAppNotificationWorkerFactory myWorkerFactory) {
    instance.myWorkerFactory = myWorkerFactory;
  }

  public static void injectAppPreferences(App instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAppHudUseCase(App instance, AppHudUseCase appHudUseCase) {
    instance.appHudUseCase = appHudUseCase;
  }
}
