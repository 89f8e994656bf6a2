/*
 * Supplies an OpenTomorrowGalleryDao for injection: create() wraps the Application provider, get()
 * resolves it, and the static provide method passes the Application to DataModule.Companion and
 * refuses a null result.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideOpenTomorrowGalleryDaoFactory implements Factory<OpenTomorrowGalleryDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideOpenTomorrowGalleryDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OpenTomorrowGalleryDao get() {
    // No caching here: every call reaches the companion method again with the current Application
    // from the provider.
    return provideOpenTomorrowGalleryDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideOpenTomorrowGalleryDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideOpenTomorrowGalleryDaoFactory(applicationProvider);
  }

  public static OpenTomorrowGalleryDao provideOpenTomorrowGalleryDao(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideOpenTomorrowGalleryDao(application));
  }
}
