/*
 * Supplies InAppNotificationWorkManager.Factory objects to Dagger. The constructor stores four
 * providers: the background API service, the character DAO, the chat history DAO and the character
 * mapper. Each get call draws one value from every provider, in that order, and newInstance hands
 * them to the Factory constructor. create is a static shorthand for the constructor.
 */
package com.obdarex.animechatgirl.data.utils.workmanager;

import com.obdarex.animechatgirl.data.database.ChatHistoryDao;
import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.data.mappers.CharacterMapper;
import com.obdarex.animechatgirl.data.network.ApiServiceBackground;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationWorkManager_Factory_Factory implements Factory<InAppNotificationWorkManager.Factory> {
  private final Provider<ApiServiceBackground> apiServiceBackgroundProvider;

  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  private final Provider<ChatHistoryDao> chatDaoProvider;

  private final Provider<CharacterMapper> characterMapperProvider;

  public InAppNotificationWorkManager_Factory_Factory(
      Provider<ApiServiceBackground> apiServiceBackgroundProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider, Provider<ChatHistoryDao> chatDaoProvider,
      Provider<CharacterMapper> characterMapperProvider) {
    this.apiServiceBackgroundProvider = apiServiceBackgroundProvider;
    this.girlCreateDaoProvider = girlCreateDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.characterMapperProvider = characterMapperProvider;
  }

  @Override
  public InAppNotificationWorkManager.Factory get() {
    // Nothing is cached here, so each call asks all four providers again and builds a new Factory
    // from their current values.
    return newInstance(apiServiceBackgroundProvider.get(), girlCreateDaoProvider.get(), chatDaoProvider.get(), characterMapperProvider.get());
  }

  public static InAppNotificationWorkManager_Factory_Factory create(
      Provider<ApiServiceBackground> apiServiceBackgroundProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider, Provider<ChatHistoryDao> chatDaoProvider,
      Provider<CharacterMapper> characterMapperProvider) {
    return new InAppNotificationWorkManager_Factory_Factory(apiServiceBackgroundProvider, girlCreateDaoProvider, chatDaoProvider, characterMapperProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a Factory without providers; the
   * parameter order mirrors the Factory constructor and must stay in step with it.
   */
  public static InAppNotificationWorkManager.Factory newInstance(
      ApiServiceBackground apiServiceBackground, GirlCreateDao girlCreateDao,
      ChatHistoryDao chatDao, CharacterMapper characterMapper) {
    return new InAppNotificationWorkManager.Factory(apiServiceBackground, girlCreateDao, chatDao, characterMapper);
  }
}
