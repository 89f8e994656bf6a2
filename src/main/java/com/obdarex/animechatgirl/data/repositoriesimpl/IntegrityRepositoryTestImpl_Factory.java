/*
 * Builds IntegrityRepositoryTestImpl from a Context, the same single dependency the non-test
 * integrity factory takes. get resolves the provider on each call and returns a new instance
 * through newInstance.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegrityRepositoryTestImpl_Factory implements Factory<IntegrityRepositoryTestImpl> {
  private final Provider<Context> contextProvider;

  public IntegrityRepositoryTestImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityRepositoryTestImpl get() {
    // No instance is kept between calls.
    return newInstance(contextProvider.get());
  }

  public static IntegrityRepositoryTestImpl_Factory create(Provider<Context> contextProvider) {
    return new IntegrityRepositoryTestImpl_Factory(contextProvider);
  }

  public static IntegrityRepositoryTestImpl newInstance(Context context) {
    return new IntegrityRepositoryTestImpl(context);
  }
}
