/*
 * Gives a RelationshipFragment its view-model factory. create wraps the provider, and
 * injectMembers reads one value from it and stores it in the fragment's package-visible field.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelationshipFragment_MembersInjector implements MembersInjector<RelationshipFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public RelationshipFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RelationshipFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new RelationshipFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(RelationshipFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Can be used on its own when the factory is already in hand. Calling it again simply overwrites
   * the earlier value.
   */
  public static void injectFactory(RelationshipFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
