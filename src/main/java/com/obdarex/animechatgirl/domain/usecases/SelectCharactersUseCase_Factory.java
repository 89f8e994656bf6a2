/*
 * Supplies SelectCharactersUseCase objects to Dagger from a single provider of the
 * select-characters repository. The provider is stored once. Each get() call takes a repository
 * from it and passes it through newInstance to the use case constructor.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.SelectCharactersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCharactersUseCase_Factory implements Factory<SelectCharactersUseCase> {
  private final Provider<SelectCharactersRepository> selectCharactersRepositoryProvider;

  public SelectCharactersUseCase_Factory(
      Provider<SelectCharactersRepository> selectCharactersRepositoryProvider) {
    this.selectCharactersRepositoryProvider = selectCharactersRepositoryProvider;
  }

  public static SelectCharactersUseCase_Factory create(
      Provider<SelectCharactersRepository> selectCharactersRepositoryProvider) {
    return new SelectCharactersUseCase_Factory(selectCharactersRepositoryProvider);
  }

  /**
   * Takes a ready repository instead of a provider, so a use case can be built without this
   * factory's stored provider.
   */
  public static SelectCharactersUseCase newInstance(
      SelectCharactersRepository selectCharactersRepository) {
    return new SelectCharactersUseCase(selectCharactersRepository);
  }

  @Override
  public SelectCharactersUseCase get() {
    // Builds a new use case each time and reuses nothing between calls.
    return newInstance(selectCharactersRepositoryProvider.get());
  }
}
