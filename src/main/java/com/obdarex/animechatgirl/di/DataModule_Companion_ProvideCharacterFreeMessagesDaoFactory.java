/*
 * Supplies a CharacterFreeMessagesDao built from the Application: get() resolves the Application
 * from the held provider and passes it to the static provide method, which delegates to
 * DataModule.Companion; nothing is cached, so each get() asks the companion again.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.CharacterFreeMessagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideCharacterFreeMessagesDaoFactory implements Factory<CharacterFreeMessagesDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideCharacterFreeMessagesDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CharacterFreeMessagesDao get() {
    return provideCharacterFreeMessagesDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideCharacterFreeMessagesDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideCharacterFreeMessagesDaoFactory(applicationProvider);
  }

  public static CharacterFreeMessagesDao provideCharacterFreeMessagesDao(Application application) {
    // Throws a NullPointerException if the companion method returns null, so get() never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideCharacterFreeMessagesDao(application));
  }
}
