/*
 * Sets the single ViewModelFactory field of an already constructed CreateCharacterFragment.
 * injectMembers gets one factory from the stored provider on each call and writes it through
 * injectFactory. injectFactory can also be called alone with a ready factory.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCharacterFragment_MembersInjector implements MembersInjector<CreateCharacterFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public CreateCharacterFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CreateCharacterFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new CreateCharacterFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CreateCharacterFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The field is assigned directly, so it must remain non-private in CreateCharacterFragment.
   */
  public static void injectFactory(CreateCharacterFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
