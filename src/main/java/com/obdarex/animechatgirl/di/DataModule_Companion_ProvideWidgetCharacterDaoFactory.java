/*
 * Supplies a WidgetCharacterDao built from the Application: the held provider is resolved on each
 * get(), and the static provide method, also usable directly, passes the Application to
 * DataModule.Companion and rejects null.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.WidgetCharacterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideWidgetCharacterDaoFactory implements Factory<WidgetCharacterDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideWidgetCharacterDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetCharacterDao get() {
    return provideWidgetCharacterDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideWidgetCharacterDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideWidgetCharacterDaoFactory(applicationProvider);
  }

  public static WidgetCharacterDao provideWidgetCharacterDao(Application application) {
    // If the companion method returns null, a NullPointerException is thrown here and injection
    // fails.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideWidgetCharacterDao(application));
  }
}
