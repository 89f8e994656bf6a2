/*
 * Constructs CreateCharacterViewModel with its eight dependencies. The factory holds one provider
 * per constructor parameter; get resolves every provider and passes the results to newInstance,
 * which calls the constructor directly. useCaseProvider and charactersUseCaseProvider both supply
 * GetCharactersUseCase, so the view model receives that type twice, as its first and last
 * arguments. Nothing is cached, so each get yields a new view model.
 */
package com.obdarex.animechatgirl.presentation.fragments.choosegirl;

import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase;
import com.obdarex.animechatgirl.domain.usecases.InterstitialAdUseCase;
import com.obdarex.animechatgirl.domain.usecases.NativeAdUseCase;
import com.obdarex.animechatgirl.domain.usecases.RewardAdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCharacterViewModel_Factory implements Factory<CreateCharacterViewModel> {
  /**
   * Feeds the first constructor parameter, useCase.
   */
  private final Provider<GetCharactersUseCase> useCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<RewardAdUseCase> rewardAdUseCaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<NativeAdUseCase> nativeAdUseCaseProvider;

  private final Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider;

  private final Provider<InterstitialAdUseCase> interstitialAdUseCaseProvider;

  /**
   * Same type as useCaseProvider but a separate provider; whether the two return one shared
   * instance or two depends on how each is bound.
   */
  private final Provider<GetCharactersUseCase> charactersUseCaseProvider;

  /**
   * Parameter order must match newInstance and the view model constructor. Because the first and
   * last providers share a type, swapping them still compiles and silently swaps the arguments.
   */
  public CreateCharacterViewModel_Factory(Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<RewardAdUseCase> rewardAdUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NativeAdUseCase> nativeAdUseCaseProvider,
      Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider,
      Provider<InterstitialAdUseCase> interstitialAdUseCaseProvider,
      Provider<GetCharactersUseCase> charactersUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.rewardAdUseCaseProvider = rewardAdUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.nativeAdUseCaseProvider = nativeAdUseCaseProvider;
    this.imagesForCreationUseCaseProvider = imagesForCreationUseCaseProvider;
    this.interstitialAdUseCaseProvider = interstitialAdUseCaseProvider;
    this.charactersUseCaseProvider = charactersUseCaseProvider;
  }

  @Override
  public CreateCharacterViewModel get() {
    // Providers are resolved left to right in constructor order; if one throws, the later
    // providers are never queried and no view model is built.
    return newInstance(useCaseProvider.get(), appHudUseCaseProvider.get(), rewardAdUseCaseProvider.get(), preferencesProvider.get(), nativeAdUseCaseProvider.get(), imagesForCreationUseCaseProvider.get(), interstitialAdUseCaseProvider.get(), charactersUseCaseProvider.get());
  }

  /**
   * A static alias for the constructor that takes the same eight providers in the same order.
   */
  public static CreateCharacterViewModel_Factory create(
      Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<RewardAdUseCase> rewardAdUseCaseProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<NativeAdUseCase> nativeAdUseCaseProvider,
      Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider,
      Provider<InterstitialAdUseCase> interstitialAdUseCaseProvider,
      Provider<GetCharactersUseCase> charactersUseCaseProvider) {
    return new CreateCharacterViewModel_Factory(useCaseProvider, appHudUseCaseProvider, rewardAdUseCaseProvider, preferencesProvider, nativeAdUseCaseProvider, imagesForCreationUseCaseProvider, interstitialAdUseCaseProvider, charactersUseCaseProvider);
  }

  /**
   * Lets a caller build the view model from already-resolved objects, skipping the providers.
   */
  public static CreateCharacterViewModel newInstance(GetCharactersUseCase useCase,
      AppHudUseCase appHudUseCase, RewardAdUseCase rewardAdUseCase, AppPreferences preferences,
      NativeAdUseCase nativeAdUseCase, ImagesForCreationUseCase imagesForCreationUseCase,
      InterstitialAdUseCase interstitialAdUseCase, GetCharactersUseCase charactersUseCase) {
    return new CreateCharacterViewModel(useCase, appHudUseCase, rewardAdUseCase, preferences, nativeAdUseCase, imagesForCreationUseCase, interstitialAdUseCase, charactersUseCase);
  }
}
