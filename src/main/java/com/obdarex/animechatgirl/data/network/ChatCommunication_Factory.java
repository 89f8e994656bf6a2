/*
 * Supplies ChatCommunication objects built from a MessageMapper and a FirebaseFirestore, each
 * taken from its own Provider when get() runs. create() wraps the two Providers, and newInstance()
 * lets callers pass already resolved values directly.
 */
package com.obdarex.animechatgirl.data.network;

import com.obdarex.animechatgirl.data.mappers.MessageMapper;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatCommunication_Factory implements Factory<ChatCommunication> {
  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<FirebaseFirestore> dbProvider;

  public ChatCommunication_Factory(Provider<MessageMapper> messageMapperProvider,
      Provider<FirebaseFirestore> dbProvider) {
    this.messageMapperProvider = messageMapperProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatCommunication get() {
    // Resolves the mapper first and the Firestore handle second, then builds a new
    // ChatCommunication on every call.
    return newInstance(messageMapperProvider.get(), dbProvider.get());
  }

  public static ChatCommunication_Factory create(Provider<MessageMapper> messageMapperProvider,
      Provider<FirebaseFirestore> dbProvider) {
    return new ChatCommunication_Factory(messageMapperProvider, dbProvider);
  }

  public static ChatCommunication newInstance(MessageMapper messageMapper,
      FirebaseFirestore db) {
    return new ChatCommunication(messageMapper, db);
  }
}
