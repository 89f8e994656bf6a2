/*
 * Supplies InterstitialAdManager objects to Dagger from three providers: the Application, an
 * AdsUtils and AppPreferences. create() only stores the providers and does not read them. get()
 * reads each provider once per call, in the constructor's parameter order, and then delegates to
 * newInstance. newInstance also serves callers that already hold the three values.
 */
package com.obdarex.animechatgirl.data.ads.admob;

import android.app.Application;

import com.obdarex.animechatgirl.data.utils.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialAdManager_Factory implements Factory<InterstitialAdManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<AdsUtils> adsUtilsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public InterstitialAdManager_Factory(Provider<Application> applicationProvider,
      Provider<AdsUtils> adsUtilsProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.adsUtilsProvider = adsUtilsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public InterstitialAdManager get() {
    // Every provider is asked again on each get(). Whether the AdsUtils or AppPreferences instance
    // is shared between managers depends on those providers, not on this factory.
    return newInstance(applicationProvider.get(), adsUtilsProvider.get(), appPreferencesProvider.get());
  }

  public static InterstitialAdManager_Factory create(Provider<Application> applicationProvider,
      Provider<AdsUtils> adsUtilsProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new InterstitialAdManager_Factory(applicationProvider, adsUtilsProvider, appPreferencesProvider);
  }

  public static InterstitialAdManager newInstance(Application application, AdsUtils adsUtils,
      AppPreferences appPreferences) {
    // This is the single place where the manager's constructor is called.
    return new InterstitialAdManager(application, adsUtils, appPreferences);
  }
}
