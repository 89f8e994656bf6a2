/*
 * Supplies NotificationUseCase objects backed by a GetCharactersRepository. The repository
 * Provider is stored at construction and read only when get() is called, so no repository is
 * obtained until a use case is requested.
 */
package com.obdarex.animechatgirl.data.notifications;

import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUseCase_Factory implements Factory<NotificationUseCase> {
  private final Provider<GetCharactersRepository> getCharactersRepositoryProvider;

  public NotificationUseCase_Factory(
      Provider<GetCharactersRepository> getCharactersRepositoryProvider) {
    this.getCharactersRepositoryProvider = getCharactersRepositoryProvider;
  }

  @Override
  public NotificationUseCase get() {
    // A new NotificationUseCase is built on each call; whether the repository is shared depends on
    // how its Provider is bound.
    return newInstance(getCharactersRepositoryProvider.get());
  }

  public static NotificationUseCase_Factory create(
      Provider<GetCharactersRepository> getCharactersRepositoryProvider) {
    return new NotificationUseCase_Factory(getCharactersRepositoryProvider);
  }

  public static NotificationUseCase newInstance(
      GetCharactersRepository getCharactersRepository) {
    return new NotificationUseCase(getCharactersRepository);
  }
}
