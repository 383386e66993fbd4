/*
 * Dagger module that supplies two app-wide singletons: the coroutine context, which is always
 * Dispatchers.IO, and the NetworkConnectivity checker, which is a Network built from the
 * application context.
 */
package com.elrino.bookreader.di

import android.content.Context
import com.elrino.bookreader.utils.Network
import com.elrino.bookreader.utils.NetworkConnectivity
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext = Dispatchers.IO

    @Provides
    @Singleton
    fun provideNetworkConnectivity(@ApplicationContext context: Context): NetworkConnectivity =
        Network(context)
}
