/*
 * Supplies AppHudRepositoryTestImpl objects the same way: an Application provider and a
 * UserRepository provider are captured once, and get resolves both in that order before
 * newInstance calls the constructor. Its constructor takes the same two parameter types as the
 * non-test variant, so both bindings need the same two dependencies.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.app.Application;

import com.obdarex.animechatgirl.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppHudRepositoryTestImpl_Factory implements Factory<AppHudRepositoryTestImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AppHudRepositoryTestImpl_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppHudRepositoryTestImpl get() {
    // Makes a new test repository on each call, and both providers are queried every time.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get());
  }

  public static AppHudRepositoryTestImpl_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AppHudRepositoryTestImpl_Factory(applicationProvider, userRepositoryProvider);
  }

  public static AppHudRepositoryTestImpl newInstance(Application application,
      UserRepository userRepository) {
    return new AppHudRepositoryTestImpl(application, userRepository);
  }
}
