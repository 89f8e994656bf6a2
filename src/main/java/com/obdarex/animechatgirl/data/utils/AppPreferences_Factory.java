/*
 * Builds AppPreferences for Dagger: get takes the Application from the stored provider and passes
 * it to newInstance, which calls the AppPreferences constructor; create is a static shorthand for
 * the constructor.
 */
package com.obdarex.animechatgirl.data.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  private final Provider<Application> applicationProvider;

  public AppPreferences_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPreferences get() {
    // Nothing is cached, so each call builds a new AppPreferences and reads the provider again.
    return newInstance(applicationProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Application> applicationProvider) {
    return new AppPreferences_Factory(applicationProvider);
  }

  public static AppPreferences newInstance(Application application) {
    return new AppPreferences(application);
  }
}
