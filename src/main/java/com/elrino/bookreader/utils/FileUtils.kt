/*
 * Finds, describes and moves ebook files on the device for the reader. Two recursive scans of
 * external storage pick the files whose extension is in listType. One builds BookEntity records
 * through Storage, which loads metadata, opens the book and makes a cover image; the other returns
 * only paths. getPathFromData turns an incoming Intent's uri into a local path by trying
 * getRealPath, then getPathFromUri, then rewriting the uri string, and some providers are handled
 * by copying the content into the cache or the Documents folder. The other helpers format sizes,
 * check suffixes, pick unique names, share a file through FileProvider and copy a bundled sample
 * book into private storage once.
 */
package com.elrino.bookreader.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

import androidx.core.content.FileProvider
import androidx.core.net.toFile

import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.example.bookreader.app.Storage

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object FileUtils {
    /**
     * Both paths are built once, when the object is first used, from the external storage root;
     * BASE_PATH_DOCUMENTS sits under the Documents folder.
     */
    val BASE_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + "BookReader"
    val BASE_PATH_DOCUMENTS = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "BookReader"
    /**
     * Extensions are compared exactly, so "PDF" or "Epub" are not accepted by the scans,
     * checkTypeFileBySuffix or checkFileIsValid.
     */
    private val listType = arrayOf("pdf", "epub", "mobi", "fb2")
    /** The last id given by getBookFromFile: ids are the time in ms, one more when taken already. */
    private val lastBookId = java.util.concurrent.atomic.AtomicLong()

    /**
     * Walks the whole external storage tree on the Default dispatcher and emits a single list
     * after the walk ends, so the collector sees nothing until every readable directory has been
     * visited.
     */
    fun scanAllBookFile(context: Context): Flow<List<BookEntity>> = flow {
        val listFind = ArrayList<BookEntity>()
        val storage = Storage(context)
        val dir = Environment.getExternalStorageDirectory().absoluteFile

        fun walk(context: Context, storage: Storage, listFind: ArrayList<BookEntity>, dir: File) {
            // listFiles gives null for folders that cannot be read, and the safe call skips them,
            // so those subtrees are left out.
            val listFile = dir.listFiles()
            listFile?.forEach { file ->
                if (file.isDirectory) {
                    walk(context, storage, listFind, file)
                } else {
                    val extension = file.extension
                    if (listType.contains(extension)) {
                        // Empty files are skipped before Storage is asked to parse them.
                        if (file.exists() && file.length() > 0) {
                            // A RuntimeException or a null result from getBookFromFile drops only
                            // that file, and the walk goes on with the next one.
                            val book = try {
                                getBookFromFile(context, storage, file)
                            } catch (e: RuntimeException) {
                                null
                            } ?: return@forEach

                            listFind.add(book)
                        }
                    }
                }
            }
        }

        walk(context, storage, listFind, dir)

        emit(listFind)
    }.flowOn(Dispatchers.Default)

    /**
     * Same walk and filter as scanAllBookFile, but only paths are gathered, so no metadata is read
     * and no covers are written.
     */
    fun scanAllBookPath(): Flow<List<String>> = flow {
        val listPath = ArrayList<String>()
        val dir = Environment.getExternalStorageDirectory().absoluteFile

        fun walk(listPath: ArrayList<String>, dir: File) {
            val listFile = dir.listFiles()
            listFile?.forEach { file ->
                if (file.isDirectory) {
                    walk(listPath, file)
                } else {
                    val extension = file.extension
                    if (listType.contains(extension)) {
                        if (file.exists() && file.length() > 0) {
                            listPath += file.path
                        }
                    }
                }
            }
        }

        walk(listPath, dir)

        emit(listPath)
    }.flowOn(Dispatchers.Default)

    /**
     * Picks the unit from the highest set bit, ten bits per unit. For 1536 the highest bit is 10,
     * so exp is 1, the value is 1536 / 1024 = 1.5 and the letter is 'K', giving "1.5 KB". Anything
     * below 1024 stays in bytes, such as "512 B".
     */
    fun convertFileSize(value: Long): String {
        val kilo = 1024L
        return if (value < kilo) {
            "$value B"
        } else {
            val exp = (63 - java.lang.Long.numberOfLeadingZeros(value)) / 10
            // The unit string starts with a space for index 0, which this branch never uses
            // because exp is at least 1 here. Locale.getDefault decides the decimal sign.
            String.format(Locale.getDefault(), "%.1f %sB", value.toDouble() / (1L shl exp * 10), " KMGTPE"[exp])
        }
    }

    /**
     * Returns the suffix itself when it is supported, so "epub" gives "epub", and "OTHER" for
     * anything else, such as "txt".
     */
    fun checkTypeFileBySuffix(suffix: String): String {
        return when (listType.contains(suffix)) {
            true -> suffix
            false -> "OTHER"
        }
    }

    /**
     * Expects a file uri, since toFile throws for other schemes. The id comes straight from the
     * current time, not from lastBookId as in getBookFromFile.
     */
    fun getBookFromUri(context: Context, uriBook: String): BookEntity {
        val uri = Uri.parse(uriBook)
        val file = uri.toFile()
        val storage = Storage(context)
        val metadata = storage.load(uri)
        val title = metadata.info.title
        val author = metadata.info.authors
        val book = storage.read(metadata)
        val coverFile = Storage.coverFile(context, metadata)
        // The cover is made when its file is missing, or when it is empty and the book could be
        // opened; an existing non-empty cover is reused.
        if (!coverFile.exists() || (coverFile.length() == 0L && book !== null)) {
            storage.createCover(book, coverFile)
        }
        // The book is closed once the cover is done; only metadata and file facts go into the
        // entity.
        book?.close()
        return BookEntity(
                System.currentTimeMillis(),
                title,
                "${uri.path}",
                author ?: "",
                file.length().toInt(),
                System.currentTimeMillis(),
                0,
                coverFile.path
        )
    }

    /**
     * Returns null when Storage cannot give a cover file. Exceptions from load or read are left to
     * the caller, and scanAllBookFile catches them as RuntimeException.
     */
    fun getBookFromFile(context: Context, storage: Storage, targetFile: File): BookEntity? {
        val metadata = storage.load(Uri.fromFile(targetFile))
        val book = storage.read(metadata)
        val bookEntity = BookEntity()
        val coverFile = try {
            Storage.coverFile(context, metadata)
        } catch (e: Exception) {
            // The opened book must be closed on this early exit as well.
            book?.close()
            return null
        }
        if (!coverFile.exists() || (coverFile.length() == 0L && book !== null)) {
            storage.createCover(book, coverFile)
        }
        book?.close()
        bookEntity.apply {
            // Ids stay unique and rising even within one millisecond. If the last id was 1000 and
            // the clock reads 1000, the next id is 1001; once the clock passes it, the clock value
            // is used again. updateAndGet keeps this true across threads.
            bookId = lastBookId.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
            name = metadata.info?.title ?: ""
            // A book without a title gets an empty name, but a missing author falls back to the
            // localized unknown string.
            author = metadata.info?.authors ?: context.getString(R.string.unknown)
            date = System.currentTimeMillis()
            path = targetFile.path
            cover = coverFile.path
            size = targetFile.length().toInt()
        }
        return bookEntity
    }

    /**
     * Keeps the dot: "book.epub" gives ".epub", and a name without a dot gives an empty string.
     * getSuffixNameFile is the variant without the dot.
     */
    fun getExtension(fileName: String): String {
        val lastIndexOf = fileName.lastIndexOf('.')
        return if (lastIndexOf == -1) {
            ""
        } else fileName.substring(lastIndexOf)
    }

    /**
     * Text after the last dot, without the dot: "a.b.pdf" gives "pdf" and "notes" gives "".
     */
    fun getSuffixNameFile(nameFile: String): String {
        return if (nameFile.contains(".")) {
            return nameFile.substring(nameFile.lastIndexOf(".") + 1)
        } else {
            ""
        }
    }

    fun checkFileIsValid(suffix: String): Boolean {
        return listType.contains(suffix)
    }

    /**
     * Prefixes a counter until the name is free. If "a.pdf" exists, "(1)a.pdf" is tried, then
     * "(2)a.pdf", and so on. Nothing is created here; only existence is checked.
     */
    fun getUniqueName(folder: String?, duplicateFileName: String): File {
        var newFile = File(folder, duplicateFileName)
        var i = 1
        while (newFile.exists()) {
            newFile = File(folder, "($i)$duplicateFileName")
            i++
        }
        return newFile
    }

    @SuppressLint("NewApi")
    fun getPathFromData(context: Context, intent: Intent): String? {
        // Three stages, each used only when the one before gave null: getRealPath, then
        // getPathFromUri, then rewriting the uri string itself. Any exception jumps to the rebuild
        // in the catch block.
        var pathLocal: String? = ""
        val data = intent.data
        try {
            pathLocal = getRealPath(context, intent)
            if (pathLocal == null) {
                pathLocal = if (data == null) null else getPathFromUri(context, data)
            }

            if (pathLocal == null) {
                val schemeSpecificPart = data.toString()
                val index = schemeSpecificPart.indexOf(":")
                pathLocal = if (index > 0) {
                    Uri.decode(schemeSpecificPart.substring(index + 3))
                } else {
                    Uri.decode(schemeSpecificPart)
                }
            }
            // Some providers embed a real path after "/raw:", so
            // "/document/raw:/storage/emulated/0/Download/a.pdf" becomes
            // "/storage/emulated/0/Download/a.pdf".
            if (pathLocal.isNullOrEmpty().not()) {
                if (pathLocal!!.contains("/raw:")) {
                    pathLocal = pathLocal.substring(pathLocal.indexOf("/raw:") + 5)
                }
            }
        } catch (e: Exception) {
            // Rebuild the path from the raw uri for apps such as Skype and Telegram
            pathLocal = "${Uri.decode(data!!.path)}".replace("/root", "").replace("external/", "storage/emulated/0/")
                    .replace("external_files/", "storage/emulated/0/")
            // The rebuild first removes "/root" and maps "external/" and "external_files/" onto
            // "storage/emulated/0/". The SkypeDownload branch then cuts the text from the last
            // underscore, adds ".pdf" and maps that folder onto the Download folder.
            if (pathLocal.contains("SkypeDownload")) {
                pathLocal = pathLocal.substring(0, pathLocal.lastIndexOf("_"))
                pathLocal = pathLocal + ".pdf"
                pathLocal = pathLocal.replace("SkypeDownload/", "storage/emulated/0/Download/")
            } else if (pathLocal.contains("Telegram")) {
                // These paths name the root "device_storage", which is swapped for the internal
                // storage root.
                val messengerPrefix = "device_storage"
                val internalStoragePrefix = "storage/emulated/0"
                pathLocal = pathLocal.replace(messengerPrefix, internalStoragePrefix)
            } else if (pathLocal.contains("org.telegram.messenger") || pathLocal.contains("media")) {
                // Reached only when neither earlier marker is present. Any path containing "media"
                // lands here too, and every "media" in it is replaced, not only the first.
                val messengerPrefix = "media"
                val internalStoragePrefix = "storage/emulated/0"
                pathLocal = pathLocal.replace(messengerPrefix, internalStoragePrefix)
            }
        }
        return pathLocal
    }

    /**
     * Resolves a uri with platform knowledge alone. Primary storage document ids map onto the
     * storage root, downloads ids are looked up in the public downloads provider, content uris
     * read the data column, and file uris give their path. Secondary volumes and other document
     * providers fall through to null.
     */
    private fun getPathFromUri(context: Context, uri: Uri): String? {
        //Document provider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // A document id looks like "primary:Books/a.epub", and split[1] is the path below
                // the volume root.
                val split = docId.split(":").toTypedArray()
                //Primary storage
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // toLong throws when the downloads id is not numeric; getPathFromData's catch
                // block then takes over.
                val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
                return getDataColumn(context, contentUri, null, null)
            }
        } // App Gmail
        else if (isGoogleGmailUri(uri)) {
            return getPathUriGmail(context, uri)
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Reads the DATA column of the first row. The cursor is closed in finally whatever happens,
     * and a null cursor or an empty result gives null. getColumnIndexOrThrow throws when the
     * provider lacks that column.
     */
    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columnName = MediaStore.MediaColumns.DATA
        val projection = arrayOf(columnName)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(columnName)
                return cursor.getString(index)
            }
        } finally {
            if (cursor != null)
                cursor.close()
        }
        return null
    }

    /**
     * Tries the routes in a fixed order: isExternalStorageDocument, isDownloadsDocument,
     * isGoogleGmailUri and isOutlookUri, then isWhatsAppUri, isTelegramUri, isGoogleDriveUri and
     * isVsmart. Only the first matching authority is used, and no match gives null.
     */
    private fun getRealPath(context: Context, intent: Intent): String? {
        val data = intent.data
        if (data != null && isExternalStorageDocument(data)) {
            val docId = DocumentsContract.getDocumentId(data)
            val split = docId.split(":").toTypedArray()
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if (data != null && isDownloadsDocument(data)) {
            // For downloads, a file with this display name is assumed to sit directly in the
            // Download folder; only when there is no name is the numeric id looked up.
            val name = getNameFile(context, data, null, null)
            if (name != null) {
                return Environment.getExternalStorageDirectory().toString() + "/Download/" + name
            }
            val id = DocumentsContract.getDocumentId(data)
            val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLong())
            return getDataColumn(context, contentUri, null, null)
        } else if (data != null && isGoogleGmailUri(data)) {
            return getPathUriGmail(context, data)
        } else if (data != null && isOutlookUri(data)) {
            return getPathFromOutlook(data)
        }
        if (data != null && isWhatsAppUri(data)) {
            return getPathUriWhatsApp(context, intent)
        }
        if (data != null && isTelegramUri(data)) {
            val name = getNameFile(context, data, null, null)
            // The path is returned only when a file with the same display name already exists in
            // that folder; otherwise null lets the later stages try.
            val pathStr = Environment.getExternalStorageDirectory().toString() + "/Telegram/Telegram Documents/" + name
            return if (File(pathStr).exists()) {
                pathStr
            } else null
        }
        if (data != null && isGoogleDriveUri(data)) {
            return getDriveFilePath(data, context)
        }
        if (data != null && isVsmart(data)) {
            return getPathVsmart(context, data, null, null)
        }
        return null
    }

    /**
     * Copies the content into the cache under its display name and returns that copy's path, and
     * File(name).name drops any folder part of the name. The path is returned even when the copy
     * threw, because the catch block only logs.
     */
    private fun getDriveFilePath(uri: Uri, context: Context): String {
        val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        val file = File(context.cacheDir, File(name).name)
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val outputStream = FileOutputStream(file)
            var read = 0
            val maxBufferSize = 1 * 1024 * 1024
            val bytesAvailable: Int = inputStream!!.available()
            // The buffer is the smaller of available() and 1 MiB.
            val bufferSize = Math.min(bytesAvailable, maxBufferSize)
            val buffers = ByteArray(bufferSize)
            while (inputStream.read(buffers).also {
                        read = it
                    } != -1) {
                outputStream.write(buffers, 0, read)
            }
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return file.path
    }

    //dành cho app What app
    private fun getPathUriWhatsApp(context: Context, intent: Intent): String? {
        // Copies the shared content into the cache and returns the copy's path. Only content uris
        // are accepted, and a missing display name gives null.
        val returnCursor: Cursor
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var pathCopy: String? = null
        val uri = intent.data
        try {

            if (uri!!.scheme != "content") {
                return null
            }

            //Take name
            returnCursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)!!
            returnCursor.moveToFirst()
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            var fileName = if (nameIndex >= 0) {
                returnCursor.getString(nameIndex)
            } else {
                null
            }
            returnCursor.close()
            //Check valid name
            if (fileName == null) {
                return null
            }
            // Keeps only the last name segment, so the copy always lands directly in the cache
            // folder.
            fileName = File(fileName).name

            //Get file extension with mimeType
            if (fileName.endsWith(".")) {
                // A name ending in a dot gets an extension from the intent's mime type, so "book."
                // with "application/pdf" becomes "book.pdf".
                val mimeType = intent.type
                fileName = fileName + mimeType?.let { getExtFileFromMimeType(it) }
            }

            // An existing cache file with the same name is overwritten.
            pathCopy = context.cacheDir.toString() + "/" + fileName

            //Read and write file to local disk
            inputStream = context.contentResolver.openInputStream(uri)
            outputStream = FileOutputStream(pathCopy)
            var read: Int
            val bytes = ByteArray(4 * 1024) // buffer size
            // Reads 4 KiB at a time until read returns 0 or -1.
            while (inputStream!!.read(bytes).also { read = it } > 0) {
                outputStream.write(bytes, 0, read)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            //Nếu có exception thì xóa đi
            if (inputStream != null) {
                // On failure each stream is closed separately, each close in its own try, so one
                // failing close does not stop the other; then the partial copy is deleted.
                try {
                    inputStream.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            if (pathCopy != null) {
                File(pathCopy).delete()
            }
            e.printStackTrace()
        }
        return pathCopy
    }

    private fun getExtFileFromMimeType(mimeType: String): String {
        // Maps a few ebook types to an extension: "application/epub+zip" gives ".epub", and the
        // generic "application/octet-stream" is treated as ".mobi". Anything else gives "".
        return when (mimeType) {
            "application/epub+zip" -> ".epub"
            "application/pdf" -> ".pdf"
            "application/mobi", "application/x-mobipocket-ebook", "application/octet-stream" -> ".mobi"
            else -> ""
        }
    }

    /**
     * Builds a path from the provider's document_id column: "home:a.epub" maps under Documents,
     * "downloads:a.pdf" under Download, and "primary:Books/a.epub" becomes root + "/Books/a.epub".
     * The checks use contains, so "home" wins when both words occur. Errors are logged and give
     * null.
     */
    private fun getPathVsmart(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columnName = "document_id"
        var path: String? = null
        try {
            cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor!!.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(columnName)
                val file = cursor.getString(index)
                path = when {
                    file.contains("home") -> Environment.getExternalStorageDirectory().toString() + "/Documents/" + file.replace("home:", "")
                    file.contains("downloads") -> Environment.getExternalStorageDirectory().toString() + "/Download/" + file.replace("downloads:", "")
                    else -> Environment.getExternalStorageDirectory().toString() + file.replace("primary:", "/")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            if (cursor != null)
                cursor.close()
        }
        return path
    }

    /**
     * Queries all columns and returns DISPLAY_NAME from the first row. Any failure, including a
     * missing column, is logged and gives null.
     */
    private fun getNameFile(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columnName = MediaStore.MediaColumns.DISPLAY_NAME
        try {
            cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(columnName)
                return cursor.getString(index)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null)
                cursor.close()
        }

        return null
    }

    private fun getPathFromOutlook(uri: Uri): String {
        // "/outlookfile/data/Download/a.pdf" becomes "storage/emulated/0/Download/a.pdf", without
        // a leading slash.
        return uri.path!!.replace("/outlookfile/data", "storage/emulated/0")
    }

    /**
     * Works like getPathUriWhatsApp, but the copy goes into the public Documents folder, and a
     * name with no dot gives null instead of an extension taken from the mime type.
     */
    private fun getPathUriGmail(context: Context, uri: Uri): String? {
        var fileName: String? = null
        var returnCursor: Cursor
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var pathUri: String? = null
        try {
            if (uri.scheme != "content") {
                return null
            }
            //Take name
            returnCursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)!!
            returnCursor.moveToFirst()
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)

            fileName = if (nameIndex >= 0) {
                returnCursor.getString(nameIndex)
            } else {
                null
            }
            returnCursor.close()
            //Check valid name
            if (fileName == null) {
                return null
            }
            // Stripping folder parts keeps the copy directly inside Documents.
            fileName = File(fileName).name

            if (fileName.lastIndexOf(".") == -1) {
                return null
            }

            // A file with the same name in Documents is overwritten.
            pathUri = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + fileName
            //Read and write file to local disk
            inputStream = context.contentResolver.openInputStream(uri)
            outputStream = FileOutputStream(pathUri)
            var read: Int
            val bytes = ByteArray(4 * 1024) // buffer size
            while (inputStream!!.read(bytes).also { read = it } > 0) {
                outputStream.write(bytes, 0, read)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: Exception) {
            //Nếu có exception thì xóa đi
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // The partial copy is removed on failure.
            if (pathUri != null) {
                File(pathUri).delete()
            }
            e.printStackTrace()
        }
        return pathUri

    }

    /**
     * Each of these predicates compares only the uri authority; the scheme and path play no part.
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isGoogleGmailUri(uri: Uri): Boolean {
        return "com.google.android.gm.sapi" == uri.authority
    }

    private fun isOutlookUri(uri: Uri): Boolean {
        return "com.microsoft.office.outlook.fileprovider" == uri.authority
    }

    private fun isWhatsAppUri(uri: Uri): Boolean {
        return "com.whatsapp.provider.media" == uri.authority
    }

    private fun isTelegramUri(uri: Uri): Boolean {
        return "org.telegram.messenger.provider" == uri.authority
    }

    private fun isVsmart(uri: Uri): Boolean {
        return "com.vsmart.android.externalstorage.documents" == uri.authority
    }

    /**
     * Any of three authorities counts as this storage provider.
     */
    private fun isGoogleDriveUri(uri: Uri): Boolean {
        return "com.google.android.apps.docs.storage" == uri.authority
                || "com.google.android.apps.docs.storage.legacy" == uri.authority
                || "com.google.android.apps.docs.editors.kix.storage.legacy" == uri.authority
    }

    /**
     * Builds an ACTION_SEND chooser with the file as EXTRA_STREAM and its name as the subject.
     * Errors, including FileProvider rejecting the path, are only logged.
     */
    fun shareFile(context: Context, pathFile: String) {
        try {
            val file = File(pathFile)
            val uriFile = getUriFromFile(context, pathFile)
            val nameFile = file.name

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.run {
                type = "vnd.android.cursor.dir/email"
                putExtra(Intent.EXTRA_STREAM, uriFile)
                putExtra(Intent.EXTRA_SUBJECT, nameFile)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N the uri is also put in ClipData, so the read and write grant
                    // flags reach the app picked in the chooser.
                    clipData = ClipData.newRawUri("", uriFile)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
            }

            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_file)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * From Android N a FileProvider content uri is used, because file uris passed to other apps
     * throw FileUriExposedException there. The authority must match a provider declared in the
     * manifest, and the path must lie under one of its configured roots, or getUriForFile throws.
     */
    fun getUriFromFile(context: Context, path: String): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "com.book.reader.ebook.pdf.reader.elrino.provider", File(path))
        } else {
            Uri.fromFile(File(path))
        }
    }

    /**
     * Copies the sample at most once. The flag is set only after copyFileSample returns, so a
     * failed copy is tried again on a later call. The copy runs in the background and this call
     * returns at once, so readFileDataSample depends on the copy having finished.
     */
    fun loadSampleFile(context: Context, preferenceHelper: SharedPreferenceHelper) {
        if (preferenceHelper.isLoadedFileSample) return
        CoroutineScope(Dispatchers.IO).launch {
            copyFileSample(context)
            preferenceHelper.isLoadedFileSample = true
        }
    }

    private fun copyFileSample(context: Context) {
        // Copies the asset in 1 KiB blocks into private files storage; MODE_PRIVATE replaces any
        // earlier copy.
        val inputStream: InputStream = context.assets.open("file_sample.epub")
        val fileOut = File(context.filesDir, "file_sample.epub")
        val outputStream: FileOutputStream = context.openFileOutput(fileOut.name, Context.MODE_PRIVATE)
        val buffer = ByteArray(1024)
        var read: Int = inputStream.read(buffer)
        while (read != -1) {
            outputStream.write(buffer, 0, read)
            read = inputStream.read(buffer)
        }
        inputStream.close()
        outputStream.flush()
        outputStream.close()
    }

    /**
     * Builds the entity from the copied file without parsing it: id 0, the name "file_sample"
     * taken from the file name, an unknown author and no cover. The size is 0 if the copy is not
     * there yet.
     */
    fun readFileDataSample(context: Context): BookEntity {
        val file = File(context.filesDir, "file_sample.epub")
        val bookEntity = BookEntity(
                0L,
                file.name.substringBeforeLast('.'),
                file.path,
                context.getString(R.string.unknown),
                file.length().toInt(),
                System.currentTimeMillis(),
                0,
                "",
                false
        )
        bookEntity.isSampleFile = true
        return bookEntity
    }

}
