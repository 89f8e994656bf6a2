/*
 * Builds SelectCharactersRepositoryImpl from an OpenCharactersDao obtained through the stored
 * provider. get resolves the DAO on every call and passes it to newInstance, giving a new
 * repository each time, while create only wraps the provider.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.database.OpenCharactersDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCharactersRepositoryImpl_Factory implements Factory<SelectCharactersRepositoryImpl> {
  private final Provider<OpenCharactersDao> openCharactersDaoProvider;

  public SelectCharactersRepositoryImpl_Factory(
      Provider<OpenCharactersDao> openCharactersDaoProvider) {
    this.openCharactersDaoProvider = openCharactersDaoProvider;
  }

  @Override
  public SelectCharactersRepositoryImpl get() {
    return newInstance(openCharactersDaoProvider.get());
  }

  public static SelectCharactersRepositoryImpl_Factory create(
      Provider<OpenCharactersDao> openCharactersDaoProvider) {
    return new SelectCharactersRepositoryImpl_Factory(openCharactersDaoProvider);
  }

  /**
   * A direct construction path for a caller that already holds the DAO.
   */
  public static SelectCharactersRepositoryImpl newInstance(
      OpenCharactersDao openCharactersDao) {
    return new SelectCharactersRepositoryImpl(openCharactersDao);
  }
}
