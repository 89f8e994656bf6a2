/*
 * Builds ChatsCoreViewModel objects from five dependencies: a characters use case, an app hud use
 * case, a chat use case, a free message use case and a GirlCreateDao. The constructor and create
 * only keep the providers. get resolves all five and hands them in fixed order to newInstance,
 * which calls the view model constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats;

import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase;
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsCoreViewModel_Factory implements Factory<ChatsCoreViewModel> {
  /**
   * Despite its generic name, this supplies the GetCharactersUseCase, which is the first
   * constructor argument.
   */
  private final Provider<GetCharactersUseCase> useCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<ChatUseCase> chatUseCaseProvider;

  private final Provider<FreeMessageUseCase> freeMessageUseCaseProvider;

  /**
   * The only dependency here that is a DAO rather than a use case, and it is passed straight to
   * the view model.
   */
  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  public ChatsCoreViewModel_Factory(Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider, Provider<ChatUseCase> chatUseCaseProvider,
      Provider<FreeMessageUseCase> freeMessageUseCaseProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider) {
    this.useCaseProvider = useCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.freeMessageUseCaseProvider = freeMessageUseCaseProvider;
    this.girlCreateDaoProvider = girlCreateDaoProvider;
  }

  @Override
  public ChatsCoreViewModel get() {
    // Providers are resolved left to right on every call, so each new view model gets fresh
    // lookups. A provider that throws stops construction before the view model exists.
    return newInstance(useCaseProvider.get(), appHudUseCaseProvider.get(), chatUseCaseProvider.get(), freeMessageUseCaseProvider.get(), girlCreateDaoProvider.get());
  }

  public static ChatsCoreViewModel_Factory create(Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider, Provider<ChatUseCase> chatUseCaseProvider,
      Provider<FreeMessageUseCase> freeMessageUseCaseProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider) {
    return new ChatsCoreViewModel_Factory(useCaseProvider, appHudUseCaseProvider, chatUseCaseProvider, freeMessageUseCaseProvider, girlCreateDaoProvider);
  }

  /**
   * Parameter order mirrors the ChatsCoreViewModel constructor, so callers already holding all
   * five objects can build the view model without providers.
   */
  public static ChatsCoreViewModel newInstance(GetCharactersUseCase useCase,
      AppHudUseCase appHudUseCase, ChatUseCase chatUseCase, FreeMessageUseCase freeMessageUseCase,
      GirlCreateDao girlCreateDao) {
    return new ChatsCoreViewModel(useCase, appHudUseCase, chatUseCase, freeMessageUseCase, girlCreateDao);
  }
}
