/*
 * Builds an ImagesForCreationUseCase around an ImagesForCreationRepository: create() wraps the
 * provider, and each get() resolves it and constructs a fresh use case through newInstance.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.ImagesForCreationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagesForCreationUseCase_Factory implements Factory<ImagesForCreationUseCase> {
  private final Provider<ImagesForCreationRepository> imagesForCreationRepositoryProvider;

  public ImagesForCreationUseCase_Factory(
      Provider<ImagesForCreationRepository> imagesForCreationRepositoryProvider) {
    this.imagesForCreationRepositoryProvider = imagesForCreationRepositoryProvider;
  }

  @Override
  public ImagesForCreationUseCase get() {
    // The provider is asked for a repository on every call; whether it returns the same one is up
    // to the provider's binding.
    return newInstance(imagesForCreationRepositoryProvider.get());
  }

  public static ImagesForCreationUseCase_Factory create(
      Provider<ImagesForCreationRepository> imagesForCreationRepositoryProvider) {
    return new ImagesForCreationUseCase_Factory(imagesForCreationRepositoryProvider);
  }

  public static ImagesForCreationUseCase newInstance(
      ImagesForCreationRepository imagesForCreationRepository) {
    // Direct construction for callers holding a repository.
    return new ImagesForCreationUseCase(imagesForCreationRepository);
  }
}
