/*
 * Fills the two injected fields of a ChooseGirlFragment, its view-model factory and its
 * notification-permission helper, through Dagger's MembersInjector. The providers are stored once
 * at construction. Each injectMembers call then asks each provider for a value and writes it
 * straight into the fragment's field.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl;

import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseGirlFragment_MembersInjector implements MembersInjector<ChooseGirlFragment> {
  /**
   * This provider is asked once per injectMembers call, so what the fragment receives depends on
   * how its binding is scoped.
   */
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;

  public ChooseGirlFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
  }

  public static MembersInjector<ChooseGirlFragment> create(
      Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    return new ChooseGirlFragment_MembersInjector(factoryProvider, notificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(ChooseGirlFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can set the field without a provider.
   */
  public static void injectFactory(ChooseGirlFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectNotificationPermissionHelper(ChooseGirlFragment instance,
      NotificationPermissionHelper notificationPermissionHelper) {
    instance.notificationPermissionHelper = notificationPermissionHelper;
  }
}
