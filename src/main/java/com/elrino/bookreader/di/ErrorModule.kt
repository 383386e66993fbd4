/*
 * Dagger module that binds the error interfaces to their implementations. Requests for
 * ErrorUseCase receive ErrorManager, and requests for ErrorMapperSource receive ErrorMapper. Each
 * is held as a single instance.
 */
package com.elrino.bookreader.di

import com.elrino.bookreader.data.error.ErrorManager
import com.elrino.bookreader.data.error.ErrorMapper
import com.elrino.bookreader.data.error.ErrorMapperSource
import com.elrino.bookreader.data.error.ErrorUseCase
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class ErrorModule {
    @Binds
    @Singleton
    abstract fun provideErrorUseCase(errorManager: ErrorManager): ErrorUseCase

    @Binds
    @Singleton
    abstract fun provideErrorMapper(errorMapper: ErrorMapper): ErrorMapperSource
}
