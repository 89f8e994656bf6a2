/*
 * Fills three fields of a GalleryFragment from Dagger providers: two view-model factories and an
 * image-unlock use case. injectMembers reads each provider once and routes the value through a
 * static setter. The setter assigns the field directly, which requires the fields to be reachable
 * from this package.
 */
package com.obdarex.animechatgirl.presentation.fragments.gallery;

import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  /**
   * A second provider of the same ViewModelFactory type, kept separate so that it fills factory2
   * rather than factory. Whether both providers yield the same object depends on their bindings.
   */
  private final Provider<ViewModelFactory> factory2Provider;

  private final Provider<UnlockImageUseCase> unlockImageUseCaseProvider;

  public GalleryFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<ViewModelFactory> factory2Provider,
      Provider<UnlockImageUseCase> unlockImageUseCaseProvider) {
    this.factoryProvider = factoryProvider;
    this.factory2Provider = factory2Provider;
    this.unlockImageUseCaseProvider = unlockImageUseCaseProvider;
  }

  public static MembersInjector<GalleryFragment> create(Provider<ViewModelFactory> factoryProvider,
      Provider<ViewModelFactory> factory2Provider,
      Provider<UnlockImageUseCase> unlockImageUseCaseProvider) {
    return new GalleryFragment_MembersInjector(factoryProvider, factory2Provider, unlockImageUseCaseProvider);
  }

  /**
   * Each provider is read once per call, in this order.
   */
  @Override
  public void injectMembers(GalleryFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectFactory2(instance, factory2Provider.get());
    injectUnlockImageUseCase(instance, unlockImageUseCaseProvider.get());
  }

  public static void injectFactory(GalleryFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectFactory2(GalleryFragment instance, ViewModelFactory factory2) {
    instance.factory2 = factory2;
  }

  public static void injectUnlockImageUseCase(GalleryFragment instance,
      UnlockImageUseCase unlockImageUseCase) {
    instance.unlockImageUseCase = unlockImageUseCase;
  }
}
