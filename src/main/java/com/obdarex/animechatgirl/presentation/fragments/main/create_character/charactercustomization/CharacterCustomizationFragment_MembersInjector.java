/*
 * Sets the single ViewModelFactory field of an already constructed CharacterCustomizationFragment.
 * create wraps the provider in an injector. Each injectMembers call draws a factory from it and
 * writes the field through the static injectFactory, which can also be used alone.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharacterCustomizationFragment_MembersInjector implements MembersInjector<CharacterCustomizationFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public CharacterCustomizationFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CharacterCustomizationFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new CharacterCustomizationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CharacterCustomizationFragment instance) {
    // The provider is asked on every injection, so an injector reused across several fragments
    // gives each fragment whatever that provider returns at that moment.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field write, so the field must be non-private. A null argument is stored without any
   * check.
   */
  public static void injectFactory(CharacterCustomizationFragment instance,
      ViewModelFactory factory) {
    instance.factory = factory;
  }
}
