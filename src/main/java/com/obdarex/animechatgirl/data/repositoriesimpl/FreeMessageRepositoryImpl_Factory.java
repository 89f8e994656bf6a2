/*
 * Creates FreeMessageRepositoryImpl from one dependency, a CharacterFreeMessagesDao obtained
 * through the stored provider. get resolves the provider on each call and forwards the DAO to
 * newInstance, while create only wraps a provider without resolving it.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.database.CharacterFreeMessagesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeMessageRepositoryImpl_Factory implements Factory<FreeMessageRepositoryImpl> {
  private final Provider<CharacterFreeMessagesDao> characterFreeMessagesDaoProvider;

  public FreeMessageRepositoryImpl_Factory(
      Provider<CharacterFreeMessagesDao> characterFreeMessagesDaoProvider) {
    this.characterFreeMessagesDaoProvider = characterFreeMessagesDaoProvider;
  }

  @Override
  public FreeMessageRepositoryImpl get() {
    // Makes a new repository on every call; whether the DAO itself is shared is up to the
    // provider.
    return newInstance(characterFreeMessagesDaoProvider.get());
  }

  public static FreeMessageRepositoryImpl_Factory create(
      Provider<CharacterFreeMessagesDao> characterFreeMessagesDaoProvider) {
    return new FreeMessageRepositoryImpl_Factory(characterFreeMessagesDaoProvider);
  }

  public static FreeMessageRepositoryImpl newInstance(
      CharacterFreeMessagesDao characterFreeMessagesDao) {
    return new FreeMessageRepositoryImpl(characterFreeMessagesDao);
  }
}
