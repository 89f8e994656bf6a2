/*
 * Creates GalleryImageRepositoryImpl, whose only input is the Application; get asks the provider
 * each time and passes the result to the constructor through newInstance.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryImageRepositoryImpl_Factory implements Factory<GalleryImageRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  public GalleryImageRepositoryImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GalleryImageRepositoryImpl get() {
    // No caching here, so two get calls give two separate repositories.
    return newInstance(applicationProvider.get());
  }

  public static GalleryImageRepositoryImpl_Factory create(
      Provider<Application> applicationProvider) {
    return new GalleryImageRepositoryImpl_Factory(applicationProvider);
  }

  /**
   * Can be used without a provider when an Application is already at hand.
   */
  public static GalleryImageRepositoryImpl newInstance(Application application) {
    return new GalleryImageRepositoryImpl(application);
  }
}
