/*
 * Creates RewardAdManager objects for Dagger from an Application and an AdsUtils. Each is drawn
 * from its own provider when get() runs and passed to newInstance, the only place the constructor
 * is called.
 */
package com.obdarex.animechatgirl.data.ads.admob;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardAdManager_Factory implements Factory<RewardAdManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<AdsUtils> adsUtilsProvider;

  public RewardAdManager_Factory(Provider<Application> applicationProvider,
      Provider<AdsUtils> adsUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.adsUtilsProvider = adsUtilsProvider;
  }

  @Override
  public RewardAdManager get() {
    // The providers are read left to right, Application first, matching the constructor's
    // parameter order. A new manager results from each call.
    return newInstance(applicationProvider.get(), adsUtilsProvider.get());
  }

  public static RewardAdManager_Factory create(Provider<Application> applicationProvider,
      Provider<AdsUtils> adsUtilsProvider) {
    return new RewardAdManager_Factory(applicationProvider, adsUtilsProvider);
  }

  /**
   * Static, so a manager can be built from values already in hand without going through any
   * provider.
   */
  public static RewardAdManager newInstance(Application application, AdsUtils adsUtils) {
    return new RewardAdManager(application, adsUtils);
  }
}
