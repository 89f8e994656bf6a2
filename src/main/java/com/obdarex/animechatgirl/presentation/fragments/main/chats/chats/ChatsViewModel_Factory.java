/*
 * Builds ChatsViewModel instances from six providers: a characters use case, AppHud, chat and
 * free-message use cases, a characters repository and a GirlCreateDao. The constructor and create
 * only store the providers. Each get call then pulls one value from every provider and passes them
 * through newInstance to the ChatsViewModel constructor. Because newInstance always calls new,
 * every get returns a fresh view model. Any sharing of the underlying use cases or DAO comes only
 * from how the providers themselves are set up.
 */
package com.obdarex.animechatgirl.presentation.fragments.main.chats.chats;

import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase;
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatsViewModel_Factory implements Factory<ChatsViewModel> {
  /**
   * The providers are kept unresolved so that dependencies are fetched anew each time get is
   * called, not once when the factory is built.
   */
  private final Provider<GetCharactersUseCase> useCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<ChatUseCase> chatUseCaseProvider;

  private final Provider<FreeMessageUseCase> freeMessageUseCaseProvider;

  private final Provider<GetCharactersRepository> charactersRepositoryProvider;

  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  public ChatsViewModel_Factory(Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider, Provider<ChatUseCase> chatUseCaseProvider,
      Provider<FreeMessageUseCase> freeMessageUseCaseProvider,
      Provider<GetCharactersRepository> charactersRepositoryProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider) {
    this.useCaseProvider = useCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.freeMessageUseCaseProvider = freeMessageUseCaseProvider;
    this.charactersRepositoryProvider = charactersRepositoryProvider;
    this.girlCreateDaoProvider = girlCreateDaoProvider;
  }

  @Override
  public ChatsViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried in
    // constructor-parameter order, from useCase to the DAO. If one provider throws, the providers
    // after it are never asked and no view model is built.
    return newInstance(useCaseProvider.get(), appHudUseCaseProvider.get(), chatUseCaseProvider.get(), freeMessageUseCaseProvider.get(), charactersRepositoryProvider.get(), girlCreateDaoProvider.get());
  }

  public static ChatsViewModel_Factory create(Provider<GetCharactersUseCase> useCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider, Provider<ChatUseCase> chatUseCaseProvider,
      Provider<FreeMessageUseCase> freeMessageUseCaseProvider,
      Provider<GetCharactersRepository> charactersRepositoryProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider) {
    return new ChatsViewModel_Factory(useCaseProvider, appHudUseCaseProvider, chatUseCaseProvider, freeMessageUseCaseProvider, charactersRepositoryProvider, girlCreateDaoProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build the view model directly. The
   * argument order must match the ChatsViewModel constructor exactly.
   */
  public static ChatsViewModel newInstance(GetCharactersUseCase useCase,
      AppHudUseCase appHudUseCase, ChatUseCase chatUseCase,
      FreeMessageUseCase freeMessageUseCase, GetCharactersRepository charactersRepository,
      GirlCreateDao girlCreateDao) {
    return new ChatsViewModel(useCase, appHudUseCase, chatUseCase, freeMessageUseCase, charactersRepository, girlCreateDao);
  }
}
