/*
 * Checks the ways a book reaches the reader, using the Reading helper. A book can be opened from
 * the Home, Library and search screens. A file or content URI from another app can be opened
 * through the splash. A shared copy that breaks off, an unreadable file and missing storage access
 * each get their own test. assertShowsFirstPage checks the reader's intent and its page bar. Tests
 * that start from another app set both first-run flags to false first, so the splash does not stop
 * at the language picker.
 */
package com.elrino.bookreader.reader

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.net.Uri
import androidx.appcompat.widget.SearchView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.ui.splash.SplashActivity
import com.example.bookreader.TestBooks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.IOException
import java.io.InputStream

/** Job 1: opening a book from Home, Library, search and from another app; a book that cannot be read. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OpenBookTest {
    /**
     * A fresh helper per test, so each test starts from an empty library.
     */
    private val r = Reading()

    /**
     * The reader receives the BookEntity under this extra key, and its path says which file was
     * opened.
     */
    private fun openedPath() = (r.reader.intent.getSerializableExtra("book_entity_bundle_key") as BookEntity).path

    /** The reader shows the book's first page; the page bar counts its pages. */
    private fun assertShowsFirstPage(file: File) {
        assertEquals(file.path, openedPath())
        r.tapPage(0.5f, 0.9f) // the bottom of the middle: the page bar
        // For a 10-page book the bar should read "1 / 10" and "9 pages left".
        assertEquals(file.name, listOf("1 / ${r.pages()}", "${r.pages() - 1} pages left"), r.counter())
        // At least two pages, so a page turn and the pages-left count mean something.
        assertTrue(file.name, r.pages() >= 2)
    }

    @Test
    fun opensFromLibraryHomeAndSearch() {
        r.startApp()
        val epub = r.book("epub")
        r.add(epub)
        r.openFromLibrary()
        assertShowsFirstPage(epub)
        r.back()
        assertTrue(r.host.front is MainActivity)

        // Distinct titles let tapShown find each book by its visible text.
        val fb2 = r.book("fb2", "The Harbour Fable")
        val mobi = r.book("mobi", "The Harbour Notes")
        r.add(fb2)
        r.add(mobi)
        r.tab(R.id.homeFragment)
        r.tapShown("The Harbour Fable") // Home: want to read
        r.opened()
        assertShowsFirstPage(fb2)
        r.back()

        r.tab(R.id.libraryFragment)
        r.main.findViewById<android.view.View>(R.id.imgSearch).performClick()
        r.host.run(500)
        // The second argument submits the query, so the library filters to the match.
        r.main.findViewById<SearchView>(R.id.svSearch).setQuery("Notes", true)
        r.await { "The Harbour Notes" in r.host.visibleText() }
        r.tapShown("The Harbour Notes")
        r.opened()
        assertShowsFirstPage(mobi)
    }

    @Test
    fun opensAFileFromAnotherAppThroughTheSplash() {
        r.prefs.isFirstOpenApp = false
        r.prefs.isShowLanguageFirstOpen = false
        val pdf = r.book("pdf")
        // An explicit ACTION_VIEW aimed at the splash, as another app opening a pdf would send it.
        r.host.start(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(pdf), "application/pdf")
            .setClassName(r.host.app, SplashActivity::class.java.name))
        r.opened()
        assertShowsFirstPage(pdf)
        // The task holds only the reader, so the splash finished before the reader showed.
        assertEquals(listOf(ReaderActivity::class.java), r.host.task().map { it.javaClass })
        r.back() // not in the library: nothing to save, the main screen comes
        assertTrue(r.host.front is MainActivity)
    }

    @Test
    fun opensABookAnotherAppSharesAsContent() {
        r.prefs.isFirstOpenApp = false
        r.prefs.isShowLanguageFirstOpen = false
        // A file in the cache directory plays the other app's storage; the reader only reaches it
        // through the content URI.
        val mail = File(r.host.app.cacheDir, "mail").apply { mkdirs() } // another app's own file
        val epub = TestBooks.epub(mail)
        val uri = Uri.parse("content://com.example.mail.files/attachments/tales.epub")
        shadowOf(r.host.app.contentResolver).registerInputStream(uri, epub.inputStream())
        r.host.start(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/epub+zip")
            .setClassName(r.host.app, SplashActivity::class.java.name))
        r.opened()
        // The shared book is copied into the app's external Downloads under the URI's last
        // segment, "tales.epub", and the copy is what opens.
        assertEquals(File(r.host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tales.epub").path, openedPath()) // a copy
        assertEquals(TestBooks.TITLE, r.view.book.info.title)
    }

    @Test
    fun aSharedBookWhoseCopyBreaksOffLeadsToTheMainScreenAndLeavesNoPartBehind() {
        r.prefs.isFirstOpenApp = false
        r.prefs.isShowLanguageFirstOpen = false
        val epub = TestBooks.epub(File(r.host.app.cacheDir, "mail").apply { mkdirs() }).inputStream()
        val uri = Uri.parse("content://com.example.mail.files/attachments/tales.epub")
        // Postfix decrement: reads succeed while left was above 0, so exactly 100 bytes arrive and
        // the 101st read throws.
        var left = 100 // the connection drops after 100 bytes
        shadowOf(r.host.app.contentResolver).registerInputStream(uri, object : InputStream() {
            override fun read(): Int = if (left-- > 0) epub.read() else throw IOException("connection lost")
        })
        r.host.start(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/epub+zip")
            .setClassName(r.host.app, SplashActivity::class.java.name))
        // The test waits until the main screen is last in the task, not merely in front.
        r.await { r.host.task().lastOrNull() is MainActivity }
        // The partial copy must not remain in Downloads.
        assertFalse(File(r.host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tales.epub").exists())
    }

    @Test
    fun aBookThatCannotBeReadSaysSoAndGoesBack() {
        r.startApp()
        // The file has an epub name but plain text inside; it is listed under its file name
        // without the extension.
        r.add(File(r.download, "Broken Book.epub").apply { writeText("not a book") })
        r.tab(R.id.libraryFragment)
        r.tapShown("Broken Book")
        // The error dialog must show before OK can dismiss it and return to the main screen.
        r.await { "Cannot open this book" in r.host.visibleText() }
        r.host.tap("OK")
        r.await { r.host.front is MainActivity }
    }

    @Test
    fun withoutStorageAccessTheReaderAsksForItFirst() {
        val ops = shadowOf(r.host.app.getSystemService(AppOpsManager::class.java))
        // Sets the all-files-access app-op for this app's uid in the shadow AppOpsManager.
        fun access(mode: Int) = ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), r.host.app.packageName, mode)
        access(AppOpsManager.MODE_ERRORED)
        r.startApp()
        r.tapShown("file_sample") // the app's own sample (Home, empty library) needs no access
        r.opened()
        r.back()
        r.add(r.book("fb2"))
        r.tab(R.id.libraryFragment)
        r.tapShown(TestBooks.TITLE)
        r.await { "Permission request" in r.host.visibleText() }
        r.host.tap("Cancel") // no access: back to the library
        r.await { r.host.front is MainActivity }

        r.tapShown(TestBooks.TITLE)
        r.await { "Permission request" in r.host.visibleText() }
        r.host.tap("OK") // the system's all-files-access screen, where the user allows it
        // Takes the intent the reader started for a result, so its action can be checked and its
        // result sent back.
        val settings = shadowOf(r.reader).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.intent.action)
        access(AppOpsManager.MODE_ALLOWED)
        // The result comes back as RESULT_CANCELED even though access is now allowed, so the
        // reader is expected to check access itself rather than trust the result code.
        shadowOf(r.reader).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        r.opened()
        assertEquals(TestBooks.TITLE, r.view.book.info.title)
    }
}
