/*
 * Supplies a ChatHistoryDao for injection: the Application comes from the held provider at each
 * get() call and is passed to DataModule.Companion through the static provide method, which can
 * also be called directly without a factory.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.ChatHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideChatHistoryDaoFactory implements Factory<ChatHistoryDao> {
  private final Provider<Application> applicationProvider;

  public DataModule_Companion_ProvideChatHistoryDaoFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatHistoryDao get() {
    return provideChatHistoryDao(applicationProvider.get());
  }

  public static DataModule_Companion_ProvideChatHistoryDaoFactory create(
      Provider<Application> applicationProvider) {
    return new DataModule_Companion_ProvideChatHistoryDaoFactory(applicationProvider);
  }

  public static ChatHistoryDao provideChatHistoryDao(Application application) {
    // A null from the companion method turns into a NullPointerException here rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideChatHistoryDao(application));
  }
}
