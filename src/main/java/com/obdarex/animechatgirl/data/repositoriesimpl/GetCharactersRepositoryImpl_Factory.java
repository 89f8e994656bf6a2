/*
 * Builds GetCharactersRepositoryImpl from a GirlCreateDao, a CharacterMapper and a ChatHistoryDao.
 * Each dependency sits behind its own provider; get resolves the three in declared order and hands
 * them to newInstance, which calls the constructor with the same ordering. Neither the constructor
 * nor create calls a provider, so resolution waits until the first get.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.database.ChatHistoryDao;
import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.data.mappers.CharacterMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCharactersRepositoryImpl_Factory implements Factory<GetCharactersRepositoryImpl> {
  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  private final Provider<CharacterMapper> characterMapperProvider;

  private final Provider<ChatHistoryDao> chatHistoryDaoProvider;

  public GetCharactersRepositoryImpl_Factory(Provider<GirlCreateDao> girlCreateDaoProvider,
      Provider<CharacterMapper> characterMapperProvider,
      Provider<ChatHistoryDao> chatHistoryDaoProvider) {
    this.girlCreateDaoProvider = girlCreateDaoProvider;
    this.characterMapperProvider = characterMapperProvider;
    this.chatHistoryDaoProvider = chatHistoryDaoProvider;
  }

  @Override
  public GetCharactersRepositoryImpl get() {
    // The order here must match newInstance's parameters: girlCreateDao, characterMapper, then
    // chatHistoryDao. Because the three types differ, a swap is caught at compile time rather than
    // at runtime.
    return newInstance(girlCreateDaoProvider.get(), characterMapperProvider.get(), chatHistoryDaoProvider.get());
  }

  public static GetCharactersRepositoryImpl_Factory create(
      Provider<GirlCreateDao> girlCreateDaoProvider,
      Provider<CharacterMapper> characterMapperProvider,
      Provider<ChatHistoryDao> chatHistoryDaoProvider) {
    return new GetCharactersRepositoryImpl_Factory(girlCreateDaoProvider, characterMapperProvider, chatHistoryDaoProvider);
  }

  public static GetCharactersRepositoryImpl newInstance(GirlCreateDao girlCreateDao,
      CharacterMapper characterMapper, ChatHistoryDao chatHistoryDao) {
    return new GetCharactersRepositoryImpl(girlCreateDao, characterMapper, chatHistoryDao);
  }
}
