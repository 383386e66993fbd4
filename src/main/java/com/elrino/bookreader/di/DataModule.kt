/*
 * Dagger module that binds the DataRepositorySource interface to DataRepository, so every request
 * for the interface shares one DataRepository instance.
 */
package com.elrino.bookreader.di

import com.elrino.bookreader.data.DataRepository
import com.elrino.bookreader.data.DataRepositorySource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class DataModule {

    @Binds
    @Singleton
    abstract fun provideDataRepository(dataRepository: DataRepository): DataRepositorySource
}
