/*
 * Result of a Dropbox account lookup: the FullAccount on success, or the DbxException raised.
 */
package com.elrino.bookreader.ui.main.upload.dropbox

import com.dropbox.core.DbxException
import com.dropbox.core.v2.users.FullAccount

sealed class DropboxAccountInfoResponse {
    data class Success(val accountInfo: FullAccount) : DropboxAccountInfoResponse()
    data class Failure(val exception: DbxException) : DropboxAccountInfoResponse()
}
