/*
 * Builds and shares one Room database over eight entity tables, and exposes one DAO getter per
 * table group. getInstance builds the database on its first call while holding a lock, then caches
 * it, so all later callers get that same instance. When a file saved at an older version is
 * opened, Room runs the listed Migration steps in order up to version 18. Most steps only add
 * columns to existing tables, while others create, rebuild or replace a table. The 14-to-15 step
 * quotes its computed defaults through sqlText.
 */
package com.obdarex.animechatgirl.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.obdarex.animechatgirl.App
import com.obdarex.animechatgirl.R

import java.util.Locale

/**
 * Raising version requires adding a matching Migration in getInstance. The builder has no
 * destructive fallback, and Room refuses to open a file it has no migration path for.
 */
@Database(
    entities = [
        ChatHistoryItemDbo::class,
        OpenImagesDbo::class,
        OpenTomorrowGalleryDbo::class,
        GirlDbo::class,
        OpenCharactersDbo::class,
        WidgetCharacterDbo::class,
        CharacterFreeMessageDbo::class,
        UserDbo::class
    ],
    version = 18,
    exportSchema = false
)
/**
 * Room has no built-in storage for Date, so Converters must map the Date in
 * CharacterFreeMessageDbo to the INTEGER column that the 17-to-18 step creates.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun girlCreateDao(): GirlCreateDao

    abstract fun chatHistoryDao(): ChatHistoryDao

    abstract fun openImagesDao(): OpenImagesDao

    abstract fun openTomorrowGalleryDao(): OpenTomorrowGalleryDao

    abstract fun openCharactersDao(): OpenCharactersDao

    abstract fun widgetCharacterDao(): WidgetCharacterDao

    abstract fun characterFreeMessagesDao(): CharacterFreeMessagesDao

    companion object {
        /**
         * LOCK guards both the read and the write of db, so two threads cannot each build their
         * own instance.
         */
        private val LOCK = Any()
        private const val DB_NAME = "main.db"
        private var db: AppDatabase? = null

        /**
         * Only the context from the first call is used; once db is set, later calls return it and
         * ignore their argument. allowMainThreadQueries lets blocking DAO calls, such as the
         * per-character unread count, run on the main thread without Room throwing.
         */
        fun getInstance(context: Context): AppDatabase {
            synchronized(LOCK) {
                // For an upgrade, Room chains the listed steps from the stored version up to 18,
                // so a version 1 file runs 1 to 2, then 2 to 3, then 3 to 4, and so on.
                // migration3to2 goes the other way, from 3 down to 2.
                return db ?: Room
                    .databaseBuilder(context, AppDatabase::class.java, DB_NAME)
                    .allowMainThreadQueries()
                    .addMigrations(
                        migration1to2,
                        migration2to3,
                        migration3to2,
                        migration3to4,
                        migration4to5,
                        migration5to6,
                        migration6to7,
                        migration7to8,
                        migration8to9,
                        migration9to10,
                        migration10to11,
                        migration11to12,
                        migration12to13,
                        migration13to14,
                        migration14to15,
                        migration15to16,
                        migration16to17,
                        migration17to18
                    )
                    .build()
                    .apply { db = this }
            }
        }

        private val migration17to18 = object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping the old table discards every stored count. The new table starts empty,
                // under the name and column layout that CharacterFreeMessageDbo maps to.
                database.execSQL("DROP TABLE `character_free_messages`")

                database.execSQL(
                    "CREATE TABLE `character_free_messages_2` " +
                            "(id INTEGER NOT NULL, date INTEGER NOT NULL, messagesUsedCount INTEGER NOT NULL, PRIMARY KEY(id))"
                )
            }
        }

        private val migration16to17 = object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isFreeImage` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration15to16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT 1 marks every character that existed before this step as having had its
                // chat opened.
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `wasChatOpened` INTEGER NOT NULL DEFAULT 1")
            }
        }

        private val migration14to15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The name and language defaults are computed once, when this step runs, from the
                // default_user_name string and the device locale's language name. They are fixed
                // into the table schema as quoted literals, so a later change of device language
                // does not alter them.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `users` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`coins` INTEGER NOT NULL, " +
                            "`name` TEXT NOT NULL DEFAULT ${sqlText(App.instance.getString(R.string.default_user_name))}, " +
                            "`language` TEXT NOT NULL DEFAULT ${sqlText(Locale.getDefault().displayLanguage)}, " +
                            "PRIMARY KEY(`id`))"
                )

                // DEFAULT 1 marks all earlier messages as read, so the unread counts in
                // ChatHistoryDao leave out pre-upgrade history.
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isMessageRead` INTEGER NOT NULL DEFAULT 1")
            }
        }

        /**
         * Makes an SQL text literal by wrapping the value in single quotes and doubling any quote
         * inside it. For example, it's me becomes 'it''s me', so the literal does not end early;
         * an empty value gives ''.
         */
        private fun sqlText(value: String): String = "'" + value.replace("'", "''") + "'"

        private val migration13to14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isHiddenByUser` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration12to13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `lastSentHotImageIndex` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration11to12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Characters that existed before this step get behaviour 5, exp 0 and
                // lastSentBeachImageIndex 1.
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `behaviour` INTEGER NOT NULL DEFAULT 5")
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `exp` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `lastSentBeachImageIndex` INTEGER NOT NULL DEFAULT 1")

            }
        }

        private val migration10to11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `createdCharacterTime` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration9to10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `sentImagesInAppNotificationCount` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `unreadMessageCount` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration8to9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `countMessageWithImage` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration7to8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `skipItForRequest` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration6to7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Without NOT NULL, no default is needed, and existing characters get NULL.
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `customRelationship` TEXT")

            }
        }

        private val migration5to6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `defaultBlurSavedPosition` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `created_girls` ADD COLUMN `isGenerated` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration4to5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `chat_history` ADD COLUMN `isPremiumTopic` INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration3to4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table is rebuilt in four steps: create the new layout under a temporary
                // name, copy the rows, drop the old table, then rename. This way chat_history is
                // removed only after its rows sit in the copy.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `chat_history_temp` (" +
                            "`characterId` INTEGER NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`message` TEXT NOT NULL, " +
                            "`sendByUser` INTEGER NOT NULL, " +
                            "`isIncludeImage` INTEGER NOT NULL DEFAULT 0, " +
                            "`imageUrl` TEXT NOT NULL DEFAULT '', " +
                            "`blurImageSavedPosition` INTEGER NOT NULL DEFAULT 0, " +
                            "PRIMARY KEY(`date`))"
                )
                // The INSERT names no target columns, so the SELECT must list them in the
                // temporary table's order. The literal 0 fills blurImageSavedPosition for every
                // copied row.
                database.execSQL(
                    "INSERT INTO `chat_history_temp` " +
                            "SELECT `characterId`, `date`, `message`, `sendByUser`, `isIncludeImage`, `imageUrl`, 0 FROM `chat_history`"
                )
                database.execSQL("DROP TABLE IF EXISTS `chat_history`")
                database.execSQL("ALTER TABLE `chat_history_temp` RENAME TO `chat_history`")
            }
        }

        /**
         * Rebuilds chat_history with only its four original columns, which discards the image
         * fields that the 2-to-3 step added.
         */
        private val migration3to2 = object : Migration(3, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `chat_history_temp` (" +
                            "`characterId` INTEGER NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`message` TEXT NOT NULL, " +
                            "`sendByUser` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`date`)" +
                            ")",
                )
                database.execSQL(
                    "INSERT INTO `chat_history_temp` " +
                            "(`characterId`, `date`, `message`, `sendByUser`) " +
                            "SELECT `characterId`, `date`, `message`, `sendByUser` FROM `chat_history`",
                )
                database.execSQL("DROP TABLE IF EXISTS `chat_history`")
                database.execSQL("ALTER TABLE `chat_history_temp` RENAME TO `chat_history`")
            }
        }

        private val migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a non-null default, so each NOT
                // NULL ADD COLUMN gives one. Existing messages get no image and an empty imageUrl.
                database.execSQL(
                    "ALTER TABLE chat_history " +
                            "ADD COLUMN isIncludeImage INTEGER NOT NULL DEFAULT 0",
                )
                database.execSQL(
                    "ALTER TABLE chat_history " +
                            "ADD COLUMN imageUrl TEXT NOT NULL DEFAULT ''",
                )
            }
        }

        private val migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS leaves an already present open_tomorrow_gallery table untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS `open_tomorrow_gallery` (`id` INTEGER NOT NULL, `idWithCategory` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }
    }
}
