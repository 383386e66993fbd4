/*
 * Connects an activity to Google sign-in and Google Drive so that ebook files can be listed from
 * the user's Drive and copied into local storage and the book repository. Sign-in runs through
 * activity results: signAccount and signAccountAgain open the Google sign-in screen, and the
 * matching handle method turns the returned intent into a listener callback. Listing and
 * downloading each build their own Drive client from a signed-in account, with rootUrl as the API
 * root. Both run on an IO coroutine, so their listener callbacks arrive off the main thread. A
 * Google account must be signed in first, and downloadListFile reads it through getSignedAccount.
 */
package com.elrino.bookreader.ui.main.upload.googledrive

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import com.elrino.bookreader.R
import com.elrino.bookreader.data.DataRepositorySource
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.data.model.FileConnect
import com.elrino.bookreader.ui.main.listener.OnGoogleDriveListener
import com.elrino.bookreader.utils.FileUtils
import com.example.bookreader.app.Storage
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleDriveService(
    private val activity: Activity,
    private val listener: OnGoogleDriveListener,
    private val repository: DataRepositorySource,
    private val rootUrl: String
) {
    /**
     * Returns the account Google Sign-In cached from the last sign-in on this device, or null when
     * none is signed in or after logOut.
     */
    fun getSignedAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(activity)
    }

    /**
     * Matches the model's email against the names of device accounts of type com.google. The type
     * check ignores case but the name check is exact, so an email that differs only in case gives
     * false, as does having no Google accounts.
     */
    fun checkAccountExist(accountModel: AccountModel): Boolean {
        val accountManager =
            activity.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager?
        for (account in accountManager?.accounts!!) {
            if (account.type.lowercase() == "com.google") {
                if (account.name == accountModel.email) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Asks for email, profile and read-only Drive access. The result returns to the activity with
     * request code 1000, the same code the listing uses when Drive asks for consent again.
     */
    fun signAccount() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope(DriveScopes.DRIVE_READONLY))
            .build()
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
        activity.startActivityForResult(googleSignInClient.signInIntent, 1000)
    }

    /**
     * Unlike signAccount, this requests the DRIVE_FILE scope, preselects the given account and
     * uses request code 1001, so its result can be told apart from the first sign-in.
     */
    fun signAccountAgain(accountName: String) {
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                .requestEmail()
                .setAccountName(accountName)
                .build()
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
        activity.startActivityForResult(
            googleSignInClient.signInIntent,
            1001
        )
    }

    /**
     * Turns a sign-in result intent into logInSuccess or logInError. getResult throws ApiException
     * when the sign-in did not succeed.
     */
    fun handleSignData(context: Context, data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {
            val account = task.getResult(ApiException::class.java)
            listener.logInSuccess(account)
        } catch (e: ApiException) {
            val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)

            // INTERNAL_ERROR is not an error here when a cached account with an email exists. That
            // account is passed on as a successful login.
            if (e.statusCode == CommonStatusCodes.INTERNAL_ERROR && lastSignedInAccount != null && lastSignedInAccount.email != null) {
                listener.logInSuccess(lastSignedInAccount)
            } else {
                listener.logInError(e)
            }
        }
    }

    /**
     * Same flow as handleSignData, including the INTERNAL_ERROR fallback to the cached account,
     * but successes go to logInSuccessAgain while errors still go to logInError.
     */
    fun handleSignDataAgain(context: Context, data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            val account = task.getResult(ApiException::class.java)
            listener.logInSuccessAgain(account)
        } catch (e: ApiException) {
            val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)

            if (e.statusCode == CommonStatusCodes.INTERNAL_ERROR && lastSignedInAccount != null && lastSignedInAccount.email != null) {
                listener.logInSuccessAgain(lastSignedInAccount)
            } else {
                listener.logInError(e)
            }
        }
    }

    /**
     * Lists matching ebook files in the account's own Drive page by page and hands each page to
     * the listener as soon as it arrives, so one call can produce several getRootFilesAndFolder
     * callbacks.
     */
    fun getRootFileAndFolder(googleSignInAccount: GoogleSignInAccount) {
        val credential = GoogleAccountCredential.usingOAuth2(
            activity,
            listOf(DriveScopes.DRIVE_READONLY)
        )
        // The account must carry an Android Account; a null one throws here, before the coroutine
        // starts.
        credential.selectedAccount = googleSignInAccount.account!!
        val drive = Drive.Builder(
            AndroidHttp.newCompatibleTransport(), JacksonFactory.getDefaultInstance(), credential
        )
            .setApplicationName(activity.getString(R.string.app_name))
            .setRootUrl(rootUrl)
            .build()
        CoroutineScope(
            Dispatchers.IO
        ).launch(Dispatchers.IO) {
            // Null requests the first page. Paging ends when Drive returns no nextPageToken; for
            // example, three pages give three callbacks, and the third result has a null token.
            var pageToken: String? = null
            do {
                try {
                    val result = drive.files().list().apply {
                        corpora = "user"
                        spaces = "drive"
                        // The query keeps PDF, EPUB and Mobipocket files by MIME type, plus any
                        // file whose name contains .fb2 whatever its type. files(*) asks for every
                        // field of each file.
                        fields = "nextPageToken, files(*)"
                        q =
                            "(mimeType = 'application/pdf' or mimeType = 'application/epub+zip' or mimeType = 'application/x-mobipocket-ebook') or (name contains '.fb2')"

                    }.apply {
                        if (pageToken != null) {
                            this.pageToken = pageToken
                        }
                    }.execute()
                    pageToken = result.nextPageToken
                    listener.getRootFilesAndFolder(result.files)
                } catch (ex: UserRecoverableAuthIOException) {
                    // Drive wants the user to grant access again, so its consent screen opens
                    // under the sign-in request code and listing stops; it does not resume by
                    // itself.
                    activity.startActivityForResult(ex.intent, 1000)
                    break
                } catch (e: IOException) {
                    // Any other I/O error is reported once and ends paging, while pages already
                    // delivered stay delivered.
                    listener.getRootFilesFail(e)
                    break
                }
            } while (pageToken != null)
        }
    }

    /**
     * Signs out through a client built with the same options as signAccount, after which
     * getSignedAccount returns null until the next sign-in. The returned task is not awaited.
     */
    fun logOut() {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope(DriveScopes.DRIVE_READONLY))
            .build()
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
        googleSignInClient.signOut()
    }

    /**
     * Downloads each chosen Drive file into the book folder and adds it to the repository, one
     * file at a time. It counts successes and failures and reports once, after the whole list is
     * done.
     */
    fun downloadListFile(
        listFile: List<FileConnect>
    ) {
        var successCount = 0
        var failureCount = 0
        val storage = Storage(activity)
        CoroutineScope(Dispatchers.IO).launch() {
            listFile.forEach { file ->
                try {
                    // With no signed-in account the block is skipped, so that file counts as
                    // neither a success nor a failure.
                    getSignedAccount()?.let {
                        val credential = GoogleAccountCredential.usingOAuth2(
                            activity,
                            listOf(DriveScopes.DRIVE_READONLY)
                        )
                        credential.selectedAccount = it.account!!

                        val drive = Drive.Builder(
                            AndroidHttp.newCompatibleTransport(),
                            JacksonFactory.getDefaultInstance(),
                            credential
                        ).setApplicationName(activity.getString(R.string.app_name)).setRootUrl(rootUrl).build()
                        // Above API 29, files are stored under BASE_PATH_DOCUMENTS.
                        val path = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            FileUtils.BASE_PATH_DOCUMENTS
                        } else {
                            FileUtils.BASE_PATH
                        }
                        // Works on a clone so the added extension does not change the File held by
                        // the FileConnect. A null file throws and counts as a failure.
                        val fileUpdated = file.file!!.clone().updateExtensionFileIfNeed()
                        // Colons in the Drive name become underscores, e.g. "Part 1: Intro.pdf" is
                        // saved as "Part 1_ Intro.pdf".
                        val outputFile = java.io.File(
                            path, fileUpdated.name.replace(":", "_")
                        )
                        // Rejects names that resolve outside the folder before anything is created
                        // or written. The IOException is caught below and counted as a failure.
                        requireInsideFolder(path, outputFile)
                        java.io.File(path).let { folder ->
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                        }
                        // An existing file is not downloaded again but still goes through the
                        // repository check below. A file already on disk but missing from the
                        // repository is therefore added without a new download.
                        if (!outputFile.exists()) {
                            val outputStream: OutputStream = FileOutputStream(outputFile)
                            try {
                                outputStream.use {
                                    drive.files().get(fileUpdated.id)
                                        .executeMediaAndDownloadTo(it)
                                }
                            } catch (e: IOException) {
                                // A partly written file would pass as downloaded on the next try.
                                outputFile.delete()
                                throw e
                            }
                        }
                        // A book already stored under this path counts as a failed download
                        repository.getBookByPath(outputFile.path).collect {
                            if (it.isNotEmpty()) {
                                failureCount += 1
                            } else {
                                // A null book from getBookFromFile throws on !! and is counted as
                                // a failure by the catch below.
                                val book = FileUtils.getBookFromFile(
                                    activity,
                                    storage, outputFile
                                )
                                repository.insertBook(book!!)
                                successCount += 1
                            }
                        }

                    }
                } catch (e: Exception) {
                    // Any exception for one file, from building the client to inserting the book,
                    // marks that file as failed, and the loop moves on to the next.
                    failureCount += 1
                }
            }
            reportDownloadStatus(successCount, failureCount, listFile.size)
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, so a name such as
     * ../x.pdf that leaves the folder throws. The separator is added to the base so that a sibling
     * such as /books2/a.pdf does not pass as inside /books.
     */
    private fun requireInsideFolder(folder: String, target: java.io.File) {
        val base = java.io.File(folder).canonicalPath
        val resolved = target.canonicalPath
        val prefix = if (base.endsWith(java.io.File.separator)) base else base + java.io.File.separator
        if (!resolved.startsWith(prefix)) {
            throw IOException("Invalid file name: ${target.name}")
        }
    }

    /**
     * Reports failure only when every file failed; with three files and one failure the listener
     * gets "2/3". An empty list also takes the failure branch because 0 equals 0.
     */
    private fun reportDownloadStatus(successCount: Int, failureCount: Int, total: Int) {
        if (failureCount == total) {
            listener.downloadFileFailure(Exception())
        } else {
            listener.downloadFileSuccessful("$successCount/$total")
        }
    }

    /**
     * Adds an extension matching the MIME type only when Drive reports none, e.g. a PDF named
     * Novel becomes Novel.pdf while Novel.pdf stays as it is. Other MIME types are left alone, and
     * the receiver itself is changed and returned.
     */
    private fun File.updateExtensionFileIfNeed(): File {
        when (this.mimeType) {
            "application/pdf" -> {
                if (this.fileExtension.isEmpty()) {
                    this.name = this.name + ".pdf"
                }
            }
            // FB2 files come without a MIME type
            "" -> {
                if (this.fileExtension.isEmpty()) {
                    this.name = this.name + ".fb2"
                }
            }
            "application/x-mobipocket-ebook" -> {
                if (this.fileExtension.isEmpty()) {
                    this.name = this.name + ".mobi"
                }
            }

            "application/epub+zip" -> {
                if (this.fileExtension.isEmpty()) {
                    this.name = this.name + ".epub"
                }
            }
        }
        return this
    }
}
