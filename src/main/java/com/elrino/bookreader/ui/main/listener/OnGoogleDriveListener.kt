/*
 * Callbacks for Google Drive covering sign-in, first or repeat, root listing and file downloads,
 * each with a failure counterpart.
 */
package com.elrino.bookreader.ui.main.listener

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.services.drive.model.File
import java.io.IOException

interface OnGoogleDriveListener {
    fun logInSuccess(googleSignInAccount: GoogleSignInAccount)
    fun logInSuccessAgain(googleSignInAccount: GoogleSignInAccount)
    fun logInError(exception: Exception)
    fun getRootFilesAndFolder(files: List<File>)
    /**
     * Listing failures are narrowed to IOException, unlike the broader login and download errors.
     */
    fun getRootFilesFail(exception: IOException)
    fun downloadFileSuccessful(successCountText: String)
    fun downloadFileFailure(exception: Exception)
}
