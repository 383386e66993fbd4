/*
 * Dagger module that supplies one SharedPreferences instance, opened under the name held by
 * SharedPreferenceHelper in private mode.
 */
package com.elrino.bookreader.di

import android.content.Context
import android.content.SharedPreferences
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class SharedPreferenceModule {
    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences {
        // getSharedPreferences returns the same store for the same name, so any other code that
        // opens this constant reads and writes these same values.
        return context.getSharedPreferences(
            SharedPreferenceHelper.SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
    }
}
