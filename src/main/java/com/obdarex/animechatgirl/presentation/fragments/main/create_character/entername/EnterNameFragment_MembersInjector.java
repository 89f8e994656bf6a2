/*
 * Injects the only injected field of an EnterNameFragment, its view-model factory. Each
 * injectMembers call takes one value from the provider stored at construction and assigns it to
 * the fragment.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.entername;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNameFragment_MembersInjector implements MembersInjector<EnterNameFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public EnterNameFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EnterNameFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new EnterNameFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EnterNameFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static entry point that sets the field from a factory already in hand, skipping the provider.
   */
  public static void injectFactory(EnterNameFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
