/*
 * Creates RewardAdUseCase objects on demand: the factory keeps one RewardAdRepository provider
 * and, on each get, resolves it and hands the result to newInstance.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.RewardAdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardAdUseCase_Factory implements Factory<RewardAdUseCase> {
  private final Provider<RewardAdRepository> rewardAdRepositoryProvider;

  public RewardAdUseCase_Factory(Provider<RewardAdRepository> rewardAdRepositoryProvider) {
    this.rewardAdRepositoryProvider = rewardAdRepositoryProvider;
  }

  @Override
  public RewardAdUseCase get() {
    // No caching: a fresh use case is made per call, and it shares the repository only if the
    // provider returns the same one.
    return newInstance(rewardAdRepositoryProvider.get());
  }

  public static RewardAdUseCase_Factory create(
      Provider<RewardAdRepository> rewardAdRepositoryProvider) {
    return new RewardAdUseCase_Factory(rewardAdRepositoryProvider);
  }

  public static RewardAdUseCase newInstance(RewardAdRepository rewardAdRepository) {
    return new RewardAdUseCase(rewardAdRepository);
  }
}
