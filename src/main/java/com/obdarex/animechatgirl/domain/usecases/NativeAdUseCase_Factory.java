/*
 * Supplies NativeAdUseCase objects to the injection graph: create wraps a NativeAdRepository
 * provider, and get resolves it and constructs the use case through newInstance.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.NativeAdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdUseCase_Factory implements Factory<NativeAdUseCase> {
  private final Provider<NativeAdRepository> nativeAdRepositoryProvider;

  public NativeAdUseCase_Factory(Provider<NativeAdRepository> nativeAdRepositoryProvider) {
    this.nativeAdRepositoryProvider = nativeAdRepositoryProvider;
  }

  @Override
  public NativeAdUseCase get() {
    return newInstance(nativeAdRepositoryProvider.get());
  }

  public static NativeAdUseCase_Factory create(
      Provider<NativeAdRepository> nativeAdRepositoryProvider) {
    return new NativeAdUseCase_Factory(nativeAdRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from a repository it already holds, without going through the
   * provider.
   */
  public static NativeAdUseCase newInstance(NativeAdRepository nativeAdRepository) {
    return new NativeAdUseCase(nativeAdRepository);
  }
}
