/*
 * Builds UserRepositoryImpl from a Context and a UserDao, each kept behind its own provider. get
 * resolves them in that order on every call and hands them to newInstance, which calls the
 * constructor; create only wraps the providers.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.content.Context;

import com.obdarex.animechatgirl.data.database.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<UserDao> userDaoProvider) {
    this.contextProvider = contextProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The Context must come first to match the constructor, and no instance is kept between calls.
    return newInstance(contextProvider.get(), userDaoProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserDao> userDaoProvider) {
    return new UserRepositoryImpl_Factory(contextProvider, userDaoProvider);
  }

  public static UserRepositoryImpl newInstance(Context context, UserDao userDao) {
    return new UserRepositoryImpl(context, userDao);
  }
}
