/*
 * Declares the Room database over books, search history, collections and their cross-reference
 * table, and builds it. createDB opens the named database, seeds default collections through the
 * callback when the database is first created, and registers a ConverterBook instance.
 */
package com.elrino.bookreader.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionBookCrossRef
import com.elrino.bookreader.data.model.ConverterBook
import com.elrino.bookreader.data.model.SearchHistory

@Database(
    entities = [BookEntity::class, SearchHistory::class, Collection::class, CollectionBookCrossRef::class],
    version = 1,
    exportSchema = false)
@TypeConverters(
    ConverterBook::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDAO(): DAO

    companion object {
        /**
         * The database file name; changing it makes Room open a different, empty database.
         */
        private const val DB_NAME = "Elrino_Book_DB"

        fun createDB(context: Context): AppDatabase {
            // With no migrations added, a version change drops and recreates every table, losing
            // stored data and rerunning the seeding callback.
            return Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration().addCallback(AppDatabaseCallback()).addTypeConverter(ConverterBook()).build()
        }
    }
}
