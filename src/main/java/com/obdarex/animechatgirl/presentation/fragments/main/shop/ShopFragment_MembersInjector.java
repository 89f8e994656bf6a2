/*
 * Sets the view-model factory on a ShopFragment through Dagger's MembersInjector. Each
 * injectMembers call takes one value from the stored provider and assigns it straight to the
 * fragment's field.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.shop;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFragment_MembersInjector implements MembersInjector<ShopFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public ShopFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ShopFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new ShopFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ShopFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so the field can be set from an existing factory without going through a provider.
   */
  public static void injectFactory(ShopFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
