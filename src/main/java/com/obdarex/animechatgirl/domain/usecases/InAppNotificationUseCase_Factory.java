/*
 * Builds an InAppNotificationUseCase from an InAppNotificationRepository: the provider stored by
 * the constructor is resolved in get(), and the repository goes to newInstance, so each call
 * yields a new use case.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.InAppNotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationUseCase_Factory implements Factory<InAppNotificationUseCase> {
  private final Provider<InAppNotificationRepository> inAppNotificationRepositoryProvider;

  public InAppNotificationUseCase_Factory(
      Provider<InAppNotificationRepository> inAppNotificationRepositoryProvider) {
    // Only the provider is kept; the repository is not looked up until get() runs.
    this.inAppNotificationRepositoryProvider = inAppNotificationRepositoryProvider;
  }

  @Override
  public InAppNotificationUseCase get() {
    return newInstance(inAppNotificationRepositoryProvider.get());
  }

  public static InAppNotificationUseCase_Factory create(
      Provider<InAppNotificationRepository> inAppNotificationRepositoryProvider) {
    return new InAppNotificationUseCase_Factory(inAppNotificationRepositoryProvider);
  }

  public static InAppNotificationUseCase newInstance(
      InAppNotificationRepository inAppNotificationRepository) {
    // Static and provider-free, for callers that already hold the repository.
    return new InAppNotificationUseCase(inAppNotificationRepository);
  }
}
