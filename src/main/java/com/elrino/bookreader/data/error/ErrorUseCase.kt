/*
 * Contract for getting an Error, code plus text, from a code.
 */
package com.elrino.bookreader.data.error

interface ErrorUseCase {
    fun getError(errorCode: Int): Error
}
