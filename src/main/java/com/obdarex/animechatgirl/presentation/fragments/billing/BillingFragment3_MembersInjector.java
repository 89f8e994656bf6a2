/*
 * Injects a ViewModelFactory into a BillingFragment3 for Dagger. The provider passed to create()
 * or the constructor is queried once for each injectMembers call. The factory it returns goes
 * through injectFactory and is stored in the fragment's factory field, which is empty until then.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment3_MembersInjector implements MembersInjector<BillingFragment3> {
  private final Provider<ViewModelFactory> factoryProvider;

  public BillingFragment3_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BillingFragment3> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new BillingFragment3_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BillingFragment3 instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * A static method that assigns the field directly, so the field must be at least
   * package-visible. Calling it again replaces any earlier factory.
   */
  public static void injectFactory(BillingFragment3 instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
