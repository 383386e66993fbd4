/*
 * Holds a numeric error code paired with the text shown for it.
 */
package com.elrino.bookreader.data.error

class Error {
    val code: Int
    val description: String
    /**
     * Exceptions always get code -3, and a null message becomes empty text.
     */
    constructor(exception: Exception) : this(-3, exception.message.orEmpty())
    constructor(code: Int, description: String) {
        this.code = code
        this.description = description
    }
}
