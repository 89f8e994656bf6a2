/*
 * Creates AchievementsViewModel objects for Dagger. get resolves an AppHudUseCase from the stored
 * provider and passes it through newInstance to the constructor, building a new view model on each
 * call.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.achievements;

import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsViewModel_Factory implements Factory<AchievementsViewModel> {
  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  public AchievementsViewModel_Factory(Provider<AppHudUseCase> appHudUseCaseProvider) {
    this.appHudUseCaseProvider = appHudUseCaseProvider;
  }

  @Override
  public AchievementsViewModel get() {
    return newInstance(appHudUseCaseProvider.get());
  }

  public static AchievementsViewModel_Factory create(
      Provider<AppHudUseCase> appHudUseCaseProvider) {
    return new AchievementsViewModel_Factory(appHudUseCaseProvider);
  }

  /**
   * Performs the same construction without a provider, for callers that already hold the use case.
   */
  public static AchievementsViewModel newInstance(AppHudUseCase appHudUseCase) {
    return new AchievementsViewModel(appHudUseCase);
  }
}
