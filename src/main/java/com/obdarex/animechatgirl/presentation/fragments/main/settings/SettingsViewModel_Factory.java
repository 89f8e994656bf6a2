/*
 * Builds SettingsViewModel instances for Dagger. get asks the stored provider for an AppHudUseCase
 * and passes it to newInstance, which calls the view model's constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.settings;

import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  public SettingsViewModel_Factory(Provider<AppHudUseCase> appHudUseCaseProvider) {
    this.appHudUseCaseProvider = appHudUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(appHudUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<AppHudUseCase> appHudUseCaseProvider) {
    return new SettingsViewModel_Factory(appHudUseCaseProvider);
  }

  public static SettingsViewModel newInstance(AppHudUseCase appHudUseCase) {
    return new SettingsViewModel(appHudUseCase);
  }
}
