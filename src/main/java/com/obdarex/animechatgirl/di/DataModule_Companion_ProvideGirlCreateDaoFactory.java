/*
 * Supplies a GirlCreateDao made from the Application: the held provider is resolved inside get(),
 * not at construction, and the Application goes to DataModule.Companion via the static method,
 * whose result is checked for null.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.GirlCreateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideGirlCreateDaoFactory implements Factory<GirlCreateDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideGirlCreateDaoFactory(
      Provider<Application> applicationProvider) {
    // Stores only the provider; constructing the factory does not touch the Application.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GirlCreateDao get() {
    return provideGirlCreateDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideGirlCreateDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideGirlCreateDaoFactory(applicationProvider);
  }

  public static GirlCreateDao provideGirlCreateDao(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideGirlCreateDao(application));
  }
}
