/*
 * Builds a GetCharactersUseCase from a GetCharactersRepository: the repository provider is stored
 * at construction and resolved on each get(), whose result goes straight to newInstance, so no use
 * case is reused across calls.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCharactersUseCase_Factory implements Factory<GetCharactersUseCase> {
  private final Provider<GetCharactersRepository> getCharactersRepositoryProvider;

  public GetCharactersUseCase_Factory(
      Provider<GetCharactersRepository> getCharactersRepositoryProvider) {
    this.getCharactersRepositoryProvider = getCharactersRepositoryProvider;
  }

  @Override
  public GetCharactersUseCase get() {
    return newInstance(getCharactersRepositoryProvider.get());
  }

  public static GetCharactersUseCase_Factory create(
      Provider<GetCharactersRepository> getCharactersRepositoryProvider) {
    return new GetCharactersUseCase_Factory(getCharactersRepositoryProvider);
  }

  /**
   * Skips the provider entirely; the caller supplies the repository.
   */
  public static GetCharactersUseCase newInstance(
      GetCharactersRepository getCharactersRepository) {
    return new GetCharactersUseCase(getCharactersRepository);
  }
}
