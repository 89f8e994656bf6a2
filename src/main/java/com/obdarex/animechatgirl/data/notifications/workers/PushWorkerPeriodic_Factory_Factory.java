/*
 * Supplies PushWorkerPeriodic.Factory objects, wiring an ApiServiceBackground, a GirlCreateDao and
 * a ChatHistoryDao into the nested Factory constructor. Construction and create() only keep the
 * three Providers; get() resolves them and delegates to newInstance(), which callers holding
 * resolved values can also use directly. The parameter order of newInstance() mirrors that
 * constructor, so both must change together.
 */
package com.obdarex.animechatgirl.data.notifications.workers;

import com.obdarex.animechatgirl.data.database.ChatHistoryDao;
import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.data.network.ApiServiceBackground;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushWorkerPeriodic_Factory_Factory implements Factory<PushWorkerPeriodic.Factory> {
  private final Provider<ApiServiceBackground> apiServiceBackgroundProvider;

  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  private final Provider<ChatHistoryDao> chatDaoProvider;

  public PushWorkerPeriodic_Factory_Factory(
      Provider<ApiServiceBackground> apiServiceBackgroundProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider, Provider<ChatHistoryDao> chatDaoProvider) {
    this.apiServiceBackgroundProvider = apiServiceBackgroundProvider;
    this.girlCreateDaoProvider = girlCreateDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
  }

  @Override
  public PushWorkerPeriodic.Factory get() {
    // Each call resolves all three Providers afresh and builds a separate Factory, so two calls
    // never return the same object even when the Providers hand back shared dependencies.
    return newInstance(apiServiceBackgroundProvider.get(), girlCreateDaoProvider.get(), chatDaoProvider.get());
  }

  public static PushWorkerPeriodic_Factory_Factory create(
      Provider<ApiServiceBackground> apiServiceBackgroundProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider, Provider<ChatHistoryDao> chatDaoProvider) {
    return new PushWorkerPeriodic_Factory_Factory(apiServiceBackgroundProvider, girlCreateDaoProvider, chatDaoProvider);
  }

  public static PushWorkerPeriodic.Factory newInstance(
      ApiServiceBackground apiServiceBackground, GirlCreateDao girlCreateDao,
      ChatHistoryDao chatDao) {
    return new PushWorkerPeriodic.Factory(apiServiceBackground, girlCreateDao, chatDao);
  }
}
