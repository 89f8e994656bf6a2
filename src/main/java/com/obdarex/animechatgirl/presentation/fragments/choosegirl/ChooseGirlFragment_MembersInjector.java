/*
 * Sets the ViewModelFactory and NotificationPermissionHelper fields of a ChooseGirlFragment
 * created elsewhere. The constructor, or create, stores one provider for each field. injectMembers
 * then resolves the two providers in turn and writes the results through the two static setters.
 * Those setters can also be called alone with ready-made objects.
 */
package com.obdarex.animechatgirl.presentation.fragments.choosegirl;

import com.obdarex.animechatgirl.presentation.fragments.selectcharacter.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseGirlFragment_MembersInjector implements MembersInjector<ChooseGirlFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;

  public ChooseGirlFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
  }

  public static MembersInjector<ChooseGirlFragment> create(Provider<ViewModelFactory> factoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    return new ChooseGirlFragment_MembersInjector(factoryProvider, notificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(ChooseGirlFragment instance) {
    injectFactory(instance, factoryProvider.get());
    // The helper is resolved after the factory; if its provider throws, factory has already been
    // assigned and the fragment is left half-injected.
    injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
  }

  public static void injectFactory(ChooseGirlFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectNotificationPermissionHelper(ChooseGirlFragment instance,
      NotificationPermissionHelper notificationPermissionHelper) {
    // Plain field assignment; null is stored as given, with no check.
    instance.notificationPermissionHelper = notificationPermissionHelper;
  }
}
