/*
 * Dagger factory that supplies a Context by asking the Application provider on each get() and
 * passing the result to DataModule.Companion.provideContext.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideContextFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is declared non-null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideContext(application));
  }
}
