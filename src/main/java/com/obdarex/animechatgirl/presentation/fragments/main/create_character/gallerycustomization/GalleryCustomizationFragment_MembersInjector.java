/*
 * Implements Dagger's MembersInjector for a GalleryCustomizationFragment, whose only injected
 * member is the view-model factory. The provider is stored once and asked again on every
 * injectMembers call.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.gallerycustomization;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryCustomizationFragment_MembersInjector implements MembersInjector<GalleryCustomizationFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public GalleryCustomizationFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<GalleryCustomizationFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new GalleryCustomizationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(GalleryCustomizationFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(GalleryCustomizationFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
