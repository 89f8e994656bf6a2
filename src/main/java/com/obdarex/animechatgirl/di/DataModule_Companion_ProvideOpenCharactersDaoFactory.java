/*
 * Supplies an OpenCharactersDao built from the Application: get() resolves the Application through
 * the held provider and defers to the static provide method, which calls DataModule.Companion and
 * throws a NullPointerException if it returns null.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.OpenCharactersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideOpenCharactersDaoFactory implements Factory<OpenCharactersDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideOpenCharactersDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OpenCharactersDao get() {
    // Resolves the Application anew on each call; whether that yields the same object depends on
    // the provider.
    return provideOpenCharactersDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideOpenCharactersDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideOpenCharactersDaoFactory(applicationProvider);
  }

  /**
   * Callable without a factory instance when the Application is already at hand.
   */
  public static OpenCharactersDao provideOpenCharactersDao(Application application) {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideOpenCharactersDao(application));
  }
}
