/*
 * Builds AdsUtils objects for Dagger. get() reads the Application from the held provider on every
 * call and passes it to newInstance, so each call constructs a new AdsUtils.
 */
package com.obdarex.animechatgirl.data.ads.admob;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsUtils_Factory implements Factory<AdsUtils> {
  private final Provider<Application> applicationProvider;

  public AdsUtils_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdsUtils get() {
    // The provider is read here, not in the constructor, so the Application is only resolved when
    // an AdsUtils is actually requested.
    return newInstance(applicationProvider.get());
  }

  public static AdsUtils_Factory create(Provider<Application> applicationProvider) {
    return new AdsUtils_Factory(applicationProvider);
  }

  public static AdsUtils newInstance(Application application) {
    return new AdsUtils(application);
  }
}
