/*
 * Creates GalleryViewModel instances for Dagger from four use-case dependencies. The providers are
 * captured at construction and resolved only in get, which hands the four values to newInstance.
 * That static method is the only place here that invokes the GalleryViewModel constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery;

import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase;
import com.obdarex.animechatgirl.domain.usecases.GalleryUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  private final Provider<GalleryUseCase> galleryUseCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<GetCharactersUseCase> getCharactersUseCaseProvider;

  private final Provider<GalleryImageUseCase> galleryImageUseCaseProvider;

  public GalleryViewModel_Factory(Provider<GalleryUseCase> galleryUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<GetCharactersUseCase> getCharactersUseCaseProvider,
      Provider<GalleryImageUseCase> galleryImageUseCaseProvider) {
    this.galleryUseCaseProvider = galleryUseCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.getCharactersUseCaseProvider = getCharactersUseCaseProvider;
    this.galleryImageUseCaseProvider = galleryImageUseCaseProvider;
  }

  /**
   * Resolves all four providers on every call and returns a new view model. The arguments are
   * positional, so this order must match the constructor's parameter list.
   */
  @Override
  public GalleryViewModel get() {
    return newInstance(galleryUseCaseProvider.get(), appHudUseCaseProvider.get(), getCharactersUseCaseProvider.get(), galleryImageUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static GalleryViewModel_Factory create(
      Provider<GalleryUseCase> galleryUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<GetCharactersUseCase> getCharactersUseCaseProvider,
      Provider<GalleryImageUseCase> galleryImageUseCaseProvider) {
    return new GalleryViewModel_Factory(galleryUseCaseProvider, appHudUseCaseProvider, getCharactersUseCaseProvider, galleryImageUseCaseProvider);
  }

  /**
   * Builds a view model from values that are already resolved, bypassing the providers, for a
   * caller that holds the use cases itself.
   */
  public static GalleryViewModel newInstance(GalleryUseCase galleryUseCase,
      AppHudUseCase appHudUseCase, GetCharactersUseCase getCharactersUseCase,
      GalleryImageUseCase galleryImageUseCase) {
    return new GalleryViewModel(galleryUseCase, appHudUseCase, getCharactersUseCase, galleryImageUseCase);
  }
}
