/*
 * Builds InAppNotificationRepositoryImpl from the Application alone. The provider is resolved
 * inside get, not in the constructor or in create, and the value goes straight to the repository
 * constructor through newInstance.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationRepositoryImpl_Factory implements Factory<InAppNotificationRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  public InAppNotificationRepositoryImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InAppNotificationRepositoryImpl get() {
    // Makes one new repository per call.
    return newInstance(applicationProvider.get());
  }

  public static InAppNotificationRepositoryImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new InAppNotificationRepositoryImpl_Factory(applicationProvider);
  }

  /**
   * Bypasses the provider when the Application is already available.
   */
  public static InAppNotificationRepositoryImpl newInstance(Application application) {
    return new InAppNotificationRepositoryImpl(application);
  }
}
