/*
 * Downloads a book from the in-app browser through the system DownloadManager and then adds it to
 * the library. downloadBook builds a request carrying the page's cookie and user agent, enqueues
 * it and keeps the returned id. onCompleteDownload reacts only to the broadcast for that id, reads
 * the row's status, and on success passes the local URI to storeDataBase. downloadState gets 0
 * when queuing or the download fails, 2 for an unsupported extension and 1 once the book is
 * inserted.
 */
package com.elrino.bookreader.ui.main.upload.browser

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Constants
import com.elrino.bookreader.utils.FileUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BrowserViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val ioDispatcher: CoroutineContext,
) : BaseViewModel() {
    val downloadState = MutableLiveData<Int>()
    val isLoading = MutableLiveData(false)

    private val downloadManager =
        appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Stays -1 until enqueue returns, so broadcasts that arrive before any download is queued are
     * ignored. Each new download overwrites it, so only the latest one is tracked.
     */
    private var downloadFileId: Long = -1

    val onCompleteDownload = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadFileId != -1L && downloadId == downloadFileId) {
                    val query = DownloadManager.Query().setFilterById(downloadFileId)
                    // use closes the cursor after downloadStatus reads it.
                    downloadManager.query(query).use { downloadStatus(it) }
                }
            }
        }
    }

    /**
     * Work runs on ioDispatcher. Any exception while building or enqueuing the request posts 0.
     */
    fun downloadBook(url: String, userAgent: String, contentDisposition: String, mimeType: String) = viewModelScope.launch(ioDispatcher) {
        try {
            // Lowercasing lets a URL ending in "BOOK.EPUB" match the extension checks in
            // handleMimeType.
            val lowercaseUrl = url.lowercase()
            val bookMimeType = handleMimeType(lowercaseUrl, mimeType)

            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setMimeType(bookMimeType)
            }
            val cookie = CookieManager.getInstance().getCookie(url)

            // The guessed name is used both as the notification title and as the file name in the
            // public Downloads folder.
            val fileName = URLUtil.guessFileName(url, contentDisposition, bookMimeType)

            request.apply {
                // Sending the WebView's cookie and user agent gives the download the same session
                // as the page it came from.
                addRequestHeader("cookie", cookie)
                addRequestHeader("User-Agent", userAgent)
                setDescription(appContext.getString(R.string.downloading_file))
                setTitle(fileName)
                allowScanningByMediaScanner()
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, fileName
                )
            }
            downloadFileId = downloadManager.enqueue(request)
        } catch (e: Exception) {
            downloadState.postValue(0)
        }
    }

    // Forces a known ebook MIME type when the URL ends with an epub or mobi extension.
    private fun handleMimeType(url: String, originMimeType: String): String {
        var mimeType = originMimeType
        // Example: a URL ending ".../book.epub" served as "application/octet-stream" becomes
        // "application/epub+zip". A URL ending "book.epub?id=3" does not end with "epub", so it
        // keeps its original type.
        if (url.endsWith("epub") && originMimeType != "application/epub+zip") {
            mimeType = "application/epub+zip"
        } else if (url.endsWith("mobi")
            && (originMimeType != "application/mobi"
                    && originMimeType != "application/x-mobipocket-ebook")
        ) {
            // Both recognised mobi types pass through unchanged; any other type is replaced.
            mimeType = "application/mobi"
        }
        return mimeType
    }

    /**
     * Only the first row is read. Statuses other than successful or failed, such as pending or
     * paused, post nothing.
     */
    private fun downloadStatus(cursor: Cursor) {
        if (cursor.moveToFirst()) {
            val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val downloadLocalUri =
                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            when (downloadStatus) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    storeDataBase(downloadLocalUri)
                }
                DownloadManager.STATUS_FAILED -> {
                    downloadState.postValue(0)
                }
            }
        }
    }


    /**
     * Rejects the file before parsing if its extension is not in Constants.supportFile. Otherwise
     * it builds the book from the URI and inserts it through dataRepository.
     */
    private fun storeDataBase(uri: String) =
        viewModelScope.launch(ioDispatcher) {
            val extension = FileUtils.getExtension(uri)
            if (!Constants.supportFile.contains(extension)) {
                downloadState.postValue(2)
                return@launch
            }
            val bookModel = FileUtils.getBookFromUri(appContext, uri)
            dataRepository.insertBook(bookModel)
            downloadState.postValue(1)
        }
}
