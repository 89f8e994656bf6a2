/*
 * Fills the factory field of a BillingFragment2 with a ViewModelFactory for Dagger. injectMembers
 * fetches one factory from the provider and passes it to injectFactory, which assigns it directly.
 * The field stays unset until injectMembers is called on the fragment.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment2_MembersInjector implements MembersInjector<BillingFragment2> {
  private final Provider<ViewModelFactory> factoryProvider;

  public BillingFragment2_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BillingFragment2> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new BillingFragment2_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BillingFragment2 instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Works with any factory instance and needs no provider. The field is written from outside the
   * fragment, so it cannot be private.
   */
  public static void injectFactory(BillingFragment2 instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
