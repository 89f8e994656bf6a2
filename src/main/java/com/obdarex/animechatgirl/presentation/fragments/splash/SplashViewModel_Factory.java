/*
 * Builds SplashViewModel from five providers, one for each constructor argument. get asks each
 * provider for its value in constructor order and passes the values to newInstance, which calls
 * the constructor; create is a static way to build this factory from the same providers. The
 * providers are kept as fields, so values are fetched only when get runs, not when the factory is
 * made.
 */
package com.obdarex.animechatgirl.presentation.fragments.splash;

import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository;
import com.obdarex.animechatgirl.domain.repositories.UserRepository;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The five provider fields follow the order of SplashViewModel's constructor parameters.
   */
  private final Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider;

  private final Provider<GetCharactersUseCase> getCharactersUseCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<IntegrityRepository> integrityRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * No argument is checked for null here, so a null provider fails only when get runs.
   */
  public SplashViewModel_Factory(Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider,
      Provider<GetCharactersUseCase> getCharactersUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<IntegrityRepository> integrityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.imagesForCreationUseCaseProvider = imagesForCreationUseCaseProvider;
    this.getCharactersUseCaseProvider = getCharactersUseCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.integrityRepositoryProvider = integrityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call builds a new SplashViewModel; whether its dependencies are shared depends on the
    // providers passed in.
    return newInstance(imagesForCreationUseCaseProvider.get(), getCharactersUseCaseProvider.get(), appHudUseCaseProvider.get(), integrityRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider,
      Provider<GetCharactersUseCase> getCharactersUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<IntegrityRepository> integrityRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashViewModel_Factory(imagesForCreationUseCaseProvider, getCharactersUseCaseProvider, appHudUseCaseProvider, integrityRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Lets callers build the view model from values they already have, without going through the
   * providers.
   */
  public static SplashViewModel newInstance(ImagesForCreationUseCase imagesForCreationUseCase,
      GetCharactersUseCase getCharactersUseCase, AppHudUseCase appHudUseCase,
      IntegrityRepository integrityRepository, UserRepository userRepository) {
    return new SplashViewModel(imagesForCreationUseCase, getCharactersUseCase, appHudUseCase, integrityRepository, userRepository);
  }
}
