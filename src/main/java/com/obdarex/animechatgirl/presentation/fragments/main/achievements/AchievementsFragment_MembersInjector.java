/*
 * Sets the factory field of an AchievementsFragment: injectMembers takes one ViewModelFactory from
 * the stored provider and assigns it through injectFactory. The fragment's field stays null until
 * this runs.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.achievements;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public AchievementsFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AchievementsFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new AchievementsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static direct assignment, usable without an injector when a factory is already at hand.
   */
  public static void injectFactory(AchievementsFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
