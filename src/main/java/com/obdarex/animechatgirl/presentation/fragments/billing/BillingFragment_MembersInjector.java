/*
 * Gives a BillingFragment its ViewModelFactory for Dagger. injectMembers takes one factory from
 * the stored provider and delegates to injectFactory, which writes it into the fragment's factory
 * field. Code that reads the field needs injectMembers to have run first.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public BillingFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BillingFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new BillingFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly and does not check it. A null factory is stored as null.
   */
  public static void injectFactory(BillingFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
