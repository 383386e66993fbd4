/*
 * Callbacks reporting Dropbox events: sign-in state, sign-out, account info, file listing and
 * downloads, with separate success and failure methods.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.FileConnect
import com.dropbox.core.DbxException
import com.dropbox.core.v2.users.FullAccount

interface OnDropBoxListener {
    fun onNeedSignIn()
    fun onReadySignIn()
    fun onNotSignIn()
    fun onSignOut()
    fun onSignOutError(exception: Exception)
    fun onFetchAccountInfoSuccess(accountInfo: FullAccount)
    fun onFetchAccountInfoError(ex: DbxException)
    fun onGetListDataSuccess(listData: List<FileConnect>)
    /**
     * Receives ready-made text for the success count, not a number.
     */
    fun onDownloadSuccess(successCountText: String)
    fun onDownloadFail()
    fun onGetDataFail()
}
