/*
 * Plain mutable account holder; every field has a default, so it can be built with no arguments.
 */
package com.elrino.bookreader.data.model

data class AccountModel(
    var id: String = "",
    var name: String = "",
    var email: String = "",
    var author: String = "",
    var photoUrl: String = "",
    var isSelect: Boolean = false
)
