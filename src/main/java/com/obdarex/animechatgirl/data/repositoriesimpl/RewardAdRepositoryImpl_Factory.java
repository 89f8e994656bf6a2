/*
 * Supplies RewardAdRepositoryImpl to Dagger. get() resolves a RewardAdManager from the single held
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.ads.admob.RewardAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardAdRepositoryImpl_Factory implements Factory<RewardAdRepositoryImpl> {
  private final Provider<RewardAdManager> rewardAdManagerProvider;

  public RewardAdRepositoryImpl_Factory(Provider<RewardAdManager> rewardAdManagerProvider) {
    this.rewardAdManagerProvider = rewardAdManagerProvider;
  }

  @Override
  public RewardAdRepositoryImpl get() {
    // The provider is consulted on each call, so each returned repository may or may not share a
    // manager, depending on that provider.
    return newInstance(rewardAdManagerProvider.get());
  }

  public static RewardAdRepositoryImpl_Factory create(
      Provider<RewardAdManager> rewardAdManagerProvider) {
    return new RewardAdRepositoryImpl_Factory(rewardAdManagerProvider);
  }

  public static RewardAdRepositoryImpl newInstance(RewardAdManager rewardAdManager) {
    return new RewardAdRepositoryImpl(rewardAdManager);
  }
}
