/*
 * Builds a FreeMessageUseCase from two repositories, each behind its own provider: get() resolves
 * the free-message repository, then the AppHud one, and passes both to newInstance in that order,
 * which matches the use case constructor's parameter order.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;
import com.obdarex.animechatgirl.domain.repositories.FreeMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeMessageUseCase_Factory implements Factory<FreeMessageUseCase> {
  private final Provider<FreeMessageRepository> freeMessageRepositoryProvider;

  /**
   * Second constructor argument; create() and the constructor take the providers in the same
   * order, free-message first.
   */
  private final Provider<AppHudRepository> appHudRepositoryProvider;

  public FreeMessageUseCase_Factory(Provider<FreeMessageRepository> freeMessageRepositoryProvider,
      Provider<AppHudRepository> appHudRepositoryProvider) {
    this.freeMessageRepositoryProvider = freeMessageRepositoryProvider;
    this.appHudRepositoryProvider = appHudRepositoryProvider;
  }

  @Override
  public FreeMessageUseCase get() {
    return newInstance(freeMessageRepositoryProvider.get(), appHudRepositoryProvider.get());
  }

  public static FreeMessageUseCase_Factory create(
      Provider<FreeMessageRepository> freeMessageRepositoryProvider,
      Provider<AppHudRepository> appHudRepositoryProvider) {
    return new FreeMessageUseCase_Factory(freeMessageRepositoryProvider, appHudRepositoryProvider);
  }

  public static FreeMessageUseCase newInstance(FreeMessageRepository freeMessageRepository,
      AppHudRepository appHudRepository) {
    // A new use case per call; neither repository is cached by this factory.
    return new FreeMessageUseCase(freeMessageRepository, appHudRepository);
  }
}
