/*
 * Injects two fields into an existing CharacterOverviewFragment. injectMembers resolves a
 * ViewModelFactory and an AppPreferences from their providers and assigns them in that order
 * through the static inject methods. Each static method sets a single field and can be called on
 * its own with a ready-made object, skipping the providers.
 */
package com.obdarex.animechatgirl.presentation.fragments.characteroverview;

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
    // Providers are queried on every call, so injecting the same fragment twice replaces both
    // fields with whatever the providers return at that time.
    injectFactory(instance, factoryProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  public static void injectFactory(CharacterOverviewFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectAppPreferences(CharacterOverviewFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
