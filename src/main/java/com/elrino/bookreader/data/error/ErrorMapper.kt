/*
 * Maps numeric error codes to strings read from app resources through the application context.
 */
package com.elrino.bookreader.data.error

import android.content.Context
import com.elrino.bookreader.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ErrorMapper @Inject constructor(@ApplicationContext val context: Context) : ErrorMapperSource {
    override fun getErrorString(errorId: Int): String = context.getString(errorId)
    /**
     * A new map is built, and both strings are resolved, on every call.
     */
    override fun getErrorsMap(): Map<Int, String> = mapOf(
        -1 to getErrorString(R.string.no_internet),
        -2 to getErrorString(R.string.network_error)
    ).withDefault {
        getErrorString(R.string.network_error)
    }
}
