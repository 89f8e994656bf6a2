/*
 * Builds InterstitialAdUseCase instances for dependency injection: get pulls a repository from the
 * stored provider and passes it to newInstance. Each get asks the provider again, so whether the
 * repository is shared depends on how that provider is scoped.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.InterstitialAdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdUseCase_Factory implements Factory<InterstitialAdUseCase> {
  private final Provider<InterstitialAdRepository> interstitialAdRepositoryProvider;

  public InterstitialAdUseCase_Factory(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider) {
    this.interstitialAdRepositoryProvider = interstitialAdRepositoryProvider;
  }

  @Override
  public InterstitialAdUseCase get() {
    // A new use case object is created on every call; nothing is cached here.
    return newInstance(interstitialAdRepositoryProvider.get());
  }

  public static InterstitialAdUseCase_Factory create(
      Provider<InterstitialAdRepository> interstitialAdRepositoryProvider) {
    return new InterstitialAdUseCase_Factory(interstitialAdRepositoryProvider);
  }

  public static InterstitialAdUseCase newInstance(
      InterstitialAdRepository interstitialAdRepository) {
    return new InterstitialAdUseCase(interstitialAdRepository);
  }
}
