/*
 * Builds an ImageForBillingPageUseCase: the factory keeps an ImageForBillingPageRepository
 * provider, resolves it inside get(), and hands the repository to newInstance, which constructs a
 * new use case on every call.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.ImageForBillingPageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageForBillingPageUseCase_Factory implements Factory<ImageForBillingPageUseCase> {
  /**
   * The only state here; it is set once in the constructor and read on each get().
   */
  private final Provider<ImageForBillingPageRepository> imageForBillingPageRepositoryProvider;

  public ImageForBillingPageUseCase_Factory(
      Provider<ImageForBillingPageRepository> imageForBillingPageRepositoryProvider) {
    this.imageForBillingPageRepositoryProvider = imageForBillingPageRepositoryProvider;
  }

  @Override
  public ImageForBillingPageUseCase get() {
    // Any exception thrown by the provider propagates out of get() unchanged.
    return newInstance(imageForBillingPageRepositoryProvider.get());
  }

  public static ImageForBillingPageUseCase_Factory create(
      Provider<ImageForBillingPageRepository> imageForBillingPageRepositoryProvider) {
    return new ImageForBillingPageUseCase_Factory(imageForBillingPageRepositoryProvider);
  }

  public static ImageForBillingPageUseCase newInstance(
      ImageForBillingPageRepository imageForBillingPageRepository) {
    return new ImageForBillingPageUseCase(imageForBillingPageRepository);
  }
}
