/*
 * Supplies the foreground API service from DataModule.Companion with no dependencies; the
 * stateless factory is shared through the holder below, while get() and the static method both
 * route to the companion and reject a null result.
 */
package com.obdarex.animechatgirl.di;

import com.obdarex.animechatgirl.data.network.ApiServiceForeground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_Companion_ProvideConnectToApiServiceForegroundFactory implements Factory<ApiServiceForeground> {
  @Override
  public ApiServiceForeground get() {
    return provideConnectToApiServiceForeground();
  }

  public static DataModule_Companion_ProvideConnectToApiServiceForegroundFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiServiceForeground provideConnectToApiServiceForeground() {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideConnectToApiServiceForeground());
  }

  private static final class InstanceHolder {
    /**
     * Built once, on the first create() call, by Java's class-initialization rules.
     */
    private static final DataModule_Companion_ProvideConnectToApiServiceForegroundFactory INSTANCE = new DataModule_Companion_ProvideConnectToApiServiceForegroundFactory();
  }
}
