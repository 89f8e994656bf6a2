/*
 * Builds InterstitialAdRepositoryImpl for Dagger by pairing the Application with an
 * InterstitialAdManager. Both are pulled from providers at get() time, not when the factory is
 * created. This places the repository one layer above the manager in the object graph.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.app.Application;

import com.obdarex.animechatgirl.data.ads.admob.InterstitialAdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdRepositoryImpl_Factory implements Factory<InterstitialAdRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<InterstitialAdManager> interstitialAdManagerProvider;

  public InterstitialAdRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.interstitialAdManagerProvider = interstitialAdManagerProvider;
  }

  @Override
  public InterstitialAdRepositoryImpl get() {
    // Each call resolves both providers afresh and returns a new repository. Sharing of the
    // manager depends entirely on the provider supplied to create().
    return newInstance(applicationProvider.get(), interstitialAdManagerProvider.get());
  }

  public static InterstitialAdRepositoryImpl_Factory create(
      Provider<Application> applicationProvider,
      Provider<InterstitialAdManager> interstitialAdManagerProvider) {
    return new InterstitialAdRepositoryImpl_Factory(applicationProvider, interstitialAdManagerProvider);
  }

  /**
   * Static, so tests or other wiring can construct the repository directly from an Application and
   * a manager, bypassing the providers.
   */
  public static InterstitialAdRepositoryImpl newInstance(Application application,
      InterstitialAdManager interstitialAdManager) {
    return new InterstitialAdRepositoryImpl(application, interstitialAdManager);
  }
}
