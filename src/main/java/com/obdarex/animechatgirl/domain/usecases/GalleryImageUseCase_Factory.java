/*
 * Builds a GalleryImageUseCase: create() wraps a GalleryImageRepository provider, get() resolves
 * it and calls newInstance, so each injection gets a new use case around whatever repository the
 * provider returns.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.GalleryImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryImageUseCase_Factory implements Factory<GalleryImageUseCase> {
  private final Provider<GalleryImageRepository> galleryImageRepositoryProvider;

  public GalleryImageUseCase_Factory(
      Provider<GalleryImageRepository> galleryImageRepositoryProvider) {
    this.galleryImageRepositoryProvider = galleryImageRepositoryProvider;
  }

  @Override
  public GalleryImageUseCase get() {
    // Resolving here means the repository is looked up only when a use case is requested.
    return newInstance(galleryImageRepositoryProvider.get());
  }

  public static GalleryImageUseCase_Factory create(
      Provider<GalleryImageRepository> galleryImageRepositoryProvider) {
    return new GalleryImageUseCase_Factory(galleryImageRepositoryProvider);
  }

  public static GalleryImageUseCase newInstance(GalleryImageRepository galleryImageRepository) {
    return new GalleryImageUseCase(galleryImageRepository);
  }
}
