/*
 * Creates UnlockImageUseCase objects for Dagger from providers of the user, images and AppHud
 * repositories. create() and the constructor only store the three providers. On each call, get()
 * takes a value from each provider in that same order and passes the results to newInstance, which
 * hands them unchanged to the use case constructor.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository;
import com.obdarex.animechatgirl.domain.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnlockImageUseCase_Factory implements Factory<UnlockImageUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<AppHudRepository> appHudRepositoryProvider;

  public UnlockImageUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<AppHudRepository> appHudRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.appHudRepositoryProvider = appHudRepositoryProvider;
  }

  public static UnlockImageUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<AppHudRepository> appHudRepositoryProvider) {
    return new UnlockImageUseCase_Factory(userRepositoryProvider, imagesRepositoryProvider, appHudRepositoryProvider);
  }

  /**
   * The arguments follow the UnlockImageUseCase constructor order: user, images, then AppHud. The
   * three repository types differ, so swapping two of them fails to compile rather than binding
   * the wrong repository.
   */
  public static UnlockImageUseCase newInstance(UserRepository userRepository,
      ImagesRepository imagesRepository, AppHudRepository appHudRepository) {
    return new UnlockImageUseCase(userRepository, imagesRepository, appHudRepository);
  }

  @Override
  public UnlockImageUseCase get() {
    // Each call takes fresh values from all three providers and builds a new use case. If any
    // provider throws, the exception propagates and no use case is built.
    return newInstance(userRepositoryProvider.get(), imagesRepositoryProvider.get(), appHudRepositoryProvider.get());
  }
}
