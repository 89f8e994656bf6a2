/*
 * Injects four dependencies into a SettingsFragment through Dagger's MembersInjector: the
 * view-model factory, the rate-app and user repositories, and the notification-permission helper.
 * The four providers are stored once, by the constructor or by create. Each injectMembers call
 * asks every provider for one value and writes it directly into the matching fragment field.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings;

import com.obdarex.animechatgirl.domain.repositories.RateAppRepository;
import com.obdarex.animechatgirl.domain.repositories.UserRepository;
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<RateAppRepository> rateAppRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationPermissionHelper> notificationPermissionHelperProvider;

  public SettingsFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<RateAppRepository> rateAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    this.factoryProvider = factoryProvider;
    this.rateAppRepositoryProvider = rateAppRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationPermissionHelperProvider = notificationPermissionHelperProvider;
  }

  /**
   * Returns the injector typed only as MembersInjector, so callers depend on the interface rather
   * than on this class.
   */
  public static MembersInjector<SettingsFragment> create(Provider<ViewModelFactory> factoryProvider,
      Provider<RateAppRepository> rateAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationPermissionHelper> notificationPermissionHelperProvider) {
    return new SettingsFragment_MembersInjector(factoryProvider, rateAppRepositoryProvider, userRepositoryProvider, notificationPermissionHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectRateAppRepository(instance, rateAppRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectNotificationPermissionHelper(instance, notificationPermissionHelperProvider.get());
  }

  public static void injectFactory(SettingsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  /**
   * Like the other static setters, this bypasses the providers, so a caller can set this one field
   * alone without touching the rest.
   */
  public static void injectRateAppRepository(SettingsFragment instance,
      RateAppRepository rateAppRepository) {
    instance.rateAppRepository = rateAppRepository;
  }

  public static void injectUserRepository(SettingsFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectNotificationPermissionHelper(SettingsFragment instance,
      NotificationPermissionHelper notificationPermissionHelper) {
    // Last of the four writes made by injectMembers. Nothing is validated, so a null helper is
    // stored as given.
    instance.notificationPermissionHelper = notificationPermissionHelper;
  }
}
