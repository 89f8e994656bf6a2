/*
 * Supplies ShopViewModel instances to Dagger. The factory holds providers for the AppHud and user
 * repositories, and get pulls one value from each and hands both to newInstance, which runs the
 * view model's two-argument constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.shop;

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;
import com.obdarex.animechatgirl.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<AppHudRepository> appHudRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ShopViewModel_Factory(Provider<AppHudRepository> appHudRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appHudRepositoryProvider = appHudRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    return newInstance(appHudRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ShopViewModel_Factory create(
      Provider<AppHudRepository> appHudRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ShopViewModel_Factory(appHudRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets code that already holds both repositories build a view model without any providers.
   */
  public static ShopViewModel newInstance(AppHudRepository appHudRepository,
      UserRepository userRepository) {
    return new ShopViewModel(appHudRepository, userRepository);
  }
}
