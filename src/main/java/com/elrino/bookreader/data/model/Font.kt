/*
 * Pairs a font name with an integer index; both can be reassigned.
 */
package com.elrino.bookreader.data.model

class Font(
    var nameFont: String,
    var index: Int,
)
