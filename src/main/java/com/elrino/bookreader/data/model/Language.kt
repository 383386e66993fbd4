/*
 * Holds one language entry; only isActive can change after construction.
 */
package com.elrino.bookreader.data.model

data class Language(
    val icon: Int,
    val country: String,
    val name: String,
    val code: String,
    var isActive: Boolean
)
