/*
 * Connects the app to a Dropbox account: it starts the PKCE sign-in, stores the credential under
 * the account e-mail, lists supported book files with thumbnails and downloads chosen files into
 * the local documents folder as repository books. Each network call builds a DbxClientV2 from a
 * stored credential and requestConfig, runs in a coroutine on Dispatchers.IO and reports through
 * OnDropBoxListener from that IO coroutine. Listing keeps state between calls: found files pile up
 * in listFileConnect and unvisited sub-folders wait in queueFolder. The list is emptied only by
 * clearListFileConnect, and setActive(false) stops a walk that is under way.
 */
package com.elrino.bookreader.ui.main.upload.dropbox

import android.content.Context
import com.elrino.bookreader.data.Constants
import com.elrino.bookreader.data.DataRepositorySource
import com.elrino.bookreader.data.model.DataDropbox
import com.elrino.bookreader.data.model.FileConnect
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.ui.main.listener.OnDropBoxListener
import com.elrino.bookreader.utils.FileUtils
import com.elrino.bookreader.utils.NetworkConnectivity
import com.dropbox.core.DbxException
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.android.Auth
import com.dropbox.core.http.HttpRequestor
import com.dropbox.core.http.StandardHttpRequestor
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.ThumbnailArg
import com.dropbox.core.v2.files.ThumbnailFormat
import com.dropbox.core.v2.files.ThumbnailMode
import com.dropbox.core.v2.files.ThumbnailSize
import com.example.bookreader.app.Storage
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayDeque
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class DropboxService(
    val context: Context,
    val listener: OnDropBoxListener,
    private val sharedPref: SharedPreferenceHelper,
    private val repository: DataRepositorySource
) {
    /**
     * App key handed to Auth.startOAuth2PKCE in signIn.
     */
    private val APP_KEY = "YOUR_DROPBOX_APP_KEY"

    /**
     * Client identifier given to every DbxRequestConfig built by requestConfig.
     */
    private val clientIdentifier = "DropboxSampleAndroid/1.0.0"
    /**
     * Files gathered by the listing walk, across every page and sub-folder visited; Success
     * responses wrap this list itself.
     */
    private var listFileConnect = mutableListOf<FileConnect>()
    /**
     * Stack of folder paths found but not yet listed; fetchDropboxFolder and queryFilesDropbox pop
     * from it.
     */
    private var queueFolder: ArrayDeque<String> = ArrayDeque()
    /**
     * Checked before each entry and before descending, so setActive(false) ends a listing early
     * with what was collected so far.
     */
    private var isActive = true

    private val gson = Gson()


    /** The client settings; with a server set, every call goes there instead of Dropbox's hosts. */
    private fun requestConfig(): DbxRequestConfig {
        // An empty setting keeps the default Dropbox hosts.
        val server = sharedPref.dropboxServer
        if (server.isEmpty()) return DbxRequestConfig(clientIdentifier)
        return DbxRequestConfig.newBuilder(clientIdentifier).withHttpRequestor(object : StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE) {
            override fun prepRequest(url: String, headers: Iterable<HttpRequestor.Header>, streaming: Boolean) =
                super.prepRequest(url.replaceFirst(Regex("^https://[^/]+"), server), headers, streaming)
        }).build()
    }

    fun clearListFileConnect() {
        listFileConnect.clear()
    }

    fun setActive(isActive: Boolean) {
        this.isActive = isActive
    }

    /**
     * Quietly does nothing when no credential is stored under this e-mail.
     */
    private fun fetchAccountInfo(email: String) {
        val requestConfig = requestConfig()
        val dropboxCredential = sharedPref.getLocalCredential(email) ?: return
        val dropboxClient = DbxClientV2(requestConfig, dropboxCredential)
        CoroutineScope(Dispatchers.IO).launch {
            when (val response = getAccountInfo(dropboxClient)) {
                is DropboxAccountInfoResponse.Failure -> listener.onFetchAccountInfoError(response.exception)
                is DropboxAccountInfoResponse.Success -> listener.onFetchAccountInfoSuccess(response.accountInfo)
            }
        }
    }

    /**
     * Decides which sign-in callback to send, using either the credential stored under the fixed
     * key below or a credential newly returned by the Dropbox OAuth flow.
     */
    fun checkDbxClient() {
        val key = "key.DROP_BOX_CREDENTIAL"
        var dbxCredential = sharedPref.getLocalCredential(key)
        if (dbxCredential == null) {
            // The coroutine is not awaited, so the check at the end reads dbxCredential on the
            // calling thread before or after this block assigns it.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Auth.getDbxCredential returns the result of the last OAuth flow started by
                    // signIn, or null when there is none.
                    dbxCredential = Auth.getDbxCredential()
                    val credential = dbxCredential
                    if (credential == null) {
                        listener.onNotSignIn()
                    } else {
                        val dropboxClient = DbxClientV2(requestConfig(), credential)
                        try {
                            // The account e-mail becomes the key the credential is stored under
                            val email = dropboxClient.users().currentAccount.email
                            sharedPref.storeCredentialLocally(email, credential.toString())
                            fetchAccountInfo(email = email)
                        } catch (e: DbxException) {
                            // A credential whose account lookup fails is not stored.
                            dbxCredential = null
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // A stored credential near expiry is thrown away together with the saved account list,
            // so the user is asked to sign in again.
            if (dbxCredential!!.aboutToExpire()) {
                dbxCredential = null
                sharedPref.setListDropBoxAccount(listOf<Any>())
                sharedPref.removeCredentialDropBoxLocally(key)
            }
        }

        if (dbxCredential == null) {
            listener.onNeedSignIn()
        } else {
            listener.onReadySignIn()
        }
    }

    /**
     * Opens the Dropbox sign-in with read access to account info and read and write access to file
     * content; the resulting credential is picked up later by checkDbxClient.
     */
    fun signIn() {
        Auth.startOAuth2PKCE(
            context, APP_KEY, requestConfig(), listOf(
                "account_info.read",
                "files.content.write",
                "files.content.read",
            )
        )
    }

    /**
     * Revokes the token on the server first and removes the local credential only after that
     * succeeds; either step failing ends in onSignOutError, and a missing credential ends at once
     * in onSignOut.
     */
    fun signOut(key: String) {
        val requestConfig = requestConfig()
        val dropboxCredential = sharedPref.getLocalCredential(key)
        if (dropboxCredential == null) listener.onSignOut()
        else {
            val dropboxClient = DbxClientV2(requestConfig, dropboxCredential)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    revokeDropboxAuthorization(dropboxClient)

                    try {
                        sharedPref.removeCredentialDropBoxLocally(key)
                        listener.onSignOut()
                    } catch (e: Exception) {
                        listener.onSignOutError(e)
                    }
                } catch (e: Exception) {
                    listener.onSignOutError(e)
                }
            }
        }
    }

    private suspend fun getAccountInfo(dropboxClient: DbxClientV2): DropboxAccountInfoResponse {
        return withContext(Dispatchers.IO) {
            try {
                DropboxAccountInfoResponse.Success(dropboxClient.users().currentAccount)
            } catch (error: DbxException) {
                DropboxAccountInfoResponse.Failure(error)
            }
        }
    }

    /**
     * A first query lists the initial directory value, and any later query pops the next queued
     * sub-folder instead, with an empty queue reported as onGetDataFail.
     */
    fun fetchDropboxFolder(firstQuery: Boolean, key: String) {
        var directory = ""
        if (!firstQuery) {
            if (queueFolder.isEmpty()) {
                listener.onGetDataFail()
                return
            }
            directory = queueFolder.pop()
        }

        val dropboxCredential = sharedPref.getLocalCredential(key)
        // With no stored credential, nothing is fetched and no callback is sent.
        dropboxCredential ?: return
        CoroutineScope(Dispatchers.IO).launch {
            // The flow emits exactly one response, so the listener gets one callback per call.
            getFilesForFolderFlow(folderPath = directory, email = key).collect {
                when (it) {
                    is GetFilesResponse.Success -> {
                        listener.onGetListDataSuccess(it.result)
                    }
                    is GetFilesResponse.Failure -> {
                        listener.onGetDataFail()
                    }
                }
            }
        }

    }

    /**
     * Builds the list entry for one Dropbox file, formatting its size through FileUtils and
     * storing its lower-case path and the parent folder derived from it.
     */
    private fun convertToFileConnect(dataDropbox: DataDropbox, extension: String, thumbnailLink : String): FileConnect {
        val file = FileConnect(
            dataDropbox.id,
            dataDropbox.name,
            null,
            dataDropbox.server_modified,
            FileUtils.convertFileSize(dataDropbox.size),
            "",
            extension.substringAfterLast("."),
            false, null
        )
        file.thumbnailLink = thumbnailLink
        val filePath = dataDropbox.path_lower
        // Cuts at the last slash: "/books/a.epub" gives "/books", and "/a.epub" gives an empty
        // parent.
        val parentPath = filePath.substring(0, filePath.lastIndexOf("/"))
        file.path = filePath
        file.parentsPath = parentPath
        return file
    }

    private fun getFilesForFolderFlow(folderPath: String, email: String): Flow<GetFilesResponse> {
        return flow {
            // The credential is looked up again here by the e-mail passed in as key.
            val dropboxClient = DbxClientV2(requestConfig(), sharedPref.getLocalCredential(email))
            when (val response = getFilesForFolder(dropboxClient, folderPath)) {
                is GetFilesApiResponse.Failure -> emit(GetFilesResponse.Failure(response.exception))
                is GetFilesApiResponse.Success -> emit(GetFilesResponse.Success(response.result))
            }
        }
    }


    /**
     * Lists one folder's first page; queryFilesDropbox may then descend into a queued sub-folder
     * before this folder's remaining pages are fetched.
     */
    private suspend fun getFilesForFolder(
        dropboxClient: DbxClientV2,
        folderPath: String
    ): GetFilesApiResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = dropboxClient.files().listFolder(folderPath)
                val hasMore = response.hasMore
                val cursor = response.cursor
                queryFilesDropbox(
                    dropboxClient = dropboxClient,
                    listEntry = response.entries
                )
                // Further pages are fetched recursively while hasMore is true, and each page adds
                // to the same list; a page that fails fails the whole listing.
                if (hasMore) getFilesForFolderContinue(dropboxClient, cursor).let { if (it is GetFilesApiResponse.Failure) return@withContext it }
                // Success carries everything gathered so far, not only this folder's entries.
                GetFilesApiResponse.Success(listFileConnect)
            } catch (error: DbxException) {
                GetFilesApiResponse.Failure(error)
            }
        }
    }

    /**
     * Follows the cursor from the previous page; these pages go straight to getListFileConnect, so
     * they queue folders but never trigger the descent done by queryFilesDropbox.
     */
    private suspend fun getFilesForFolderContinue(
        dropboxClient: DbxClientV2,
        cursor: String
    ): GetFilesApiResponse {
        return withContext(Dispatchers.IO) {
            try {
                val response = dropboxClient.files().listFolderContinue(cursor)
                val hasMore: Boolean = response.hasMore
                val nextCursor: String = response.cursor
                getListFileConnect(
                    dropboxClient = dropboxClient,
                    listEntry = response.entries
                )
                if (hasMore) getFilesForFolderContinue(dropboxClient, nextCursor).let { if (it is GetFilesApiResponse.Failure) return@withContext it }
                GetFilesApiResponse.Success(listFileConnect)
            } catch (error: DbxException) {
                GetFilesApiResponse.Failure(error)
            }
        }
    }

    /**
     * Adds a page's files, then, while fewer than 20 files are held, lists one more queued folder,
     * which checks the count again itself: 12 files and a non-empty queue lead into the most
     * recently queued sub-folder.
     */
    private suspend fun queryFilesDropbox(dropboxClient: DbxClientV2, listEntry: List<Metadata>) {
        if (isActive) {
            getListFileConnect(
                dropboxClient = dropboxClient,
                listEntry = listEntry
            )
            // Keep descending into queued sub-folders until at least 20 files are collected
            if (listFileConnect.size < 20) {
                if (queueFolder.isNotEmpty()) {
                    val folderPath = queueFolder.pop()
                    // The nested response is not inspected; whatever it adds is already in
                    // listFileConnect.
                    getFilesForFolder(
                        dropboxClient = dropboxClient,
                        folderPath = folderPath
                    )
                }
            }
        }
    }

    /**
     * Each entry's multi-line JSON form is parsed by Gson into DataDropbox to read its flags,
     * name, size and paths.
     */
    private fun getListFileConnect(dropboxClient: DbxClientV2, listEntry: List<Metadata>) {
        for (item in listEntry) {
            val dataDropbox = gson.fromJson(item.toStringMultiline(), DataDropbox::class.java)
            if (!isActive) break
            // Folders are pushed onto queueFolder instead of listed, and other entries that are
            // not downloadable are skipped. push and pop both work at the front of the ArrayDeque,
            // so the most recently found folder is visited first.
            if (dataDropbox.is_downloadable) {
                val extension =
                    FileUtils.getExtension(dataDropbox.name.lowercase(Locale.getDefault()))
                // Only extensions listed in Constants.supportFile are kept; each one costs a
                // separate thumbnail request.
                if (Constants.supportFile.contains(extension)) {
                    val args = ArrayList<ThumbnailArg>()
                    args.add(
                        ThumbnailArg(
                            item.pathDisplay!!, ThumbnailFormat.JPEG,
                            ThumbnailSize.W128H128, ThumbnailMode.STRICT
                        )
                    )
                    // A one-item batch asking for a 128x128 JPEG in strict mode.
                    val thumbnailBatch = dropboxClient.files().getThumbnailBatch(args)
                    val jsonObject = JSONObject(thumbnailBatch.toString())
                    val jsonArray = JSONArray(jsonObject.getString("entries"))
                    val thumbnailResult = JSONObject(jsonArray.getString(0))
                    // The first batch entry carries a ".tag" field; on "success" its "thumbnail"
                    // string becomes the link, and any other tag leaves the link empty.
                    val thumbnailLink = if (thumbnailResult.getString(".tag") == "success")
                        thumbnailResult.getString("thumbnail")
                    else
                        ""

                    listFileConnect.add(convertToFileConnect(dataDropbox, extension, thumbnailLink))
                }
            } else if (item is FolderMetadata) queueFolder.push(item.pathLower)
        }
    }

    /**
     * Saves each chosen file under FileUtils.BASE_PATH_DOCUMENTS by name alone, so files with the
     * same name from different folders map to one local file.
     */
    fun downloadListFile(listDownload: List<FileConnect>, network: NetworkConnectivity, key: String
    ) {
        var successCount = 0
        var failedCount = 0
        val dropboxCredential = sharedPref.getLocalCredential(key)
        dropboxCredential ?: return
        val client = DbxClientV2(requestConfig(), dropboxCredential)
        CoroutineScope(Dispatchers.IO).launch {
            // One Storage instance serves book creation for the whole batch.
            val storage = Storage(context)
            for (fileConnect in listDownload) {
                try {
                    val downloadFolder = FileUtils.BASE_PATH_DOCUMENTS
                    val file = File(
                        downloadFolder,
                        fileConnect.name
                    )
                    val parent = File(downloadFolder)
                    if (!parent.exists()) parent.mkdirs()

                    // A local file that already exists is not downloaded again; it is only
                    // registered as a book if the repository has none at that path.
                    if (!file.exists()) {
                        // Offline, a missing file counts as failed and no empty file is created.
                        if (network.isConnected) {
                            file.createNewFile()
                            try {
                                FileOutputStream(file).use { outputStream ->
                                    client.files().download(fileConnect.path).download(outputStream)
                                }
                            } catch (ex: Exception) {
                                // No partial file stays behind to be taken as downloaded later.
                                file.delete()
                                // Rethrown so the catch below counts the file as failed.
                                throw ex
                            }
                            val book = FileUtils.getBookFromFile(context, storage, file)
                            repository.insertBookOnMain(book!!)
                            successCount++
                        } else failedCount++
                    } else {
                        // Each emission of this flow adds one to a count: an empty result
                        // registers the book, a non-empty one counts as failed.
                        repository.getBookByPath(file.path).collect { books ->
                            if (books.isEmpty()) {
                                val bookEntity = FileUtils.getBookFromFile(context, storage, file)
                                repository.insertBookOnMain(bookEntity!!)
                                successCount++
                            } else failedCount++
                        }
                    }

                } catch (_: Exception) {
                    // Any error for one file, including a download failure or a null book, counts
                    // as failed and the loop moves on.
                    failedCount++
                }
            }
            reportDownloadStatus(successCount, failedCount, listDownload.size)
        }

    }

    /**
     * Fails only when every file failed: 1 failure of 3 with 2 successes reports "2/3", while an
     * empty list has failed equal to total at zero and reports onDownloadFail.
     */
    private fun reportDownloadStatus(success: Int, failed: Int, total: Int) {
        if (failed == total) listener.onDownloadFail()
        else
            listener.onDownloadSuccess("$success/$total")
    }

    /**
     * Any DbxException from the revoke reaches the caller, where signOut turns it into
     * onSignOutError.
     */
    private suspend fun revokeDropboxAuthorization(dropboxClient: DbxClientV2) {
        return withContext(Dispatchers.IO) {
            dropboxClient.auth().tokenRevoke()
        }
    }
}
