/*
 * Turns an error code into an Error by looking up its text in the mapper's code-to-string map.
 */
package com.elrino.bookreader.data.error

import javax.inject.Inject

class ErrorManager @Inject constructor(private val errorMapper: ErrorMapper) : ErrorUseCase {
    override fun getError(errorCode: Int): Error {
        // getValue uses the map's default, so unknown codes get the network error text instead of
        // throwing.
        return Error(errorCode, errorMapper.getErrorsMap().getValue(errorCode))
    }
}
