/*
 * Creates CreateCharacterViewModel instances from five providers: two characters use cases, the
 * AppHud use case, AppPreferences and an image use case for character creation. The providers are
 * stored at construction. Each get resolves all five and forwards them through newInstance to the
 * view model constructor, and newInstance always calls new, so every get returns a fresh view
 * model.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.create_character;

import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCharacterViewModel_Factory implements Factory<CreateCharacterViewModel> {
  /**
   * This provider and charactersUseCaseProvider have the same type but fill different constructor
   * slots. Whether they yield the same object depends entirely on how each provider is set up.
   */
  private final Provider<GetCharactersUseCase> useCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider;

  private final Provider<GetCharactersUseCase> charactersUseCaseProvider;

  public CreateCharacterViewModel_Factory(Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider, Provider<AppPreferences> preferencesProvider,
      Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider,
      Provider<GetCharactersUseCase> charactersUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.imagesForCreationUseCaseProvider = imagesForCreationUseCaseProvider;
    this.charactersUseCaseProvider = charactersUseCaseProvider;
  }

  @Override
  public CreateCharacterViewModel get() {
    // The two GetCharactersUseCase arguments sit in the first and fifth positions. Swapping them
    // would still compile, so their order must be kept in line with the constructor by hand.
    return newInstance(useCaseProvider.get(), appHudUseCaseProvider.get(), preferencesProvider.get(), imagesForCreationUseCaseProvider.get(), charactersUseCaseProvider.get());
  }

  public static CreateCharacterViewModel_Factory create(
      Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider, Provider<AppPreferences> preferencesProvider,
      Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider,
      Provider<GetCharactersUseCase> charactersUseCaseProvider) {
    return new CreateCharacterViewModel_Factory(useCaseProvider, appHudUseCaseProvider, preferencesProvider, imagesForCreationUseCaseProvider, charactersUseCaseProvider);
  }

  /**
   * A direct path for callers that already hold all five dependencies; no provider is involved.
   */
  public static CreateCharacterViewModel newInstance(GetCharactersUseCase useCase,
      AppHudUseCase appHudUseCase, AppPreferences preferences,
      ImagesForCreationUseCase imagesForCreationUseCase, GetCharactersUseCase charactersUseCase) {
    return new CreateCharacterViewModel(useCase, appHudUseCase, preferences, imagesForCreationUseCase, charactersUseCase);
  }
}
