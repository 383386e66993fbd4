/*
 * Contract for turning resource ids and error codes into text.
 */
package com.elrino.bookreader.data.error

interface ErrorMapperSource {
    fun getErrorString(errorId: Int): String
    fun getErrorsMap(): Map<Int, String>
}
