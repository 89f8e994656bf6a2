/*
 * Builds BillingViewModel objects for Dagger from providers of the AppHud use case, the
 * billing-page image use case and the user repository. The providers are fixed when the factory is
 * constructed. Each get() call takes a value from all three in declaration order and hands them to
 * newInstance, which calls the view model constructor with them unchanged.
 */
package com.obdarex.animechatgirl.presentation.fragments.billing;

import com.obdarex.animechatgirl.domain.repositories.UserRepository;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.ImageForBillingPageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<ImageForBillingPageUseCase> imageForBillingPageUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BillingViewModel_Factory(Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<ImageForBillingPageUseCase> imageForBillingPageUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.imageForBillingPageUseCaseProvider = imageForBillingPageUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static BillingViewModel_Factory create(
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<ImageForBillingPageUseCase> imageForBillingPageUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BillingViewModel_Factory(appHudUseCaseProvider, imageForBillingPageUseCaseProvider, userRepositoryProvider);
  }

  /**
   * The parameters match the BillingViewModel constructor order: AppHud use case, image use case,
   * then user repository. The three types differ, so a swap would not compile.
   */
  public static BillingViewModel newInstance(AppHudUseCase appHudUseCase,
      ImageForBillingPageUseCase imageForBillingPageUseCase, UserRepository userRepository) {
    return new BillingViewModel(appHudUseCase, imageForBillingPageUseCase, userRepository);
  }

  @Override
  public BillingViewModel get() {
    // No instance is cached. Two calls return two distinct view models, each built from its own
    // provider lookups.
    return newInstance(appHudUseCaseProvider.get(), imageForBillingPageUseCaseProvider.get(), userRepositoryProvider.get());
  }
}
