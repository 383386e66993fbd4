package com.elrino.bookreader.ui.main.upload

import android.app.AppOpsManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Process
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.AppHost
import com.elrino.bookreader.R
import com.elrino.bookreader.data.local.AppDatabase
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.utils.FileUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * What the Google Drive and Dropbox tests share: the app started on its main screen, the user's
 * part outside the app (storage access, network), waiting for the app's network work, the file list
 * and the library as stored.
 */
class CloudKit(val host: AppHost) {
    val prefs = SharedPreferenceHelper(
        host.app.getSharedPreferences(SharedPreferenceHelper.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
    )

    /** A later run of the app (no language picker or onboarding), on its main screen. */
    fun startApp() {
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
        host.launchFromIcon()
        host.run(5000)
    }

    /** Upload tab, then the source row: UploadBookActivity opens on that source's screen. */
    fun openSource(name: String) {
        assertTrue(host.tap(host.app.getString(R.string.upload)))
        host.run(500)
        assertTrue(host.tap(name))
        host.run(1000)
        assertTrue(host.front is UploadBookActivity)
    }

    private fun allFilesAccess(mode: Int) = shadowOf(host.app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), host.app.packageName, mode)

    /** The user allows all-files access in the system settings (Android 11 and later). */
    fun grantStorage() = allFilesAccess(AppOpsManager.MODE_ALLOWED)

    init {
        // As on a device: a shared storage volume, the app's uid owns its package (the all-files
        // access check looks up both) and all-files access is off until the user allows it.
        ShadowEnvironment.addExternalDir("emulated")
        shadowOf(host.app.packageManager).setPackagesForUid(Process.myUid(), host.app.packageName)
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        // The app's download folder starts empty, as on a new phone (FileUtils keeps one path).
        File(FileUtils.BASE_PATH_DOCUMENTS).deleteRecursively()
    }

    private val connectivity = host.app.getSystemService(ConnectivityManager::class.java)
    private val network = connectivity.activeNetworkInfo

    fun online(on: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(if (on) network else null)

    /** The text of the last toast, forgotten once read. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }

    /** Runs the app until [done] holds: its network calls run on their own threads. */
    fun until(done: () -> Boolean) {
        host.until(20_000, done)
        host.run(500)
    }

    /** Lets the app work for two seconds. */
    fun settle() = repeat(20) {
        host.run(100)
        Thread.sleep(50)
    }

    fun shows(text: String) = text in host.visibleText()

    fun tapView(id: Int) = host.front.findViewById<View>(id).performClick().also { host.run(500) }

    private fun accountList(): RecyclerView = host.front.findViewById(R.id.rcvManageAccount)

    /** The e-mails in the manage-accounts list. */
    fun accountRows(): List<String> = accountList().let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtEmailAccount).text.toString() }
    }

    /** Taps the delete icon of the account [email] in the manage-accounts list. */
    fun deleteAccount(email: String) = accountList().let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtEmailAccount).text == email }
            .findViewById<View>(R.id.imgDelete).performClick()
        host.run(500)
    }

    private val bookList: RecyclerView get() = host.front.findViewById(R.id.rcvBook)

    /** The names in the file list, in order. */
    fun rows(): List<String> = (0 until bookList.childCount).mapNotNull {
        bookList.getChildAt(it).findViewById<TextView>(R.id.txtNameBook)?.text?.toString()
    }

    /** Scrolls the file list from its top, half a screen at a time, until [found] or its end. */
    private fun <T> scrollThrough(found: () -> T?): T? {
        bookList.scrollToPosition(0)
        host.run(100)
        while (true) {
            found()?.let { return it }
            val last = bookList.getChildAt(bookList.childCount - 1)
            bookList.scrollBy(0, bookList.height / 2)
            host.run(100)
            if (bookList.getChildAt(bookList.childCount - 1) == last && !bookList.canScrollVertically(1)) return found()
        }
    }

    /** Every name in the file list, read by scrolling it through as a person does. */
    fun allRows(): List<String> {
        val seen = LinkedHashSet<String>()
        scrollThrough { seen += rows(); null }
        return seen.toList()
    }

    /** Flings the file list to its end. */
    fun scrollToEnd() {
        bookList.smoothScrollToPosition(bookList.adapter!!.itemCount - 1)
        host.run(1000)
    }

    /** Taps the tick box of the row named [name]. */
    fun select(name: String) {
        val row = scrollThrough {
            (0 until bookList.childCount).map { bookList.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txtNameBook)?.text == name }
        }!!
        row.findViewById<View>(R.id.imgSelectBook).performClick()
        host.run(100)
    }

    /** [book] was added before: it is in the app's download folder and in the library. */
    fun inLibraryAlready(book: File) {
        val file = book.copyTo(File(FileUtils.BASE_PATH_DOCUMENTS, book.name))
        val db = AppDatabase.createDB(host.app)
        runBlocking { db.getDAO().insertBook(BookEntity(bookId = 1, name = book.name, path = file.path)) }
        db.close()
    }

    /** The books stored in the library. */
    fun library(): List<BookEntity> {
        val db = AppDatabase.createDB(host.app)
        try {
            return runBlocking { db.getDAO().getAllBook() }
        } finally {
            db.close()
        }
    }
}
