/*
 * Holds one Google Drive entry's metadata in mutable fields with defaults, so an instance can
 * start empty, be filled in step by step, and optionally keep the Drive File itself.
 */
package com.elrino.bookreader.data.model

import com.google.api.services.drive.model.File

data class FileConnect(
    var id: String = "",
    var name: String = "",
    var parents: List<String>? = emptyList(),
    var createdTime: String = "",
    var size: String = "",
    var kind: String = "",
    var mimeType: String = "",
    var isFolder: Boolean = false,
    var file: File? = null,
    var parentId: String = "",
    var parentsPath: String = "",
    var parentName: String = "",
    var path: String = "",
    var thumbnailLink: String = "",
)
