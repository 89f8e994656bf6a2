/*
 * Builds an AppHudUseCase around an AppHudRepository: get() resolves the repository from the held
 * provider and passes it to newInstance, so each get() returns a new use case while the
 * repository's lifetime is decided by its provider.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHudUseCase_Factory implements Factory<AppHudUseCase> {
  private final Provider<AppHudRepository> appHudRepositoryProvider;

  public AppHudUseCase_Factory(Provider<AppHudRepository> appHudRepositoryProvider) {
    this.appHudRepositoryProvider = appHudRepositoryProvider;
  }

  @Override
  public AppHudUseCase get() {
    return newInstance(appHudRepositoryProvider.get());
  }

  public static AppHudUseCase_Factory create(
      Provider<AppHudRepository> appHudRepositoryProvider) {
    return new AppHudUseCase_Factory(appHudRepositoryProvider);
  }

  /**
   * Constructs directly, for callers that already have a repository.
   */
  public static AppHudUseCase newInstance(AppHudRepository appHudRepository) {
    return new AppHudUseCase(appHudRepository);
  }
}
