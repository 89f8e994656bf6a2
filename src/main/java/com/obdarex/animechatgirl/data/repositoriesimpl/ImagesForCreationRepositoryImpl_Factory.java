/*
 * Produces ImagesForCreationRepositoryImpl with no inputs. create returns one shared factory from
 * InstanceHolder, while get constructs a fresh repository each time.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import dagger.internal.Factory;

public final class ImagesForCreationRepositoryImpl_Factory implements Factory<ImagesForCreationRepositoryImpl> {
  @Override
  public ImagesForCreationRepositoryImpl get() {
    return newInstance();
  }

  public static ImagesForCreationRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImagesForCreationRepositoryImpl newInstance() {
    return new ImagesForCreationRepositoryImpl();
  }

  /**
   * The JVM initialises this class only when create first touches it, so the single factory
   * instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final ImagesForCreationRepositoryImpl_Factory INSTANCE = new ImagesForCreationRepositoryImpl_Factory();
  }
}
