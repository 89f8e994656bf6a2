/*
 * Gives a ChatsCoreFragment its ViewModelFactory: injectMembers resolves the stored provider once
 * per call and assigns the result to the fragment's package-visible factory field through
 * injectFactory.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats;

import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsCoreFragment_MembersInjector implements MembersInjector<ChatsCoreFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public ChatsCoreFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ChatsCoreFragment> create(
      Provider<ViewModelFactory> factoryProvider) {
    return new ChatsCoreFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ChatsCoreFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so the field can be set directly from a factory instance the caller already holds.
   */
  public static void injectFactory(ChatsCoreFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
