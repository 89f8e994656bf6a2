/*
 * Builds a ChatViewModel for Dagger from eight dependencies: five use cases, a DAO, an images
 * repository and the Android Application. The constructor only stores the providers, and nothing
 * is resolved until get is called. get asks every provider for a value and passes the results to
 * newInstance, which is the one place here that calls the ChatViewModel constructor.
 */
package com.obdarex.animechatgirl.presentation.fragments.chat;

import android.app.Application;

import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase;
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase;
import com.obdarex.animechatgirl.domain.usecases.InAppNotificationUseCase;
import com.obdarex.animechatgirl.domain.usecases.RatingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * There is one provider per constructor argument. Each is held for the life of this factory and
   * read again on every get.
   */
  private final Provider<FreeMessageUseCase> freeMessageUseCaseProvider;

  private final Provider<ChatUseCase> chatUseCaseProvider;

  private final Provider<AppHudUseCase> appHudUseCaseProvider;

  private final Provider<RatingUseCase> ratingUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<InAppNotificationUseCase> inAppNotificationUseCaseProvider;

  private final Provider<GirlCreateDao> girlCreateDaoProvider;

  private final Provider<ImagesRepository> imagesRepositoryProvider;

  public ChatViewModel_Factory(Provider<FreeMessageUseCase> freeMessageUseCaseProvider,
      Provider<ChatUseCase> chatUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<RatingUseCase> ratingUseCaseProvider, Provider<Application> applicationProvider,
      Provider<InAppNotificationUseCase> inAppNotificationUseCaseProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    this.freeMessageUseCaseProvider = freeMessageUseCaseProvider;
    this.chatUseCaseProvider = chatUseCaseProvider;
    this.appHudUseCaseProvider = appHudUseCaseProvider;
    this.ratingUseCaseProvider = ratingUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.inAppNotificationUseCaseProvider = inAppNotificationUseCaseProvider;
    this.girlCreateDaoProvider = girlCreateDaoProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  /**
   * Each call resolves all eight providers again and returns a new ChatViewModel. The arguments
   * are positional, so their order here must match newInstance and the view model's constructor. A
   * provider that throws stops creation before any view model exists.
   */
  @Override
  public ChatViewModel get() {
    return newInstance(freeMessageUseCaseProvider.get(), chatUseCaseProvider.get(), appHudUseCaseProvider.get(), ratingUseCaseProvider.get(), applicationProvider.get(), inAppNotificationUseCaseProvider.get(), girlCreateDaoProvider.get(), imagesRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order. Adding a dependency means
   * changing this method, the constructor, the fields and get together.
   */
  public static ChatViewModel_Factory create(
      Provider<FreeMessageUseCase> freeMessageUseCaseProvider,
      Provider<ChatUseCase> chatUseCaseProvider,
      Provider<AppHudUseCase> appHudUseCaseProvider,
      Provider<RatingUseCase> ratingUseCaseProvider, Provider<Application> applicationProvider,
      Provider<InAppNotificationUseCase> inAppNotificationUseCaseProvider,
      Provider<GirlCreateDao> girlCreateDaoProvider,
      Provider<ImagesRepository> imagesRepositoryProvider) {
    return new ChatViewModel_Factory(freeMessageUseCaseProvider, chatUseCaseProvider, appHudUseCaseProvider, ratingUseCaseProvider, applicationProvider, inAppNotificationUseCaseProvider, girlCreateDaoProvider, imagesRepositoryProvider);
  }

  /**
   * Takes values that are already resolved, so a caller can build a view model without any
   * providers. Whatever is passed, including null, goes to the constructor with no checks here.
   */
  public static ChatViewModel newInstance(FreeMessageUseCase freeMessageUseCase,
      ChatUseCase chatUseCase, AppHudUseCase appHudUseCase, RatingUseCase ratingUseCase,
      Application application, InAppNotificationUseCase inAppNotificationUseCase,
      GirlCreateDao girlCreateDao, ImagesRepository imagesRepository) {
    return new ChatViewModel(freeMessageUseCase, chatUseCase, appHudUseCase, ratingUseCase, application, inAppNotificationUseCase, girlCreateDao, imagesRepository);
  }
}
