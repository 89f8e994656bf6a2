/*
 * Creates GalleryImageViewModel instances for Dagger from a gallery-image use case and an AppHud
 * use case. Both providers are stored at construction and resolved only when get runs. get
 * forwards the two values to newInstance and so to the view model's constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage;

import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryImageViewModel_Factory implements Factory<GalleryImageViewModel> {
  private final Provider<GalleryImageUseCase> galleryImageUseCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  public GalleryImageViewModel_Factory(Provider<GalleryImageUseCase> galleryImageUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider) {
    this.galleryImageUseCaseProvider = galleryImageUseCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
  }

  /**
   * Returns a new view model on each call, with the two arguments passed positionally in
   * constructor order.
   */
  @Override
  public GalleryImageViewModel get() {
    return newInstance(galleryImageUseCaseProvider.get(), appHudUseCaseProvider.get());
  }

  public static GalleryImageViewModel_Factory create(
      Provider<GalleryImageUseCase> galleryImageUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider) {
    return new GalleryImageViewModel_Factory(galleryImageUseCaseProvider, appHudUseCaseProvider);
  }

  /**
   * Allows construction from values that are already resolved, without any provider.
   */
  public static GalleryImageViewModel newInstance(GalleryImageUseCase galleryImageUseCase,
      AppHudUseCase appHudUseCase) {
    return new GalleryImageViewModel(galleryImageUseCase, appHudUseCase);
  }
}
