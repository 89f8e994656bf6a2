/*
 * Dagger factory for FirebaseFirestore with no dependencies; each get() calls
 * DataModule.Companion.provideFirestore and rejects a null result.
 */
package com.obdarex.animechatgirl.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_Companion_ProvideFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirestore();
  }

  public static DataModule_Companion_ProvideFirestoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirestore() {
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideFirestore());
  }

  /**
   * Holder class: JVM class initialisation creates the single shared factory on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final DataModule_Companion_ProvideFirestoreFactory INSTANCE = new DataModule_Companion_ProvideFirestoreFactory();
  }
}
