/*
 * Sets the ViewModelFactory and NotificationPermissionHelper fields of an already constructed
 * ChatsFragment. create wraps the two providers in an injector. Each injectMembers call then draws
 * one value from each provider and hands it to the static inject method for that field. The static
 * methods are plain field writes, so callers holding ready objects can use them without any
 * provider.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats;

import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsFragment_MembersInjector implements MembersInjector<ChatsFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;

  public ChatsFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
  }

  public static MembersInjector<ChatsFragment> create(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    return new ChatsFragment_MembersInjector(factoryProvider, notificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(ChatsFragment instance) {
    // The factory is written before the permission helper. The writes do not depend on each other,
    // so the order only matters if a provider's get has side effects.
    injectFactory(instance, factoryProvider.get());
    injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
  }

  public static void injectFactory(ChatsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Assigns the field directly, so that field in ChatsFragment must not be private. A null
   * argument is stored as given.
   */
  public static void injectNotificationPermissionHelper(ChatsFragment instance,
      NotificationPermissionHelper notificationPermissionHelper) {
    instance.notificationPermissionHelper = notificationPermissionHelper;
  }
}
