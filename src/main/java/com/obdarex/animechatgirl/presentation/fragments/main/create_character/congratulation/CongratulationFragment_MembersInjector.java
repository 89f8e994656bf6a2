/*
 * Sets the preferences object and the view-model factory on a CongratulationFragment through
 * Dagger's MembersInjector. On every injectMembers call it takes one value from each stored
 * provider and assigns it directly to the fragment's field.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character.congratulation;

import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratulationFragment_MembersInjector implements MembersInjector<CongratulationFragment> {
  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public CongratulationFragment_MembersInjector(Provider<AppPreferences> appPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CongratulationFragment> create(
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new CongratulationFragment_MembersInjector(appPreferencesProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CongratulationFragment instance) {
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, which needs the fragment's field to be visible from this package.
   */
  public static void injectAppPreferences(CongratulationFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectFactory(CongratulationFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
