/*
 * Dagger module that creates one AppDatabase from the application context and exposes its DAO. The
 * DAO provider takes the database as a parameter, so Dagger builds the database first.
 */
package com.elrino.bookreader.di

import android.content.Context
import com.elrino.bookreader.data.local.AppDatabase
import com.elrino.bookreader.data.local.DAO
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDataBase(@ApplicationContext context: Context): AppDatabase =
        AppDatabase.createDB(context)

    @Provides
    @Singleton
    fun provideDao(db: AppDatabase): DAO = db.getDAO()
}
