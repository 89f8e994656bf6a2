/*
 * Fills the factory field of a CharacterCustomizationFragment that it does not construct.
 * injectMembers resolves a ViewModelFactory from the stored provider and writes it through
 * injectFactory. Until injectMembers runs, the fragment's field keeps whatever value it already
 * had.
 */
package com.obdarex.animechatgirl.presentation.fragments.charactercustomization;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharacterCustomizationFragment_MembersInjector implements MembersInjector<CharacterCustomizationFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public CharacterCustomizationFragment_MembersInjector(
      Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CharacterCustomizationFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new CharacterCustomizationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CharacterCustomizationFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CharacterCustomizationFragment instance,
      ViewModelFactory factory) {
    // A direct field write from another class, so factory cannot be private in the fragment.
    instance.factory = factory;
  }
}
