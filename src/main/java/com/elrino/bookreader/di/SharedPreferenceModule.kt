package com.elrino.bookreader.di

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class SharedPreferenceModule {
    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences {
        // All injected preferences share the "Book_Reader" file, which MODE_PRIVATE keeps private
        // to this app.
        return context.getSharedPreferences(
            "Book_Reader",
            Context.MODE_PRIVATE
        )
    }
}
