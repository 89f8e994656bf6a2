/*
 * Builds GalleryRepositoryImpl from two DAOs, an OpenImagesDao and an OpenTomorrowGalleryDao. The
 * factory keeps a provider for each, resolves both inside get and passes them to newInstance in
 * the order the constructor declares them. create merely wraps the two providers, so no DAO is
 * requested until get runs.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.database.OpenImagesDao;
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryRepositoryImpl_Factory implements Factory<GalleryRepositoryImpl> {
  private final Provider<OpenImagesDao> openImagesDaoProvider;

  private final Provider<OpenTomorrowGalleryDao> openTomorrowGalleryDaoProvider;

  public GalleryRepositoryImpl_Factory(Provider<OpenImagesDao> openImagesDaoProvider,
      Provider<OpenTomorrowGalleryDao> openTomorrowGalleryDaoProvider) {
    this.openImagesDaoProvider = openImagesDaoProvider;
    this.openTomorrowGalleryDaoProvider = openTomorrowGalleryDaoProvider;
  }

  @Override
  public GalleryRepositoryImpl get() {
    // Both DAOs are fetched from their providers on every call, and the repository is new each
    // time.
    return newInstance(openImagesDaoProvider.get(), openTomorrowGalleryDaoProvider.get());
  }

  public static GalleryRepositoryImpl_Factory create(
      Provider<OpenImagesDao> openImagesDaoProvider,
      Provider<OpenTomorrowGalleryDao> openTomorrowGalleryDaoProvider) {
    return new GalleryRepositoryImpl_Factory(openImagesDaoProvider, openTomorrowGalleryDaoProvider);
  }

  public static GalleryRepositoryImpl newInstance(OpenImagesDao openImagesDao,
      OpenTomorrowGalleryDao openTomorrowGalleryDao) {
    return new GalleryRepositoryImpl(openImagesDao, openTomorrowGalleryDao);
  }
}
