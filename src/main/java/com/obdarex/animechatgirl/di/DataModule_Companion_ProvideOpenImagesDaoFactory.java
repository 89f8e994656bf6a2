/*
 * Supplies an OpenImagesDao: the factory holds only an Application provider, and each get()
 * resolves it and hands the Application to DataModule.Companion through the static method, so
 * repeated get() calls repeat the companion call.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.OpenImagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideOpenImagesDaoFactory implements Factory<OpenImagesDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideOpenImagesDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OpenImagesDao get() {
    return provideOpenImagesDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideOpenImagesDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideOpenImagesDaoFactory(applicationProvider);
  }

  public static OpenImagesDao provideOpenImagesDao(Application application) {
    // Rejects a null result from the companion with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideOpenImagesDao(application));
  }
}
