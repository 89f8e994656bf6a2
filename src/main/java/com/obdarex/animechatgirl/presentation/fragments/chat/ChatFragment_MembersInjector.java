/*
 * Fills three injectable fields of a ChatFragment from Dagger providers: a view-model factory, an
 * images repository and an image-unlock use case. The constructor stores the providers.
 * injectMembers pulls one value from each provider and hands it to a static setter that writes the
 * field directly, so those fields must stay reachable from this package.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat;

import com.obdarex.animechatgirl.domain.repositories.ImagesRepository;
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  private final Provider<UnlockImageUseCase> unlockImageUseCaseProvider;

  public ChatFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<UnlockImageUseCase> unlockImageUseCaseProvider) {
    this.factoryProvider = factoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.unlockImageUseCaseProvider = unlockImageUseCaseProvider;
  }

  public static MembersInjector<ChatFragment> create(Provider<ViewModelFactory> factoryProvider,
      Provider<ImagesRepository> imagesRepositoryProvider,
      Provider<UnlockImageUseCase> unlockImageUseCaseProvider) {
    return new ChatFragment_MembersInjector(factoryProvider, imagesRepositoryProvider, unlockImageUseCaseProvider);
  }

  /**
   * Calls each provider's get exactly once per injection, in field order. Whether the values are
   * fresh or shared depends on the providers' bindings, not on this method.
   */
  @Override
  public void injectMembers(ChatFragment instance) {
    injectFactory(instance, factoryProvider.get());
    injectImagesRepository(instance, imagesRepositoryProvider.get());
    injectUnlockImageUseCase(instance, unlockImageUseCaseProvider.get());
  }

  /**
   * These static setters let a caller fill a single field with a value of its own, without going
   * through any provider.
   */
  public static void injectFactory(ChatFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectImagesRepository(ChatFragment instance, ImagesRepository imagesRepository) {
    instance.imagesRepository = imagesRepository;
  }

  public static void injectUnlockImageUseCase(ChatFragment instance,
      UnlockImageUseCase unlockImageUseCase) {
    instance.unlockImageUseCase = unlockImageUseCase;
  }
}
