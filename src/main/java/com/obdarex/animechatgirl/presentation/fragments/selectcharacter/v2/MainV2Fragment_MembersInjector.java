/*
 * Fills a MainV2Fragment's two dependency fields. injectMembers asks each provider for a value and
 * passes it to a static setter that writes the matching field. The static setters also accept
 * ready-made values directly, without going through the providers.
 */
package com.obdarex.animechatgirl.presentation.fragments.selectcharacter.v2;

import com.obdarex.animechatgirl.presentation.fragments.selectcharacter.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainV2Fragment_MembersInjector implements MembersInjector<MainV2Fragment> {
  /**
   * Held rather than a resolved value, so each injectMembers call queries the provider again.
   */
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;

  public MainV2Fragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
  }

  public static MembersInjector<MainV2Fragment> create(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    return new MainV2Fragment_MembersInjector(factoryProvider, notificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(MainV2Fragment instance) {
    // Whether the fragment gets a shared or a fresh instance depends on how the provider behaves
    // on get().
    injectFactory(instance, factoryProvider.get());
    injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
  }

  public static void injectFactory(MainV2Fragment instance, ViewModelFactory factory) {
    // Direct field assignment, so the field must be non-private and reachable from this package.
    instance.factory = factory;
  }

  public static void injectNotificationPermissionHelper(MainV2Fragment instance,
      NotificationPermissionHelper notificationPermissionHelper) {
    instance.notificationPermissionHelper = notificationPermissionHelper;
  }
}
