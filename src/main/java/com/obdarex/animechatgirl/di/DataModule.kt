/*
 * Dagger module that maps each domain repository interface to its data-layer implementation and
 * supplies the infrastructure those implementations depend on: the Firestore instance, two API
 * services, the application Context and the database DAOs. The abstract @Binds methods have no
 * body because Dagger builds the implementation through its injectable constructor and exposes it
 * as the interface. The companion object's @Provides methods build objects Dagger cannot construct
 * itself. Every binding here is ApplicationScoped, so each is created at most once per
 * ApplicationComponent and shared by all its consumers.
 */
package com.obdarex.animechatgirl.di

import android.app.Application
import android.content.Context

import com.obdarex.animechatgirl.data.database.AppDatabase
import com.obdarex.animechatgirl.data.database.CharacterFreeMessagesDao
import com.obdarex.animechatgirl.data.database.ChatHistoryDao
import com.obdarex.animechatgirl.data.database.GirlCreateDao
import com.obdarex.animechatgirl.data.database.OpenCharactersDao
import com.obdarex.animechatgirl.data.database.OpenImagesDao
import com.obdarex.animechatgirl.data.database.OpenTomorrowGalleryDao
import com.obdarex.animechatgirl.data.database.UserDao
import com.obdarex.animechatgirl.data.database.WidgetCharacterDao
import com.obdarex.animechatgirl.data.network.ApiServiceBackground
import com.obdarex.animechatgirl.data.network.ApiServiceForeground
import com.obdarex.animechatgirl.data.repositoriesimpl.AppHudRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ChatRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.FreeMessageRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryImageRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.GalleryRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.GetCharactersRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ImageForBillingPageImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesForCreationRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.ImagesRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.InAppNotificationRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.IntegrityRepositoryTestImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.RateAppRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.RatingRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.SelectCharactersRepositoryImpl
import com.obdarex.animechatgirl.data.repositoriesimpl.UserRepositoryImpl
import com.obdarex.animechatgirl.domain.repositories.AppHudRepository
import com.obdarex.animechatgirl.domain.repositories.ChatRepository
import com.obdarex.animechatgirl.domain.repositories.FreeMessageRepository
import com.obdarex.animechatgirl.domain.repositories.GalleryImageRepository
import com.obdarex.animechatgirl.domain.repositories.GalleryRepository
import com.obdarex.animechatgirl.domain.repositories.GetCharactersRepository
import com.obdarex.animechatgirl.domain.repositories.ImageForBillingPageRepository
import com.obdarex.animechatgirl.domain.repositories.ImagesForCreationRepository
import com.obdarex.animechatgirl.domain.repositories.ImagesRepository
import com.obdarex.animechatgirl.domain.repositories.InAppNotificationRepository
import com.obdarex.animechatgirl.domain.repositories.IntegrityRepository
import com.obdarex.animechatgirl.domain.repositories.RateAppRepository
import com.obdarex.animechatgirl.domain.repositories.RatingRepository
import com.obdarex.animechatgirl.domain.repositories.SelectCharactersRepository
import com.obdarex.animechatgirl.domain.repositories.UserRepository
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface DataModule {

    @ApplicationScope
    @Binds
    fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    @ApplicationScope
    @Binds
    fun bindFreeMessageRepository(impl: FreeMessageRepositoryImpl): FreeMessageRepository

    @ApplicationScope
    @Binds
    fun bindGetCharactersRepository(impl: GetCharactersRepositoryImpl): GetCharactersRepository

    @ApplicationScope
    @Binds
    fun bindImagesRepository(impl: ImagesRepositoryImpl): ImagesRepository

    @ApplicationScope
    @Binds
    fun bindImageForBillingPageRepository(impl: ImageForBillingPageImpl): ImageForBillingPageRepository

    @ApplicationScope
    @Binds
    fun bindImagesForCreationRepository(impl: ImagesForCreationRepositoryImpl): ImagesForCreationRepository

    @ApplicationScope
    @Binds
    fun bindSelectCharactersRepository(impl: SelectCharactersRepositoryImpl): SelectCharactersRepository

    @ApplicationScope
    @Binds
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    @ApplicationScope
    @Binds
    fun bindAppHudRepository(impl: AppHudRepositoryImpl): AppHudRepository

    @ApplicationScope
    @Binds
    fun bindGalleryRepository(impl: GalleryRepositoryImpl): GalleryRepository

    /**
     * Whatever consumes IntegrityRepository receives IntegrityRepositoryTestImpl; a different
     * implementation is selected by changing this parameter type.
     */
    @ApplicationScope
    @Binds
    fun bindIntegrityRepository(impl: IntegrityRepositoryTestImpl): IntegrityRepository

    @ApplicationScope
    @Binds
    fun bindGalleryImageRepository(impl: GalleryImageRepositoryImpl): GalleryImageRepository

    @ApplicationScope
    @Binds
    fun bindRateAppRepository(impl: RateAppRepositoryImpl): RateAppRepository


    @ApplicationScope
    @Binds
    fun bindInAppNotificationRepository(impl: InAppNotificationRepositoryImpl): InAppNotificationRepository

    @ApplicationScope
    @Binds
    fun bindRatingRepository(impl: RatingRepositoryImpl): RatingRepository

    /**
     * Providers sit in the companion object so Dagger can call them without an instance while the
     * module itself stays an interface.
     */
    companion object {

        /**
         * Firestore settings must be assigned before the instance is used for any read, write or
         * listener, otherwise the SDK throws; the settings are applied right after taking the
         * default instance, and because the provider is scoped it runs once. Enabling persistence
         * keeps a local on-disk cache so data can be read while offline.
         */
        @ApplicationScope
        @Provides
        fun provideFirestore(): FirebaseFirestore {
            val db = Firebase.firestore
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(true)
                .build()
            db.firestoreSettings = settings
            return db
        }

        @ApplicationScope
        @Provides
        fun provideConnectToApiServiceForeground() : ApiServiceForeground{
            // The service is taken from ApiServiceForeground's retrofitInstance property; Dagger
            // only caches whatever that property returns.
            return ApiServiceForeground.retrofitInstance
        }
        @ApplicationScope
        @Provides
        fun provideConnectToApiServiceBackground(): ApiServiceBackground {
            // The background service is a separate type, so both services can be injected side by
            // side without qualifiers.
            return ApiServiceBackground.retrofitInstance
        }

        /**
         * Any injected Context is the Application itself, never an Activity, so scoped objects
         * holding it are not tied to an activity's lifecycle, but it carries no activity theme.
         */
        @ApplicationScope
        @Provides
        fun provideContext(
            application: Application
        ): Context {
            return application
        }

        /**
         * Each DAO provider asks AppDatabase.getInstance for the database of this Application and
         * returns one DAO from it; the scope means each provider runs at most once per component,
         * so that DAO object is reused afterwards.
         */
        @ApplicationScope
        @Provides
        fun provideWidgetCharacterDao(
            application: Application
        ): WidgetCharacterDao {
            return AppDatabase.getInstance(application).widgetCharacterDao()
        }

        @ApplicationScope
        @Provides
        fun provideUserDao(
            application: Application
        ): UserDao {
            return AppDatabase.getInstance(application).userDao()
        }

        @ApplicationScope
        @Provides
        fun provideChatHistoryDao(
            application: Application
        ): ChatHistoryDao {
            return AppDatabase.getInstance(application).chatHistoryDao()
        }

        @ApplicationScope
        @Provides
        fun provideGirlCreateDao(
            application: Application
        ): GirlCreateDao {
            return AppDatabase.getInstance(application).girlCreateDao()
        }

        @ApplicationScope
        @Provides
        fun provideOpenCharactersDao(
            application: Application
        ): OpenCharactersDao {
            return AppDatabase.getInstance(application).openCharactersDao()
        }

        @ApplicationScope
        @Provides
        fun provideOpenImagesDao(
            application: Application
        ): OpenImagesDao {
            return AppDatabase.getInstance(application).openImagesDao()
        }


        @ApplicationScope
        @Provides
        fun provideCharacterFreeMessagesDao(
            application: Application
        ): CharacterFreeMessagesDao {
            // Classes that need CharacterFreeMessagesDao receive it through this binding; a DAO
            // added to AppDatabase needs a matching provider here before it can be injected.
            return AppDatabase.getInstance(application).characterFreeMessagesDao()
        }

        @ApplicationScope
        @Provides
        fun provideOpenTomorrowGalleryDao(
            application: Application
        ): OpenTomorrowGalleryDao {
            return AppDatabase.getInstance(application).openTomorrowGalleryDao()
        }
    }
}
