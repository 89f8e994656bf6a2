/*
 * Builds a ChatUseCase from a ChatRepository resolved through the held provider; every get() call
 * constructs a fresh use case, and newInstance skips the provider when a repository is already at
 * hand.
 */
package com.obdarex.animechatgirl.domain.usecases;

import com.obdarex.animechatgirl.domain.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatUseCase_Factory implements Factory<ChatUseCase> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  public ChatUseCase_Factory(Provider<ChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatUseCase get() {
    // The repository is fetched here, not in the constructor.
    return newInstance(chatRepositoryProvider.get());
  }

  public static ChatUseCase_Factory create(Provider<ChatRepository> chatRepositoryProvider) {
    return new ChatUseCase_Factory(chatRepositoryProvider);
  }

  public static ChatUseCase newInstance(ChatRepository chatRepository) {
    return new ChatUseCase(chatRepository);
  }
}
