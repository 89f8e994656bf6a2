/*
 * Supplies AppHudRepositoryImpl objects to the Dagger graph from an Application provider and a
 * UserRepository provider. Both providers are stored at construction, and each get call asks them
 * for values and hands those to newInstance, which runs the repository constructor.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.app.Application;

import com.obdarex.animechatgirl.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHudRepositoryImpl_Factory implements Factory<AppHudRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AppHudRepositoryImpl_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppHudRepositoryImpl get() {
    // Each call builds a new repository, and any reuse of the Application or UserRepository
    // depends on what the providers return.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Only wraps the providers and does not call them.
   */
  public static AppHudRepositoryImpl_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AppHudRepositoryImpl_Factory(applicationProvider, userRepositoryProvider);
  }

  public static AppHudRepositoryImpl newInstance(Application application,
      UserRepository userRepository) {
    return new AppHudRepositoryImpl(application, userRepository);
  }
}
