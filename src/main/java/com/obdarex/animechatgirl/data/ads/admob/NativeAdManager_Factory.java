/*
 * Gives Dagger a way to build NativeAdManager. get() resolves the Application provider and passes
 * the result to newInstance, which calls the constructor.
 */
package com.obdarex.animechatgirl.data.ads.admob;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeAdManager_Factory implements Factory<NativeAdManager> {
  private final Provider<Application> applicationProvider;

  public NativeAdManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NativeAdManager get() {
    // Nothing is cached, so every get() returns a freshly constructed manager built around
    // whatever Application the provider yields.
    return newInstance(applicationProvider.get());
  }

  public static NativeAdManager_Factory create(Provider<Application> applicationProvider) {
    return new NativeAdManager_Factory(applicationProvider);
  }

  public static NativeAdManager newInstance(Application application) {
    return new NativeAdManager(application);
  }
}
