/*
 * Builds a GalleryUseCase around a GalleryRepository; the factory stores only the provider, and
 * each get() resolves it and constructs a new use case through newInstance.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.GalleryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryUseCase_Factory implements Factory<GalleryUseCase> {
  private final Provider<GalleryRepository> galleryRepositoryProvider;

  public GalleryUseCase_Factory(Provider<GalleryRepository> galleryRepositoryProvider) {
    this.galleryRepositoryProvider = galleryRepositoryProvider;
  }

  @Override
  public GalleryUseCase get() {
    return newInstance(galleryRepositoryProvider.get());
  }

  public static GalleryUseCase_Factory create(
      Provider<GalleryRepository> galleryRepositoryProvider) {
    return new GalleryUseCase_Factory(galleryRepositoryProvider);
  }

  /**
   * Plain constructor call, usable without a factory when the repository is already resolved.
   */
  public static GalleryUseCase newInstance(GalleryRepository galleryRepository) {
    return new GalleryUseCase(galleryRepository);
  }
}
