/*
 * Supplies CoinsInToolbarViewModel objects: get pulls a UserRepository from its provider and
 * passes it to newInstance, which calls the constructor, so each get call yields a new view model.
 */
package com.obdarex.animechatgirl.presentation.fragments.main._other;

import com.obdarex.animechatgirl.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsInToolbarViewModel_Factory implements Factory<CoinsInToolbarViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public CoinsInToolbarViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CoinsInToolbarViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static CoinsInToolbarViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new CoinsInToolbarViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already holds, bypassing the
   * provider.
   */
  public static CoinsInToolbarViewModel newInstance(UserRepository userRepository) {
    return new CoinsInToolbarViewModel(userRepository);
  }
}
