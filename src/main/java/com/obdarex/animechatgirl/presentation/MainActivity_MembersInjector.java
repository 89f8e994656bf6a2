/*
 * Sets the ViewModelFactory field of a MainActivity for Dagger. injectMembers takes one factory
 * from the stored provider and passes it to injectFactory, which writes it straight into the
 * activity's factory field. That field stays unset until injectMembers has run on the instance.
 */
package com.obdarex.animechatgirl.presentation;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ViewModelFactory> factoryProvider;

  public MainActivity_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ViewModelFactory> factoryProvider) {
    return new MainActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(MainActivity instance, ViewModelFactory factory) {
    // This assignment comes from another class, so the factory field cannot be private. It must be
    // visible within this package.
    instance.factory = factory;
  }
}
