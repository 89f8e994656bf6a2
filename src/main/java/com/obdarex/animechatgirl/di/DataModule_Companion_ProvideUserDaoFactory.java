/*
 * Supplies a UserDao from the Application: get() resolves the provider and forwards to the static
 * method, which delegates to DataModule.Companion and throws a NullPointerException instead of
 * returning null.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<Application> applicationProvider;

  /**
   * Keeps the provider unresolved until get() runs, so building the factory does not call the
   * provider at all.
   */
  public DataModule_Companion_ProvideUserDaoFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideUserDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideUserDaoFactory(applicationProvider);
  }

  public static UserDao provideUserDao(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideUserDao(application));
  }
}
