/*
 * Produces ImageForBillingPageImpl, which needs no dependencies. create hands out one shared
 * factory, yet each get still constructs a new repository.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import dagger.internal.Factory;

public final class ImageForBillingPageImpl_Factory implements Factory<ImageForBillingPageImpl> {
  @Override
  public ImageForBillingPageImpl get() {
    return newInstance();
  }

  public static ImageForBillingPageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageForBillingPageImpl newInstance() {
    return new ImageForBillingPageImpl();
  }

  /**
   * This holder class is initialised on the first create call, so the shared factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ImageForBillingPageImpl_Factory INSTANCE = new ImageForBillingPageImpl_Factory();
  }
}
