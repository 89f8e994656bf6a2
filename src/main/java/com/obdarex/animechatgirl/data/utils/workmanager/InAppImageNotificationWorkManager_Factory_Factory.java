/*
 * Supplies InAppImageNotificationWorkManager.Factory objects to Dagger. The constructor stores
 * four providers: the character DAO, the character mapper, the chat use case and the images
 * repository. Each get call draws one value from every provider, in that order, and newInstance
 * passes them to the Factory constructor. create is a static shorthand for the constructor.
 */
package com.obdarex.animechatgirl.data.utils.workmanager;

import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.data.mappers.CharacterMapper;
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository;
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppImageNotificationWorkManager_Factory_Factory implements Factory<InAppImageNotificationWorkManager.Factory> {
  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  private final Provider<CharacterMapper> characterMapperProvider;

  private final Provider<ChatUseCase> chatUseCaseProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public InAppImageNotificationWorkManager_Factory_Factory(
      Provider<GirlCreateDao> girlCreateDaoProvider,
      Provider<CharacterMapper> characterMapperProvider, Provider<ChatUseCase> chatUseCaseProvider,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.girlCreateDaoProvider = girlCreateDaoProvider;
    this.characterMapperProvider = characterMapperProvider;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  @Override
  public InAppImageNotificationWorkManager.Factory get() {
    // Providers are read again on every call, so each call yields a new Factory built from
    // whatever the providers return at that moment.
    return newInstance(girlCreateDaoProvider.get(), characterMapperProvider.get(), chatUseCaseProvider.get(), imagesRepositoryProvider.get());
  }

  public static InAppImageNotificationWorkManager_Factory_Factory create(
      Provider<GirlCreateDao> girlCreateDaoProvider,
      Provider<CharacterMapper> characterMapperProvider, Provider<ChatUseCase> chatUseCaseProvider,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new InAppImageNotificationWorkManager_Factory_Factory(girlCreateDaoProvider, characterMapperProvider, chatUseCaseProvider, imagesRepositoryProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build a Factory without providers; the
   * argument order must match the Factory constructor.
   */
  public static InAppImageNotificationWorkManager.Factory newInstance(GirlCreateDao girlCreateDao,
      CharacterMapper characterMapper, ChatUseCase chatUseCase,
      ImagesRepository imagesRepository) {
    return new InAppImageNotificationWorkManager.Factory(girlCreateDao, characterMapper, chatUseCase, imagesRepository);
  }
}
