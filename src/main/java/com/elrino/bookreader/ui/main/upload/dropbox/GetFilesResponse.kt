/*
 * Dropbox file listing result: the FileConnect items found, or the DbxException thrown instead.
 */
package com.elrino.bookreader.ui.main.upload.dropbox

import com.elrino.bookreader.data.model.FileConnect
import com.dropbox.core.DbxException

sealed class GetFilesResponse{
    data class Success(val result: List<FileConnect>) : GetFilesResponse()
    data class Failure(val exception: DbxException) : GetFilesResponse()
}
