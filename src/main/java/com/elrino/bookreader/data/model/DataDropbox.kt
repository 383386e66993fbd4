/*
 * Plain holder of a Dropbox file's metadata; the snake_case property names match Dropbox API field
 * names, and every field defaults to empty, zero or false.
 */
package com.elrino.bookreader.data.model

data class DataDropbox(
    var tag: String = "",
    var name: String = "",
    var id: String = "",
    var client_modified: String = "",
    var server_modified: String = "",
    var rev: String = "",
    var size: Long = 0,
    var path_lower: String = "",
    var path_display: String = "",
    var is_downloadable: Boolean = false,
    var content_hash: String = ""
)
