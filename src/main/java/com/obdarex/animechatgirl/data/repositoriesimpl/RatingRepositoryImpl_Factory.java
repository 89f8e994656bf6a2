/*
 * Builds RatingRepositoryImpl from a FirebaseFirestore handle and an AppPreferences object. get
 * resolves both stored providers in that order and passes the results to newInstance, which calls
 * the constructor with matching parameters. Neither provider is called before get runs.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingRepositoryImpl_Factory implements Factory<RatingRepositoryImpl> {
  private final Provider<FirebaseFirestore> dbProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public RatingRepositoryImpl_Factory(Provider<FirebaseFirestore> dbProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.dbProvider = dbProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public RatingRepositoryImpl get() {
    // Firestore comes first and preferences second. Each call makes a fresh repository, and
    // whether the Firestore handle is shared depends on its provider.
    return newInstance(dbProvider.get(), appPreferencesProvider.get());
  }

  public static RatingRepositoryImpl_Factory create(Provider<FirebaseFirestore> dbProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new RatingRepositoryImpl_Factory(dbProvider, appPreferencesProvider);
  }

  public static RatingRepositoryImpl newInstance(FirebaseFirestore db,
      AppPreferences appPreferences) {
    return new RatingRepositoryImpl(db, appPreferences);
  }
}
