/*
 * Builds a RatingUseCase around a RatingRepository resolved from the held provider; each get()
 * constructs a new use case through newInstance, which can also be called directly with a
 * repository.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.RatingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingUseCase_Factory implements Factory<RatingUseCase> {
  private final Provider<RatingRepository> ratingRepositoryProvider;

  public RatingUseCase_Factory(Provider<RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public RatingUseCase get() {
    return newInstance(ratingRepositoryProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so the repository is not requested until get() is
   * called.
   */
  public static RatingUseCase_Factory create(Provider<RatingRepository> ratingRepositoryProvider) {
    return new RatingUseCase_Factory(ratingRepositoryProvider);
  }

  public static RatingUseCase newInstance(RatingRepository ratingRepository) {
    return new RatingUseCase(ratingRepository);
  }
}
