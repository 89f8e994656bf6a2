/*
 * Supplies NativeAdRepositoryImpl to Dagger. get() takes a NativeAdManager from its provider and
 * passes it to newInstance. Unlike the interstitial repository, no Application is involved.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.ads.admob.NativeAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdRepositoryImpl_Factory implements Factory<NativeAdRepositoryImpl> {
  private final Provider<NativeAdManager> nativeAdManagerProvider;

  public NativeAdRepositoryImpl_Factory(Provider<NativeAdManager> nativeAdManagerProvider) {
    this.nativeAdManagerProvider = nativeAdManagerProvider;
  }

  @Override
  public NativeAdRepositoryImpl get() {
    // Returns a new repository on every call. Whether the manager behind it is shared is decided
    // by the provider.
    return newInstance(nativeAdManagerProvider.get());
  }

  public static NativeAdRepositoryImpl_Factory create(
      Provider<NativeAdManager> nativeAdManagerProvider) {
    return new NativeAdRepositoryImpl_Factory(nativeAdManagerProvider);
  }

  public static NativeAdRepositoryImpl newInstance(NativeAdManager nativeAdManager) {
    return new NativeAdRepositoryImpl(nativeAdManager);
  }
}
