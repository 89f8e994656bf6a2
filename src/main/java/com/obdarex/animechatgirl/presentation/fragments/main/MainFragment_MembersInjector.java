/*
 * Fills four fields of a MainFragment with objects taken from Dagger providers. The constructor,
 * or create, stores one Provider per dependency. injectMembers then calls get on each provider and
 * passes the result to a static inject method, which assigns the matching field directly, so those
 * fields must be visible within this package. Injection has to run before the fragment reads any
 * of these fields, or they are still null.
 */
package com.obdarex.animechatgirl.presentation.fragments.main;

import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.domain.usecases.ReceiveFreeGiftUseCase;
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * A Provider is held rather than a resolved object, so each injectMembers call asks the provider
   * again. Whether that returns a shared or a fresh helper depends on how its binding is scoped.
   */
  private final Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<ReceiveFreeGiftUseCase> receiveFreeGiftUseCaseProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public MainFragment_MembersInjector(
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<ReceiveFreeGiftUseCase> receiveFreeGiftUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
    this.factoryProvider = factoryProvider;
    this.receiveFreeGiftUseCaseProvider = receiveFreeGiftUseCaseProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * Static entry point that does the same as the constructor but returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MainFragment> create(
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<ReceiveFreeGiftUseCase> receiveFreeGiftUseCaseProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new MainFragment_MembersInjector(notificationPermissionHelperProvider, factoryProvider, receiveFreeGiftUseCaseProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fields are set one after another in this order, so if a provider's get throws, the fields
    // after it stay unset.
    injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectReceiveFreeGiftUseCase(instance, receiveFreeGiftUseCaseProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * Takes the value itself rather than a provider, so a caller that already holds a helper can set
   * the field without an injector instance.
   */
  public static void injectNotificationPermissionHelper(MainFragment instance,
      NotificationPermissionHelper notificationPermissionHelper) {
    instance.notificationPermissionHelper = notificationPermissionHelper;
  }

  public static void injectFactory(MainFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectReceiveFreeGiftUseCase(MainFragment instance,
      ReceiveFreeGiftUseCase receiveFreeGiftUseCase) {
    instance.receiveFreeGiftUseCase = receiveFreeGiftUseCase;
  }

  public static void injectAppPreferences(MainFragment instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
