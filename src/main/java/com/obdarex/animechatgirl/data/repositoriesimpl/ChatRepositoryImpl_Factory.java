/*
 * Assembles ChatRepositoryImpl from four collaborators: a ChatCommunication, a ChatHistoryDao, a
 * MessageMapper and an ApiServiceForeground. The providers are captured at construction and are
 * not touched until get, which resolves each one and passes the results to newInstance in
 * constructor order. create and newInstance are static shortcuts: the first wraps providers, and
 * the second takes resolved values directly.
 */
package com.obdarex.animechatgirl.data.repositoriesimpl;

import com.obdarex.animechatgirl.data.database.ChatHistoryDao;
import com.obdarex.animechatgirl.data.mappers.MessageMapper;
import com.obdarex.animechatgirl.data.network.ApiServiceForeground;
import com.obdarex.animechatgirl.data.network.ChatCommunication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ChatCommunication> chatCommunicationProvider;

  private final Provider<ChatHistoryDao> chatHistoryDaoProvider;

  private final Provider<MessageMapper> mapperProvider;

  private final Provider<ApiServiceForeground> apiServiceForegroundProvider;

  public ChatRepositoryImpl_Factory(Provider<ChatCommunication> chatCommunicationProvider,
      Provider<ChatHistoryDao> chatHistoryDaoProvider, Provider<MessageMapper> mapperProvider,
      Provider<ApiServiceForeground> apiServiceForegroundProvider) {
    this.chatCommunicationProvider = chatCommunicationProvider;
    this.chatHistoryDaoProvider = chatHistoryDaoProvider;
    this.mapperProvider = mapperProvider;
    this.apiServiceForegroundProvider = apiServiceForegroundProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Providers are resolved left to right, so an exception from one means the later ones are
    // never called. The argument order must stay aligned with the ChatRepositoryImpl constructor.
    return newInstance(chatCommunicationProvider.get(), chatHistoryDaoProvider.get(),
        mapperProvider.get(), apiServiceForegroundProvider.get());
  }

  /**
   * Just wraps the four providers; nothing is resolved here.
   */
  public static ChatRepositoryImpl_Factory create(
      Provider<ChatCommunication> chatCommunicationProvider,
      Provider<ChatHistoryDao> chatHistoryDaoProvider, Provider<MessageMapper> mapperProvider,
      Provider<ApiServiceForeground> apiServiceForegroundProvider) {
    return new ChatRepositoryImpl_Factory(chatCommunicationProvider, chatHistoryDaoProvider, mapperProvider, apiServiceForegroundProvider);
  }

  public static ChatRepositoryImpl newInstance(ChatCommunication chatCommunication,
      ChatHistoryDao chatHistoryDao, MessageMapper mapper,
      ApiServiceForeground apiServiceForeground) {
    return new ChatRepositoryImpl(chatCommunication, chatHistoryDao, mapper, apiServiceForeground);
  }
}
