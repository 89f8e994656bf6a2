/*
 * Supplies the background API service, which needs no inputs, so the factory keeps no state and
 * create() always returns one shared instance; each get() still calls DataModule.Companion again
 * through the static provide method.
 */
package com.obdarex.animechatgirl.di;

import com.obdarex.animechatgirl.data.network.ApiServiceBackground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_Companion_ProvideConnectToApiServiceBackgroundFactory implements Factory<ApiServiceBackground> {
  @Override
  public ApiServiceBackground get() {
    return provideConnectToApiServiceBackground();
  }

  public static DataModule_Companion_ProvideConnectToApiServiceBackgroundFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiServiceBackground provideConnectToApiServiceBackground() {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideConnectToApiServiceBackground());
  }

  /**
   * Holder class: the JVM initializes INSTANCE only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideConnectToApiServiceBackgroundFactory INSTANCE = new DataModule_Companion_ProvideConnectToApiServiceBackgroundFactory();
  }
}
