/*
 * Sets the ViewModelFactory and AppPreferences fields of a CharacterOverviewFragment that has
 * already been constructed. injectMembers takes one value from each stored Provider and passes it
 * to the matching static inject method, which writes the fragment's field directly. The static
 * methods can also be called alone with ready values. Each injectMembers call asks the providers
 * again, and whether two fragments share an instance depends on those providers.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.characteroverview;

import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CharacterOverviewFragment_MembersInjector implements MembersInjector<CharacterOverviewFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public CharacterOverviewFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.factoryProvider = factoryProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<CharacterOverviewFragment> create(
      Provider<ViewModelFactory> factoryProvider, Provider<AppPreferences> appPreferencesProvider) {
    return new CharacterOverviewFragment_MembersInjector(factoryProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(CharacterOverviewFragment instance) {
    // Each get happens here, at injection time, not when the injector is created, so the providers
    // can be supplied before their values are usable.
    injectFactory(instance, factoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The field is assigned directly rather than through a setter, so it must stay non-private and
   * visible from this package.
   */
  public static void injectFactory(CharacterOverviewFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectAppPreferences(CharacterOverviewFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
