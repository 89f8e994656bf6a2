/*
 * Sets the single ViewModelFactory field of a GalleryImageFragment from a Dagger provider.
 * injectMembers reads the provider once and passes the value to the static injectFactory, which
 * writes the field directly and so needs it visible from this package.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryImageFragment_MembersInjector implements MembersInjector<GalleryImageFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public GalleryImageFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GalleryImageFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new GalleryImageFragment_MembersInjector(factoryProvider);
  }

  /**
   * The provider is consulted once per injection.
   */
  @Override
  public void injectMembers(GalleryImageFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(GalleryImageFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
