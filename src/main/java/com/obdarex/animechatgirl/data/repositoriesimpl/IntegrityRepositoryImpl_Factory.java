/*
 * Builds IntegrityRepositoryImpl from a Context. get resolves the stored provider on each call and
 * constructs a new repository through newInstance, while create only wraps the provider.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrityRepositoryImpl_Factory implements Factory<IntegrityRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public IntegrityRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static IntegrityRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new IntegrityRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context, so it can be used without a provider.
   */
  public static IntegrityRepositoryImpl newInstance(Context context) {
    return new IntegrityRepositoryImpl(context);
  }
}
