/*
 * Creates CharacterOverviewViewModel objects for Dagger from a provider of the AppHud use case and
 * a provider of the characters use case. On each call, get() takes a value from both providers,
 * AppHud first, and passes them through newInstance to the view model constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.characteroverview;

import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterOverviewViewModel_Factory implements Factory<CharacterOverviewViewModel> {
  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  /**
   * Holds the GetCharactersUseCase provider. Its value becomes the second constructor argument.
   */
  private final Provider<GetCharactersUseCase> charactersUseCaseProvider;

  public CharacterOverviewViewModel_Factory(Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<GetCharactersUseCase> charactersUseCaseProvider) {
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.charactersUseCaseProvider = charactersUseCaseProvider;
  }

  public static CharacterOverviewViewModel_Factory create(
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<GetCharactersUseCase> charactersUseCaseProvider) {
    return new CharacterOverviewViewModel_Factory(appHudUseCaseProvider, charactersUseCaseProvider);
  }

  /**
   * Takes ready use cases, so the view model can be built with no providers involved.
   */
  public static CharacterOverviewViewModel newInstance(AppHudUseCase appHudUseCase,
      GetCharactersUseCase charactersUseCase) {
    return new CharacterOverviewViewModel(appHudUseCase, charactersUseCase);
  }

  @Override
  public CharacterOverviewViewModel get() {
    // Every call builds a separate view model from new values taken from both providers.
    return newInstance(appHudUseCaseProvider.get(), charactersUseCaseProvider.get());
  }
}
