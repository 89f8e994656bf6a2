/*
 * Builds RateAppRepositoryImpl from a Context supplied through a stored provider. get resolves it
 * on every call and returns a new repository through newInstance.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateAppRepositoryImpl_Factory implements Factory<RateAppRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public RateAppRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RateAppRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Only wraps the provider; the Context is not requested until get runs.
   */
  public static RateAppRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new RateAppRepositoryImpl_Factory(contextProvider);
  }

  public static RateAppRepositoryImpl newInstance(Context context) {
    return new RateAppRepositoryImpl(context);
  }
}
