/*
 * Builds ImagesRepositoryImpl from a Context and a GirlCreateDao, each obtained through a stored
 * provider. get resolves both on every call and passes them to newInstance in constructor order,
 * producing a new repository each time.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.content.Context;

import com.obdarex.animechatgirl.data.database.GirlCreateDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesRepositoryImpl_Factory implements Factory<ImagesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  public ImagesRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider) {
    this.contextProvider = contextProvider;
    this.girlCreateDaoProvider = girlCreateDaoProvider;
  }

  @Override
  public ImagesRepositoryImpl get() {
    return newInstance(contextProvider.get(), girlCreateDaoProvider.get());
  }

  public static ImagesRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider) {
    return new ImagesRepositoryImpl_Factory(contextProvider, girlCreateDaoProvider);
  }

  public static ImagesRepositoryImpl newInstance(Context context, GirlCreateDao girlCreateDao) {
    // A static path for callers that already hold a Context and a DAO, skipping the providers
    // entirely.
    return new ImagesRepositoryImpl(context, girlCreateDao);
  }
}
