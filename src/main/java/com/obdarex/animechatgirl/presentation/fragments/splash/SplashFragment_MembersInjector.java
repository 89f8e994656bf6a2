/*
 * Sets SplashFragment's factory field from a provider: injectMembers asks the provider for a
 * ViewModelFactory on each call and writes it straight into the field.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public SplashFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new SplashFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The field is written directly, so factory must not be private in SplashFragment.
   */
  public static void injectFactory(SplashFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
