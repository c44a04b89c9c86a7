/*
 * Defines the single Room database that holds the accounts table, with Date columns stored through
 * DateTypeConverter. getDatabase builds one shared instance from the application context under
 * double-checked locking. It registers migrations that take a version 1, 2 or 3 file up to version
 * 4, and each migration adds one column. The creation callback only logs the first time the file
 * is made.
 */
package nl.melbelia.mijnsimyo.data.db

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import nl.melbelia.mijnsimyo.data.converter.DateTypeConverter
import nl.melbelia.mijnsimyo.data.db.dao.AccountDao
import nl.melbelia.mijnsimyo.data.db.entity.Account

/**
 * Raising version needs a matching Migration passed to addMigrations, because without one Room
 * fails when it opens an older file.
 */
@Database(entities = [Account::class], version = 4)
@TypeConverters(DateTypeConverter::class)
abstract class PersistentDatabase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    companion object {
        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees a fully built database.
         */
        @Volatile
        private var INSTANCE: PersistentDatabase? = null

        private val MIGRATION_1_2 : Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column added to a table that already has rows needs a DEFAULT, so
                // existing accounts get 0 (false).
                database.execSQL("ALTER TABLE accounts ADD COLUMN eSimFlowFinished INTEGER DEFAULT 0 NOT NULL")
            }
        }

        private val MIGRATION_2_3 : Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE accounts ADD COLUMN avatarId TEXT")
            }

        }

        private val MIGRATION_3_4 : Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE accounts ADD COLUMN hadDataCap INTEGER DEFAULT 0 NOT NULL")
            }

        }

        fun getDatabase(
            context: Context,
            scope: CoroutineScope,
            onCreateCallback: (() -> Unit)? = null
        ): PersistentDatabase {
            return INSTANCE ?: synchronized(this) {
                // Rechecked inside the lock so that a caller which waited while another thread
                // built the database returns that instance instead of building a second one.
                INSTANCE?.let { return it }
                // The application context keeps this process-wide singleton from holding on to an
                // Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    PersistentDatabase::class.java,
                    "accounts-db"
                )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4
                )
                .addCallback(createOnCreateCallback(context))
                .build()
                INSTANCE = instance
                instance
            }
        }

        private fun createOnCreateCallback(context: Context): Callback {
            return object : Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    Log.d("RoomDatabase", "database created for the first time")
                }
            }
        }
    }
}
