/*
 * Builds ReceiveFreeGiftUseCase objects for Dagger from two providers, one for the user repository
 * and one for the AppHud repository. The providers are stored in final fields when the factory is
 * made. On each call, get() takes one value from each provider and passes both to newInstance,
 * which calls the constructor with the user repository first and the AppHud repository second.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;
import com.obdarex.animechatgirl.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveFreeGiftUseCase_Factory implements Factory<ReceiveFreeGiftUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppHudRepository> appHudRepositoryProvider;

  public ReceiveFreeGiftUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppHudRepository> appHudRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appHudRepositoryProvider = appHudRepositoryProvider;
  }

  public static ReceiveFreeGiftUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppHudRepository> appHudRepositoryProvider) {
    return new ReceiveFreeGiftUseCase_Factory(userRepositoryProvider, appHudRepositoryProvider);
  }

  public static ReceiveFreeGiftUseCase newInstance(UserRepository userRepository,
      AppHudRepository appHudRepository) {
    return new ReceiveFreeGiftUseCase(userRepository, appHudRepository);
  }

  @Override
  public ReceiveFreeGiftUseCase get() {
    // Nothing is cached, so every call returns a new use case; whether the two repositories are
    // shared between calls depends on the providers.
    return newInstance(userRepositoryProvider.get(), appHudRepositoryProvider.get());
  }
}
