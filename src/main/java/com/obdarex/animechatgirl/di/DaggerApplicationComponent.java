/*
 * Builds and holds the application's object graph: a Factory takes the Application, rejects null,
 * and creates ApplicationComponentImpl, whose constructor wires every Provider once in initialize.
 * Providers wrapped in DoubleCheck hand out one cached instance per component. The others are not
 * cached here, and whatever their factory yields is passed on at each get. The inject methods then
 * push dependencies into the App, MainActivity and fragments. Every activity and fragment receives
 * a ViewModelFactory built from a map of fourteen view model classes to their providers. The App
 * also receives a worker factory built from a map of six worker classes to their factory
 * providers.
 */
package com.obdarex.animechatgirl.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.obdarex.animechatgirl.App;
import com.obdarex.animechatgirl.App_MembersInjector;
import com.obdarex.animechatgirl.data.database.CharacterFreeMessagesDao;
import com.obdarex.animechatgirl.data.database.ChatHistoryDao;
import com.obdarex.animechatgirl.data.database.GirlCreateDao;
import com.obdarex.animechatgirl.data.database.OpenImagesDao;
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDao;
import com.obdarex.animechatgirl.data.database.UserDao;
import com.obdarex.animechatgirl.data.factory.ChildWorkerFactory;
import com.obdarex.animechatgirl.data.factory.InAppNotificationWorkerFactory;
import com.obdarex.animechatgirl.data.mappers.CharacterMapper_Factory;
import com.obdarex.animechatgirl.data.mappers.MessageMapper_Factory;
import com.obdarex.animechatgirl.data.network.ApiServiceBackground;
import com.obdarex.animechatgirl.data.network.ApiServiceForeground;
import com.obdarex.animechatgirl.data.network.ChatCommunication;
import com.obdarex.animechatgirl.data.network.ChatCommunication_Factory;
import com.obdarex.animechatgirl.data.notifications.NotificationUseCase;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerFortyMinutes;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerFortyMinutes_Factory_Factory;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerPeriodic;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerPeriodic_Factory_Factory;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTenMinutes;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTenMinutes_Factory_Factory;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTwoMinutes;
import com.obdarex.animechatgirl.data.notifications.workers.PushWorkerTwoMinutes_Factory_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.ChatRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.ChatRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.FreeMessageRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.FreeMessageRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryImageRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryImageRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.GetCharactersRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.GetCharactersRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.ImageForBillingPageImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesForCreationRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.InAppNotificationRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.InAppNotificationRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.IntegrityRepositoryTestImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.IntegrityRepositoryTestImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.RateAppRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.RateAppRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.RatingRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.RatingRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl;
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl_Factory;
import com.obdarex.animechatgirl.data.utils.AppPreferences;
import com.obdarex.animechatgirl.data.utils.AppPreferences_Factory;
import com.obdarex.animechatgirl.data.utils.workmanager.InAppImageNotificationWorkManager;
import com.obdarex.animechatgirl.data.utils.workmanager.InAppImageNotificationWorkManager_Factory_Factory;
import com.obdarex.animechatgirl.data.utils.workmanager.InAppNotificationWorkManager;
import com.obdarex.animechatgirl.data.utils.workmanager.InAppNotificationWorkManager_Factory_Factory;
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository;
import com.obdarex.animechatgirl.domain.repositories.ChatRepository;
import com.obdarex.animechatgirl.domain.repositories.FreeMessageRepository;
import com.obdarex.animechatgirl.domain.repositories.GalleryImageRepository;
import com.obdarex.animechatgirl.domain.repositories.GalleryRepository;
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository;
import com.obdarex.animechatgirl.domain.repositories.ImageForBillingPageRepository;
import com.obdarex.animechatgirl.domain.repositories.ImagesForCreationRepository;
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository;
import com.obdarex.animechatgirl.domain.repositories.InAppNotificationRepository;
import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository;
import com.obdarex.animechatgirl.domain.repositories.RateAppRepository;
import com.obdarex.animechatgirl.domain.repositories.RatingRepository;
import com.obdarex.animechatgirl.domain.repositories.UserRepository;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase;
import com.obdarex.animechatgirl.domain.usecases.AppHudUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase;
import com.obdarex.animechatgirl.domain.usecases.ChatUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase;
import com.obdarex.animechatgirl.domain.usecases.FreeMessageUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase;
import com.obdarex.animechatgirl.domain.usecases.GalleryImageUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.GalleryUseCase;
import com.obdarex.animechatgirl.domain.usecases.GalleryUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase;
import com.obdarex.animechatgirl.domain.usecases.GetCharactersUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.ImageForBillingPageUseCase;
import com.obdarex.animechatgirl.domain.usecases.ImageForBillingPageUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase;
import com.obdarex.animechatgirl.domain.usecases.ImagesForCreationUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.InAppNotificationUseCase;
import com.obdarex.animechatgirl.domain.usecases.InAppNotificationUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.RatingUseCase;
import com.obdarex.animechatgirl.domain.usecases.RatingUseCase_Factory;
import com.obdarex.animechatgirl.domain.usecases.ReceiveFreeGiftUseCase;
import com.obdarex.animechatgirl.domain.usecases.UnlockImageUseCase;
import com.obdarex.animechatgirl.presentation.MainActivity;
import com.obdarex.animechatgirl.presentation.MainActivity_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment2;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment2_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment3;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment3_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingViewModel;
import com.obdarex.animechatgirl.presentation.fragments.billing.BillingViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.characteroverview.CharacterOverviewViewModel;
import com.obdarex.animechatgirl.presentation.fragments.characteroverview.CharacterOverviewViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment;
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatViewModel;
import com.obdarex.animechatgirl.presentation.fragments.chat.ChatViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryFragment;
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryViewModel;
import com.obdarex.animechatgirl.presentation.fragments.gallery.GalleryViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageFragment;
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageViewModel;
import com.obdarex.animechatgirl.presentation.fragments.gallery.galleryimage.GalleryImageViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.MainFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.MainViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.MainViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main._other.CoinsInToolbarViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.achievements.AchievementsFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.achievements.AchievementsFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.achievements.AchievementsViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.achievements.AchievementsViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.ChatsCoreViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.characteroverview.CharacterOverviewFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.characteroverview.CharacterOverviewFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.chats.ChatsFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.chats.ChatsFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.chats.ChatsViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.chats.chats.ChatsViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.CreateCharacterViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization.CharacterCustomizationFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.charactercustomization.CharacterCustomizationFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl.ChooseGirlFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.choosegirl.ChooseGirlFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.congratulation.CongratulationFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.congratulation.CongratulationFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.entername.EnterNameFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.entername.EnterNameFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.gallerycustomization.GalleryCustomizationFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.gallerycustomization.GalleryCustomizationFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship.RelationshipFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.create_character.relationship.RelationshipFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.settings.SettingsViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.main.shop.ShopFragment;
import com.obdarex.animechatgirl.presentation.fragments.main.shop.ShopFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.main.shop.ShopViewModel;
import com.obdarex.animechatgirl.presentation.fragments.main.shop.ShopViewModel_Factory;
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashFragment;
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashFragment_MembersInjector;
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashViewModel;
import com.obdarex.animechatgirl.presentation.fragments.splash.SplashViewModel_Factory;
import com.obdarex.animechatgirl.presentation.utils.NotificationPermissionHelper;
import com.obdarex.animechatgirl.presentation.utils.ViewModelFactory;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Silences the warnings caused by the raw (Provider) casts in initialize and the two map builders.
 * Java generics are invariant, so a Provider<UserRepositoryImpl> is not a
 * Provider<UserRepository>, and a Provider<ChatViewModel> is not a Provider<ViewModel>. The casts
 * bridge that gap, and these suppressions keep them from flooding the build output.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerApplicationComponent {
  // Cannot be instantiated; the static factory() method is the only way in.
  private DaggerApplicationComponent() {
  }

  // Each call returns a new Factory, and each create call builds a separate graph. Cached
  // instances such as the DAOs, Firestore and the repositories are therefore shared only within
  // one component, never between two components.
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Application application) {
      // Throws NullPointerException on a null Application before any provider is wired. Every
      // Application-based and Context-based provider below depends on this value.
      Preconditions.checkNotNull(application);
      return new ApplicationComponentImpl(application);
    }
  }

  // Holds the whole graph for one Application. Every Provider field is assigned exactly once, in
  // initialize, during construction. After that, the fields are only read: by the inject methods,
  // and by the helper methods at the bottom. Those helpers build fresh helper objects on each call
  // but pull repositories from the cached providers.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Kept alongside applicationProvider so that appPreferences() and
     * notificationPermissionHelper() can construct their objects straight from it, without a
     * provider lookup.
     */
    private final Application application;

    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Returns the Application passed to the constructor on every get. It is the root from which
     * the Context, every DAO and several repositories are derived.
     */
    private Provider<Application> applicationProvider;

    /**
     * Cached, so the Context is derived once and reused by the user, images, integrity and
     * rate-app repositories.
     */
    private Provider<Context> provideContextProvider;

    /**
     * Cached, so one UserDao instance serves the user repository for the life of the component.
     */
    private Provider<UserDao> provideUserDaoProvider;

    /**
     * Not cached itself; it is read only through bindUserRepositoryProvider, which keeps the first
     * instance. That one repository is shared by AppHud, splash, billing, shop, coins, settings,
     * unlock-image and free-gift code.
     */
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<UserRepository> bindUserRepositoryProvider;

    private Provider<AppHudRepositoryImpl> appHudRepositoryImplProvider;

    private Provider<AppHudRepository> bindAppHudRepositoryProvider;

    /**
     * Cached view of chatRepositoryImplProvider. It is assigned only after its Firestore,
     * chat-history and foreground API dependencies exist in initialize, even though it is declared
     * earlier here.
     */
    private Provider<ChatRepository> bindChatRepositoryProvider;

    private Provider<ChatCommunication> chatCommunicationProvider;

    private Provider<ChatHistoryDao> provideChatHistoryDaoProvider;

    private Provider<GirlCreateDao> provideGirlCreateDaoProvider;

    private Provider<ImagesRepositoryImpl> imagesRepositoryImplProvider;

    /**
     * Not wrapped in DoubleCheck, so no ChatUseCase is kept here. Every use case it yields still
     * wraps the single cached ChatRepository.
     */
    private Provider<ChatUseCase> chatUseCaseProvider;

    private Provider<CharacterFreeMessagesDao> provideCharacterFreeMessagesDaoProvider;

    private Provider<FreeMessageRepositoryImpl> freeMessageRepositoryImplProvider;

    private Provider<FreeMessageRepository> bindFreeMessageRepositoryProvider;

    private Provider<FreeMessageUseCase> freeMessageUseCaseProvider;

    private Provider<AppHudUseCase> appHudUseCaseProvider;

    private Provider<RatingRepositoryImpl> ratingRepositoryImplProvider;

    private Provider<FirebaseFirestore> provideFirestoreProvider;

    /**
     * AppPreferences provider used by RatingRepositoryImpl and CreateCharacterViewModel. It is
     * separate from the appPreferences() helper, which constructs its own instance for direct
     * field injection.
     */
    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<RatingRepository> bindRatingRepositoryProvider;

    private Provider<RatingUseCase> ratingUseCaseProvider;

    private Provider<InAppNotificationRepositoryImpl> inAppNotificationRepositoryImplProvider;

    private Provider<InAppNotificationRepository> bindInAppNotificationRepositoryProvider;

    private Provider<InAppNotificationUseCase> inAppNotificationUseCaseProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<GetCharactersRepositoryImpl> getCharactersRepositoryImplProvider;

    private Provider<GetCharactersRepository> bindGetCharactersRepositoryProvider;

    private Provider<GetCharactersUseCase> getCharactersUseCaseProvider;

    private Provider<CharacterOverviewViewModel> characterOverviewViewModelProvider;

    private Provider<ImagesForCreationRepository> bindImagesForCreationRepositoryProvider;

    private Provider<ImagesForCreationUseCase> imagesForCreationUseCaseProvider;

    /**
     * Concrete backing of the IntegrityRepository binding; SplashViewModel is its only consumer in
     * this component.
     */
    private Provider<IntegrityRepositoryTestImpl> integrityRepositoryTestImplProvider;

    private Provider<IntegrityRepository> bindIntegrityRepositoryProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<ImageForBillingPageRepository> bindImageForBillingPageRepositoryProvider;

    private Provider<ImageForBillingPageUseCase> imageForBillingPageUseCaseProvider;

    private Provider<BillingViewModel> billingViewModelProvider;

    private Provider<OpenImagesDao> provideOpenImagesDaoProvider;

    private Provider<OpenTomorrowGalleryDao> provideOpenTomorrowGalleryDaoProvider;

    private Provider<GalleryRepositoryImpl> galleryRepositoryImplProvider;

    private Provider<GalleryRepository> bindGalleryRepositoryProvider;

    private Provider<GalleryUseCase> galleryUseCaseProvider;

    private Provider<GalleryImageRepositoryImpl> galleryImageRepositoryImplProvider;

    private Provider<GalleryImageRepository> bindGalleryImageRepositoryProvider;

    private Provider<GalleryImageUseCase> galleryImageUseCaseProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<ImagesRepository> bindImagesRepositoryProvider;

    private Provider<GalleryImageViewModel> galleryImageViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<AchievementsViewModel> achievementsViewModelProvider;

    private Provider<ShopViewModel> shopViewModelProvider;

    private Provider<CreateCharacterViewModel> createCharacterViewModelProvider;

    private Provider<ChatsViewModel> chatsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<ChatsCoreViewModel> chatsCoreViewModelProvider;

    private Provider<CoinsInToolbarViewModel> coinsInToolbarViewModelProvider;

    private Provider<ApiServiceBackground> provideConnectToApiServiceBackgroundProvider;

    /**
     * This worker-factory provider and the five below are not cached. They feed the worker map in
     * mapOfClassOfAndProviderOfChildWorkerFactory.
     */
    private Provider<InAppNotificationWorkManager.Factory> inAppNotificationWorkManagerFactoryProvider;

    private Provider<ApiServiceForeground> provideConnectToApiServiceForegroundProvider;

    private Provider<ChatRepositoryImpl> chatRepositoryImplProvider;

    private Provider<InAppImageNotificationWorkManager.Factory> inAppImageNotificationWorkManagerFactoryProvider;

    private Provider<PushWorkerPeriodic.Factory> pushWorkerPeriodicFactoryProvider;

    private Provider<PushWorkerTwoMinutes.Factory> pushWorkerTwoMinutesFactoryProvider;

    private Provider<PushWorkerTenMinutes.Factory> pushWorkerTenMinutesFactoryProvider;

    private Provider<PushWorkerFortyMinutes.Factory> pushWorkerFortyMinutesFactoryProvider;

    /**
     * Read only through its cached binding, which is injected into SettingsFragment alone.
     */
    private Provider<RateAppRepositoryImpl> rateAppRepositoryImplProvider;

    private Provider<RateAppRepository> bindRateAppRepositoryProvider;

    private ApplicationComponentImpl(Application applicationParam) {
      this.application = applicationParam;
      // Runs all wiring before the constructor returns. Every provider field is therefore non-null
      // by the time the factory hands the component out and any inject method can be called.
      initialize(applicationParam);
    }

    /**
     * Builds a new AppPreferences on every call. App, MainFragment, CharacterOverviewFragment and
     * CongratulationFragment each receive their own instance, not a shared one.
     */
    private AppPreferences appPreferences() {
      return new AppPreferences(application);
    }

    /**
     * Assignments must run in dependency order, because each create call receives the value its
     * argument fields hold at that moment. A field read before its own assignment would be passed
     * as null. For example, bindUserRepositoryProvider is set right after
     * userRepositoryImplProvider and before appHudRepositoryImplProvider, which takes it as an
     * argument. Moving a step above the step that sets one of its arguments would leave that
     * dependency null.
     */
    private void initialize(final Application applicationParam) {
      // Wraps the already-built Application so it can go wherever a Provider is expected; every
      // get returns that same object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck keeps the first value the inner factory produces and returns it on every later
      // get, so the Context is derived only once.
      this.provideContextProvider = DoubleCheck.provider(DataModule_Companion_ProvideContextFactory.create(applicationProvider));
      // The DAO is built from the Application directly, not from the Context provider above.
      this.provideUserDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvideUserDaoFactory.create(applicationProvider));
      this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(provideContextProvider, provideUserDaoProvider);
      // The raw cast lets the Provider<UserRepositoryImpl> serve as a Provider<UserRepository>.
      // DoubleCheck then makes the first repository built the only one handed out. This matters
      // because the AppHud repository in the next step and many consumers rely on sharing it.
      this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      // Takes the cached UserRepository binding, so that binding has to exist before this step.
      this.appHudRepositoryImplProvider = AppHudRepositoryImpl_Factory.create(applicationProvider, bindUserRepositoryProvider);
      this.bindAppHudRepositoryProvider = DoubleCheck.provider((Provider) appHudRepositoryImplProvider);
      // This DAO and the ChatHistoryDao in the next step are cached. They are reused by the
      // characters, chat and images repositories, every push worker factory and several view
      // models, so each remains a single instance.
      this.provideGirlCreateDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvideGirlCreateDaoFactory.create(applicationProvider));
      this.provideChatHistoryDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvideChatHistoryDaoFactory.create(applicationProvider));
      // CharacterMapper_Factory.create() is passed inline here and again to two worker factories;
      // no mapper provider is stored in a field.
      this.getCharactersRepositoryImplProvider = GetCharactersRepositoryImpl_Factory.create(provideGirlCreateDaoProvider, CharacterMapper_Factory.create(), provideChatHistoryDaoProvider);
      this.bindGetCharactersRepositoryProvider = DoubleCheck.provider((Provider) getCharactersRepositoryImplProvider);
      // The background API service factory takes no arguments. Caching keeps one instance, which
      // the in-app notification worker factory and all four push worker factories share.
      this.provideConnectToApiServiceBackgroundProvider = DoubleCheck.provider(DataModule_Companion_ProvideConnectToApiServiceBackgroundFactory.create());
      this.inAppNotificationWorkManagerFactoryProvider = InAppNotificationWorkManager_Factory_Factory.create(provideConnectToApiServiceBackgroundProvider, provideGirlCreateDaoProvider, provideChatHistoryDaoProvider, CharacterMapper_Factory.create());
      // Firestore is cached once and shared by ChatCommunication and RatingRepositoryImpl.
      this.provideFirestoreProvider = DoubleCheck.provider(DataModule_Companion_ProvideFirestoreFactory.create());
      // Not cached itself; its only consumer here is ChatRepositoryImpl, created below.
      this.chatCommunicationProvider = ChatCommunication_Factory.create(MessageMapper_Factory.create(), provideFirestoreProvider);
      this.provideConnectToApiServiceForegroundProvider = DoubleCheck.provider(DataModule_Companion_ProvideConnectToApiServiceForegroundFactory.create());
      // Combines the Firestore-backed ChatCommunication, the cached ChatHistoryDao, an inline
      // message mapper and the cached foreground API service. The next step caches the result as
      // the ChatRepository binding.
      this.chatRepositoryImplProvider = ChatRepositoryImpl_Factory.create(chatCommunicationProvider, provideChatHistoryDaoProvider, MessageMapper_Factory.create(), provideConnectToApiServiceForegroundProvider);
      this.bindChatRepositoryProvider = DoubleCheck.provider((Provider) chatRepositoryImplProvider);
      // Must be assigned before the image notification worker factory, which takes it as a
      // dependency.
      this.chatUseCaseProvider = ChatUseCase_Factory.create(bindChatRepositoryProvider);
      this.imagesRepositoryImplProvider = ImagesRepositoryImpl_Factory.create(provideContextProvider, provideGirlCreateDaoProvider);
      // The cached ImagesRepository is shared by the image notification worker factory,
      // ChatViewModel, ChatFragment and every UnlockImageUseCase built below.
      this.bindImagesRepositoryProvider = DoubleCheck.provider((Provider) imagesRepositoryImplProvider);
      this.inAppImageNotificationWorkManagerFactoryProvider = InAppImageNotificationWorkManager_Factory_Factory.create(provideGirlCreateDaoProvider, CharacterMapper_Factory.create(), chatUseCaseProvider, bindImagesRepositoryProvider);
      // The four push worker factories, this one and the next three, take the same three cached
      // dependencies: the background API service, GirlCreateDao and ChatHistoryDao.
      this.pushWorkerPeriodicFactoryProvider = PushWorkerPeriodic_Factory_Factory.create(provideConnectToApiServiceBackgroundProvider, provideGirlCreateDaoProvider, provideChatHistoryDaoProvider);
      this.pushWorkerTwoMinutesFactoryProvider = PushWorkerTwoMinutes_Factory_Factory.create(provideConnectToApiServiceBackgroundProvider, provideGirlCreateDaoProvider, provideChatHistoryDaoProvider);
      this.pushWorkerTenMinutesFactoryProvider = PushWorkerTenMinutes_Factory_Factory.create(provideConnectToApiServiceBackgroundProvider, provideGirlCreateDaoProvider, provideChatHistoryDaoProvider);
      this.pushWorkerFortyMinutesFactoryProvider = PushWorkerFortyMinutes_Factory_Factory.create(provideConnectToApiServiceBackgroundProvider, provideGirlCreateDaoProvider, provideChatHistoryDaoProvider);
      this.provideCharacterFreeMessagesDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvideCharacterFreeMessagesDaoFactory.create(applicationProvider));
      this.freeMessageRepositoryImplProvider = FreeMessageRepositoryImpl_Factory.create(provideCharacterFreeMessagesDaoProvider);
      this.bindFreeMessageRepositoryProvider = DoubleCheck.provider((Provider) freeMessageRepositoryImplProvider);
      // Joins the cached free-message repository with the cached AppHud repository. The AppHud
      // repository is the same instance wrapped by the AppHud use case in the next step.
      this.freeMessageUseCaseProvider = FreeMessageUseCase_Factory.create(bindFreeMessageRepositoryProvider, bindAppHudRepositoryProvider);
      this.appHudUseCaseProvider = AppHudUseCase_Factory.create(bindAppHudRepositoryProvider);
      // Built from applicationProvider and not wrapped in DoubleCheck, so nothing is kept here
      // between gets.
      this.appPreferencesProvider = AppPreferences_Factory.create(applicationProvider);
      this.ratingRepositoryImplProvider = RatingRepositoryImpl_Factory.create(provideFirestoreProvider, appPreferencesProvider);
      this.bindRatingRepositoryProvider = DoubleCheck.provider((Provider) ratingRepositoryImplProvider);
      this.ratingUseCaseProvider = RatingUseCase_Factory.create(bindRatingRepositoryProvider);
      this.inAppNotificationRepositoryImplProvider = InAppNotificationRepositoryImpl_Factory.create(applicationProvider);
      this.bindInAppNotificationRepositoryProvider = DoubleCheck.provider((Provider) inAppNotificationRepositoryImplProvider);
      this.inAppNotificationUseCaseProvider = InAppNotificationUseCase_Factory.create(bindInAppNotificationRepositoryProvider);
      // ChatViewModel takes eight providers, all assigned in earlier steps. Besides the use cases,
      // these include the raw Application, GirlCreateDao and the cached images repository.
      this.chatViewModelProvider = ChatViewModel_Factory.create(freeMessageUseCaseProvider, chatUseCaseProvider, appHudUseCaseProvider, ratingUseCaseProvider, applicationProvider, inAppNotificationUseCaseProvider, provideGirlCreateDaoProvider, bindImagesRepositoryProvider);
      this.getCharactersUseCaseProvider = GetCharactersUseCase_Factory.create(bindGetCharactersRepositoryProvider);
      this.characterOverviewViewModelProvider = CharacterOverviewViewModel_Factory.create(appHudUseCaseProvider, getCharactersUseCaseProvider);
      // The images-for-creation implementation takes no dependencies. Its provider is wrapped and
      // cached directly, without storing the uncached one in a field.
      this.bindImagesForCreationRepositoryProvider = DoubleCheck.provider((Provider) ImagesForCreationRepositoryImpl_Factory.create());
      this.imagesForCreationUseCaseProvider = ImagesForCreationUseCase_Factory.create(bindImagesForCreationRepositoryProvider);
      this.integrityRepositoryTestImplProvider = IntegrityRepositoryTestImpl_Factory.create(provideContextProvider);
      // The IntegrityRepository binding is backed by IntegrityRepositoryTestImpl, which is built
      // from the cached Context.
      this.bindIntegrityRepositoryProvider = DoubleCheck.provider((Provider) integrityRepositoryTestImplProvider);
      this.splashViewModelProvider = SplashViewModel_Factory.create(imagesForCreationUseCaseProvider, getCharactersUseCaseProvider, appHudUseCaseProvider, bindIntegrityRepositoryProvider, bindUserRepositoryProvider);
      // Same pattern as images-for-creation: a dependency-free implementation provider wrapped and
      // cached in place.
      this.bindImageForBillingPageRepositoryProvider = DoubleCheck.provider((Provider) ImageForBillingPageImpl_Factory.create());
      this.imageForBillingPageUseCaseProvider = ImageForBillingPageUseCase_Factory.create(bindImageForBillingPageRepositoryProvider);
      this.billingViewModelProvider = BillingViewModel_Factory.create(appHudUseCaseProvider, imageForBillingPageUseCaseProvider, bindUserRepositoryProvider);
      this.provideOpenImagesDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvideOpenImagesDaoFactory.create(applicationProvider));
      this.provideOpenTomorrowGalleryDaoProvider = DoubleCheck.provider(DataModule_Companion_ProvideOpenTomorrowGalleryDaoFactory.create(applicationProvider));
      // The gallery repository reads two cached DAOs, for open images and for the open-tomorrow
      // gallery, both derived from the Application.
      this.galleryRepositoryImplProvider = GalleryRepositoryImpl_Factory.create(provideOpenImagesDaoProvider, provideOpenTomorrowGalleryDaoProvider);
      this.bindGalleryRepositoryProvider = DoubleCheck.provider((Provider) galleryRepositoryImplProvider);
      this.galleryUseCaseProvider = GalleryUseCase_Factory.create(bindGalleryRepositoryProvider);
      this.galleryImageRepositoryImplProvider = GalleryImageRepositoryImpl_Factory.create(applicationProvider);
      this.bindGalleryImageRepositoryProvider = DoubleCheck.provider((Provider) galleryImageRepositoryImplProvider);
      this.galleryImageUseCaseProvider = GalleryImageUseCase_Factory.create(bindGalleryImageRepositoryProvider);
      // GalleryViewModel combines the gallery, AppHud, characters and gallery-image use cases, so
      // all four must already be assigned at this step.
      this.galleryViewModelProvider = GalleryViewModel_Factory.create(galleryUseCaseProvider, appHudUseCaseProvider, getCharactersUseCaseProvider, galleryImageUseCaseProvider);
      this.galleryImageViewModelProvider = GalleryImageViewModel_Factory.create(galleryImageUseCaseProvider, appHudUseCaseProvider);
      // MainViewModel receives repository bindings directly rather than use cases. These are the
      // same cached AppHud, characters and chat repositories the use cases wrap.
      this.mainViewModelProvider = MainViewModel_Factory.create(bindAppHudRepositoryProvider, bindGetCharactersRepositoryProvider, bindChatRepositoryProvider);
      this.achievementsViewModelProvider = AchievementsViewModel_Factory.create(appHudUseCaseProvider);
      this.shopViewModelProvider = ShopViewModel_Factory.create(bindAppHudRepositoryProvider, bindUserRepositoryProvider);
      this.createCharacterViewModelProvider = CreateCharacterViewModel_Factory.create(getCharactersUseCaseProvider, appHudUseCaseProvider, appPreferencesProvider, imagesForCreationUseCaseProvider, getCharactersUseCaseProvider);
      // Alongside its use cases, ChatsViewModel also takes the characters repository binding and
      // GirlCreateDao directly.
      this.chatsViewModelProvider = ChatsViewModel_Factory.create(getCharactersUseCaseProvider, appHudUseCaseProvider, chatUseCaseProvider, freeMessageUseCaseProvider, bindGetCharactersRepositoryProvider, provideGirlCreateDaoProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(appHudUseCaseProvider);
      this.chatsCoreViewModelProvider = ChatsCoreViewModel_Factory.create(getCharactersUseCaseProvider, appHudUseCaseProvider, chatUseCaseProvider, freeMessageUseCaseProvider, provideGirlCreateDaoProvider);
      this.coinsInToolbarViewModelProvider = CoinsInToolbarViewModel_Factory.create(bindUserRepositoryProvider);
      this.rateAppRepositoryImplProvider = RateAppRepositoryImpl_Factory.create(provideContextProvider);
      // Last because nothing else in initialize depends on it; only injectSettingsFragment reads
      // this cached binding.
      this.bindRateAppRepositoryProvider = DoubleCheck.provider((Provider) rateAppRepositoryImplProvider);
    }

    /**
     * Each public inject overload forwards to a private method that sets that class's injectable
     * members and returns the same instance. The returned value is discarded here.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(BillingFragment2 billingFragment2) {
      injectBillingFragment2(billingFragment2);
    }

    @Override
    public void inject(BillingFragment3 billingFragment3) {
      injectBillingFragment3(billingFragment3);
    }

    @Override
    public void inject(BillingFragment billingFragment) {
      injectBillingFragment(billingFragment);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(GalleryFragment galleryFragment) {
      injectGalleryFragment(galleryFragment);
    }

    @Override
    public void inject(GalleryImageFragment galleryImageFragment) {
      injectGalleryImageFragment(galleryImageFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    @Override
    public void inject(AchievementsFragment achievementsFragment) {
      injectAchievementsFragment(achievementsFragment);
    }

    @Override
    public void inject(ChatsCoreFragment chatsCoreFragment) {
      injectChatsCoreFragment(chatsCoreFragment);
    }

    @Override
    public void inject(CharacterOverviewFragment characterOverviewFragment) {
      injectCharacterOverviewFragment(characterOverviewFragment);
    }

    @Override
    public void inject(ChatsFragment chatsFragment) {
      injectChatsFragment(chatsFragment);
    }

    @Override
    public void inject(CreateCharacterFragment createCharacterFragment) {
      injectCreateCharacterFragment(createCharacterFragment);
    }

    @Override
    public void inject(CharacterCustomizationFragment characterCustomizationFragment) {
      injectCharacterCustomizationFragment(characterCustomizationFragment);
    }

    @Override
    public void inject(ChooseGirlFragment choseGirlFragment) {
      injectChooseGirlFragment(choseGirlFragment);
    }

    @Override
    public void inject(CongratulationFragment congratulationFragment) {
      injectCongratulationFragment(congratulationFragment);
    }

    @Override
    public void inject(EnterNameFragment enterNameFragment) {
      injectEnterNameFragment(enterNameFragment);
    }

    @Override
    public void inject(GalleryCustomizationFragment galleryCustomizationFragment) {
      injectGalleryCustomizationFragment(galleryCustomizationFragment);
    }

    @Override
    public void inject(RelationshipFragment relationshipFragment) {
      injectRelationshipFragment(relationshipFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(ShopFragment shopFragment) {
      injectShopFragment(shopFragment);
    }

    @Override
    public void inject(SplashFragment splashFragment) {
      injectSplashFragment(splashFragment);
    }

    private App injectApp(App instance) {
      // App gets four members. First is an AppHud use case over the cached AppHud repository.
      // Second is a new AppPreferences. Third is a notification use case over the cached
      // characters repository. Fourth is a worker factory whose map covers six worker classes.
      App_MembersInjector.injectAppHudUseCase(instance, appHudUseCase());
      App_MembersInjector.injectAppPreferences(instance, appPreferences());
      App_MembersInjector.injectNotificationUseCase(instance, notificationUseCase());
      App_MembersInjector.injectMyWorkerFactory(instance, inAppNotificationWorkerFactory());
      return instance;
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // A new ViewModelFactory is created for every injection. Its map holds providers, not view
      // models, so no view model is constructed at this point.
      MainActivity_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private BillingFragment2 injectBillingFragment2(BillingFragment2 instance) {
      BillingFragment2_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private BillingFragment3 injectBillingFragment3(BillingFragment3 instance) {
      BillingFragment3_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private BillingFragment injectBillingFragment(BillingFragment instance) {
      BillingFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
      ChatFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      // Receives the cached images repository, the same object used inside the UnlockImageUseCase
      // of the next step and by every other consumer of this binding.
      ChatFragment_MembersInjector.injectImagesRepository(instance, bindImagesRepositoryProvider.get());
      ChatFragment_MembersInjector.injectUnlockImageUseCase(instance, unlockImageUseCase());
      return instance;
    }

    private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
      GalleryFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      // factory and factory2 receive two separate ViewModelFactory objects, each with its own map.
      // Both maps hold the same provider fields.
      GalleryFragment_MembersInjector.injectFactory2(instance, viewModelFactory());
      // A fresh UnlockImageUseCase, but over the same cached repositories ChatFragment's copy
      // uses.
      GalleryFragment_MembersInjector.injectUnlockImageUseCase(instance, unlockImageUseCase());
      return instance;
    }

    private GalleryImageFragment injectGalleryImageFragment(GalleryImageFragment instance) {
      GalleryImageFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private MainFragment injectMainFragment(MainFragment instance) {
      // MainFragment gets four members: a new permission helper, a ViewModelFactory, a free-gift
      // use case over the cached user and AppHud repositories, and a new AppPreferences.
      MainFragment_MembersInjector.injectNotificationPermissionHelper(instance, notificationPermissionHelper());
      MainFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      MainFragment_MembersInjector.injectReceiveFreeGiftUseCase(instance, receiveFreeGiftUseCase());
      MainFragment_MembersInjector.injectAppPreferences(instance, appPreferences());
      return instance;
    }

    private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
      AchievementsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ChatsCoreFragment injectChatsCoreFragment(ChatsCoreFragment instance) {
      ChatsCoreFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private CharacterOverviewFragment injectCharacterOverviewFragment(
        CharacterOverviewFragment instance) {
      CharacterOverviewFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      // Unlike the view models, which share appPreferencesProvider, this fragment receives its own
      // AppPreferences from the helper.
      CharacterOverviewFragment_MembersInjector.injectAppPreferences(instance, appPreferences());
      return instance;
    }

    private ChatsFragment injectChatsFragment(ChatsFragment instance) {
      ChatsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      ChatsFragment_MembersInjector.injectNotificationPermissionHelper(instance, notificationPermissionHelper());
      return instance;
    }

    private CreateCharacterFragment injectCreateCharacterFragment(
        CreateCharacterFragment instance) {
      CreateCharacterFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private CharacterCustomizationFragment injectCharacterCustomizationFragment(
        CharacterCustomizationFragment instance) {
      CharacterCustomizationFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private ChooseGirlFragment injectChooseGirlFragment(ChooseGirlFragment instance) {
      ChooseGirlFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      ChooseGirlFragment_MembersInjector.injectNotificationPermissionHelper(instance, notificationPermissionHelper());
      return instance;
    }

    private CongratulationFragment injectCongratulationFragment(CongratulationFragment instance) {
      // Members are set in the order the injector calls appear; each call is independent of the
      // others.
      CongratulationFragment_MembersInjector.injectAppPreferences(instance, appPreferences());
      CongratulationFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private EnterNameFragment injectEnterNameFragment(EnterNameFragment instance) {
      EnterNameFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private GalleryCustomizationFragment injectGalleryCustomizationFragment(
        GalleryCustomizationFragment instance) {
      GalleryCustomizationFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private RelationshipFragment injectRelationshipFragment(RelationshipFragment instance) {
      RelationshipFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      // Settings receives the cached rate-app and user repositories directly, not through a view
      // model, plus a new NotificationPermissionHelper.
      SettingsFragment_MembersInjector.injectRateAppRepository(instance, bindRateAppRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectUserRepository(instance, bindUserRepositoryProvider.get());
      SettingsFragment_MembersInjector.injectNotificationPermissionHelper(instance, notificationPermissionHelper());
      return instance;
    }

    private ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Maps each view model class to its provider, with the values cast raw to Provider<ViewModel>.
     * A ViewModelFactory receives this map when it is constructed.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Holds fourteen entries, matching the size hint. ImmutableMap.Builder.build throws
      // IllegalArgumentException if the same class is put twice. Adding a view model therefore
      // means one more put with a class not already present; the hint can be raised to match,
      // though it only presizes the builder.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(14).put(ChatViewModel.class, (Provider) chatViewModelProvider).put(CharacterOverviewViewModel.class, (Provider) characterOverviewViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(BillingViewModel.class, (Provider) billingViewModelProvider).put(GalleryViewModel.class, (Provider) galleryViewModelProvider).put(GalleryImageViewModel.class, (Provider) galleryImageViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(AchievementsViewModel.class, (Provider) achievementsViewModelProvider).put(ShopViewModel.class, (Provider) shopViewModelProvider).put(CreateCharacterViewModel.class, (Provider) createCharacterViewModelProvider).put(ChatsViewModel.class, (Provider) chatsViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(ChatsCoreViewModel.class, (Provider) chatsCoreViewModelProvider).put(CoinsInToolbarViewModel.class, (Provider) coinsInToolbarViewModelProvider).build();
    }

    /**
     * Rebuilt on every call, so each injected activity or fragment owns a separate factory and
     * map. The providers inside are the shared fields, so view models still reach the same cached
     * repositories and DAOs.
     */
    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private UnlockImageUseCase unlockImageUseCase() {
      // Built fresh for each ChatFragment and GalleryFragment injection. It draws on the three
      // cached repositories, so every copy works on the same user, images and AppHud repository
      // instances.
      return new UnlockImageUseCase(bindUserRepositoryProvider.get(), bindImagesRepositoryProvider.get(), bindAppHudRepositoryProvider.get());
    }

    private NotificationPermissionHelper notificationPermissionHelper() {
      // A new helper per injection. MainFragment, ChatsFragment, ChooseGirlFragment and
      // SettingsFragment each get their own, built from the stored Application.
      return new NotificationPermissionHelper(application);
    }

    private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> mapOfClassOfAndProviderOfChildWorkerFactory(
        ) {
      // Six entries, one per worker class, matching the size hint. A duplicate class key would
      // make build throw IllegalArgumentException. The providers are the uncached worker-factory
      // fields, so nothing is kept between gets here.
      return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>builderWithExpectedSize(6).put(InAppNotificationWorkManager.class, (Provider) inAppNotificationWorkManagerFactoryProvider).put(InAppImageNotificationWorkManager.class, (Provider) inAppImageNotificationWorkManagerFactoryProvider).put(PushWorkerPeriodic.class, (Provider) pushWorkerPeriodicFactoryProvider).put(PushWorkerTwoMinutes.class, (Provider) pushWorkerTwoMinutesFactoryProvider).put(PushWorkerTenMinutes.class, (Provider) pushWorkerTenMinutesFactoryProvider).put(PushWorkerFortyMinutes.class, (Provider) pushWorkerFortyMinutesFactoryProvider).build();
    }

    private InAppNotificationWorkerFactory inAppNotificationWorkerFactory() {
      // Called only from injectApp, so a new worker factory and map are built each time App is
      // injected.
      return new InAppNotificationWorkerFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
    }

    private AppHudUseCase appHudUseCase() {
      // Separate from appHudUseCaseProvider, which is handed to view models. This helper builds
      // the use case directly over the cached AppHud repository for App.
      return new AppHudUseCase(bindAppHudRepositoryProvider.get());
    }

    private NotificationUseCase notificationUseCase() {
      // Built only for App, over the cached characters repository that GetCharactersUseCase and
      // MainViewModel also use.
      return new NotificationUseCase(bindGetCharactersRepositoryProvider.get());
    }

    private ReceiveFreeGiftUseCase receiveFreeGiftUseCase() {
      // Used only by MainFragment. Its user and AppHud repositories are the same cached instances
      // ShopViewModel and UnlockImageUseCase receive.
      return new ReceiveFreeGiftUseCase(bindUserRepositoryProvider.get(), bindAppHudRepositoryProvider.get());
    }
  }
}
