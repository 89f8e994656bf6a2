/*
 * Dagger factory that supplies the ApiService built by DataModule's companion provider. Both get
 * and the static method call that provider and reject a null result.
 */
package com.obdarex.animechatgirl.di;

import com.obdarex.animechatgirl.data.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_Companion_ProvideConnectToApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return provideConnectToApiService();
  }

  public static DataModule_Companion_ProvideConnectToApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService provideConnectToApiService() {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideConnectToApiService());
  }

  /**
   * The holder class defers creating the single stateless instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideConnectToApiServiceFactory INSTANCE = new DataModule_Companion_ProvideConnectToApiServiceFactory();
  }
}
