/*
 * Builds MainViewModel instances for Dagger from three repository providers. create and the
 * constructor only store the providers, so nothing is resolved until get runs. get then resolves
 * the app hud, character and chat repositories in that order and passes them to newInstance, which
 * calls the constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.main;

import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;
import com.obdarex.animechatgirl.domain.repositories.ChatRepository;
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<AppHudRepository> appHudRepositoryProvider;

  private final Provider<GetCharactersRepository> characterRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public MainViewModel_Factory(Provider<AppHudRepository> appHudRepositoryProvider,
      Provider<GetCharactersRepository> characterRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.appHudRepositoryProvider = appHudRepositoryProvider;
    this.characterRepositoryProvider = characterRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Every call resolves all three providers and constructs a new MainViewModel, since this
    // factory keeps no cached instance.
    return newInstance(appHudRepositoryProvider.get(), characterRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<AppHudRepository> appHudRepositoryProvider,
      Provider<GetCharactersRepository> characterRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new MainViewModel_Factory(appHudRepositoryProvider, characterRepositoryProvider, chatRepositoryProvider);
  }

  /**
   * Lets callers that already own the repositories build the view model without providers, and its
   * argument order matches the MainViewModel constructor.
   */
  public static MainViewModel newInstance(AppHudRepository appHudRepository,
      GetCharactersRepository characterRepository, ChatRepository chatRepository) {
    return new MainViewModel(appHudRepository, characterRepository, chatRepository);
  }
}
