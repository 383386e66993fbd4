/*
 * Drives the Upload tab's on-this-phone and browser sources through the whole app under
 * Robolectric at a fixed 411x891 dp screen. setUpPhone gives each test touch mode, a fresh
 * shared-storage directory, all-files access not yet asked for, and prefs past the first run.
 * Tests write book files with writeBooks, launch with openMain, open a source with openSource, and
 * read results straight from the app's SQLite table through library(). finishAppWork joins
 * BookApp's two upload jobs and drains the main looper after each test, because those jobs live in
 * BookApp across tests. Browser downloads are completed by hand through the shadow DownloadManager
 * in download().
 */
package com.elrino.bookreader.ui.main.upload

import android.app.AppOpsManager
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.elrino.bookreader.AppHost
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.upload.browser.BrowserFragment
import com.elrino.bookreader.ui.main.upload.dropbox.DropBoxFragment
import com.elrino.bookreader.ui.main.upload.googledrive.GoogleDriveFragment
import com.elrino.bookreader.ui.main.upload.local.LocalFragment
import com.example.bookreader.TestBooks
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import kotlinx.coroutines.runBlocking
import java.io.File

/** Adding books from the phone and the web, from the Upload tab, through the real app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UploadTest {
    private val host = AppHost()
    private val app = host.app
    /**
     * Opens the preferences file by name, so flags written here are what the app reads when it
     * launches.
     */
    private val prefs = SharedPreferenceHelper(app.getSharedPreferences("Book_Reader", Context.MODE_PRIVATE))
    private lateinit var storage: File

    /** The phone: touched by a finger, its shared storage, and the app past its first run. */
    @Before
    fun setUpPhone() {
        // Touch mode is set before any activity starts, as on a phone used by finger.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // The shared storage volume (what Environment.isExternalStorageManager looks at), empty for each test.
        ShadowEnvironment.addExternalDir("emulated/0")
        // A new temporary directory for each test, so files from an earlier test never show up in
        // a scan.
        storage = RuntimeEnvironment.getTempDirectory().create("emulated-0").toFile()
        // Both the storage root and the public directories point at it, so Downloads and Documents
        // paths resolve inside it.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        // Starts without all-files access; tests that need it call allowAllFilesAccess before
        // opening the app.
        setAllFilesAccess(AppOpsManager.MODE_DEFAULT)
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
    }

    /**
     * The upload results live in BookApp for the whole run: the app's work ends and its last result
     * reaches the screen before the next test, or that value stays pending and later ones never show.
     */
    @After
    fun finishAppWork() {
        // listOfNotNull skips jobs that never started, and join on a job that has already finished
        // returns at once.
        runBlocking { listOfNotNull(BookApp.jobUploadAuto, BookApp.jobUploadManual).forEach { it.join() } }
        // Delivers results the jobs posted to the main thread before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** All-files access, as the phone's settings set it: not asked for yet, then allowed by the user. */
    private fun setAllFilesAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    private fun allowAllFilesAccess() = setAllFilesAccess(AppOpsManager.MODE_ALLOWED)

    /** Book files in folders of the phone's storage: one per format, an empty pdf and a text file. */
    private fun writeBooks(): List<File> {
        // Four readable books go into two folders, plus empty.pdf and notes.txt, which scans must
        // skip: tests expect four rows and four library entries.
        val docs = File(storage, "Documents/novels").apply { mkdirs() }
        val download = File(storage, Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        File(download, "empty.pdf").createNewFile()
        File(download, "notes.txt").writeText("not a book")
        // PDFBox is set up with the app context before TestBooks.pdf writes its file.
        PDFBoxResourceLoader.init(app)
        return listOf(TestBooks.epub(docs), TestBooks.pdf(docs), TestBooks.mobi(download), TestBooks.fb2(download))
    }

    /** (id, name, path, author, cover) of every book in the library, by path. */
    private fun library(): List<List<String>> {
        // Read-only and straight from the database file, so the test sees what the app committed;
        // ORDER BY path makes rows comparable with sorted file paths.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("Elrino_Book_DB").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.use {
            it.rawQuery("SELECT bookId, name, path, author, cover FROM tblBook ORDER BY path", null).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { i -> c.getString(i) } else null }.toList()
            }
        }
    }

    /**
     * The screen shown is the NavHostFragment's primary navigation fragment, its current
     * destination.
     */
    private fun shown(activity: androidx.fragment.app.FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Lets app time pass, step by step, while the app's background work runs, until [done] (30 s at most). */
    private fun waitUntil(done: () -> Boolean) = host.until(done = done)

    private fun openMain(): MainActivity {
        host.launchFromIcon()
        // Five seconds of app time lets the launch settle, including starting any auto-upload
        // scan.
        host.run(5000)
        return host.front as MainActivity
    }

    private fun openSource(name: String) {
        assertTrue(host.tap(app.getString(R.string.upload)))
        host.run(500)
        assertTrue(host.tap(name))
        host.run(500)
    }

    @Test
    fun uploadTabOpensEachSourceScreen() {
        allowAllFilesAccess()
        openMain()
        // Each source is opened and then backed out of, so every round starts from the main
        // screen.
        val screens = listOf(R.string.on_this_phone, R.string.browser, R.string.google_drive, R.string.dropbox).map {
            openSource(app.getString(it))
            // The fragment class is read before Back closes UploadBookActivity.
            val screen = shown(host.front as UploadBookActivity)?.javaClass
            host.front.onBackPressed()
            host.run(500)
            screen
        }
        assertEquals(
            listOf(LocalFragment::class.java, BrowserFragment::class.java, GoogleDriveFragment::class.java, DropBoxFragment::class.java),
            screens
        )
    }

    @Test
    fun autoUploadAddsEveryBookOnThePhoneOnceUntilTurnedOff() {
        allowAllFilesAccess()
        val books = writeBooks()
        val main = openMain()
        openSource(app.getString(R.string.on_this_phone))
        // The tutorial first: its next arrow, then Done.
        host.front.findViewById<View>(R.id.imgNext).performClick()
        assertTrue(host.tap(app.getString(R.string.done)))
        // Turning the switch on asks for confirmation, and OK starts the scan, which ends back on
        // the main screen with its completion message.
        host.front.findViewById<View>(R.id.swAutoUpload).performClick()
        host.run(500)
        assertTrue(host.visibleText().contains(app.getString(R.string.confirmation)))
        assertTrue(host.tap(app.getString(R.string.ok)))
        // 4 is the readable books from writeBooks: the empty pdf and the text file are not
        // counted.
        waitUntil { host.front === main && host.visibleText().contains("4 " + app.getString(R.string.upload_completed)) }
        assertTrue(prefs.isAutoUpload)
        val added = library()
        // it[2] is the path column, already sorted by library(), so it must equal the sorted file
        // paths.
        assertEquals(books.map { it.path }.sorted(), added.map { it[2] })
        // Four distinct bookId values, so each book got its own row.
        assertEquals(4, added.map { it[0] }.toSet().size)
        added.forEach {
            assertEquals(TestBooks.TITLE, it[1])
            assertEquals(TestBooks.AUTHOR, it[3])
            // it[4] is the cover path, and the cover file must have content.
            assertTrue(File(it[4]).length() > 0)
        }
        host.run(4000)
        for (tab in listOf(R.string.library, R.string.home)) {
            assertTrue(host.tap(app.getString(tab)))
            host.run(1000)
            assertTrue(host.visibleText().contains(TestBooks.TITLE))
        }

        // The next start scans again and adds nothing twice.
        val firstScan = BookApp.jobUploadAuto
        openMain()
        waitUntil { BookApp.jobUploadAuto !== firstScan && BookApp.jobUploadAuto!!.isCompleted }
        host.run(1000)
        assertEquals(added, library())
        // No completion message at all, since the second scan added nothing.
        assertFalse(host.visibleText().any { it.endsWith(app.getString(R.string.upload_completed)) })

        // Turned off, a start no longer scans: a new book stays out.
        openSource(app.getString(R.string.on_this_phone))
        host.front.findViewById<View>(R.id.swAutoUpload).performClick()
        host.front.onBackPressed()
        host.run(500)
        assertFalse(prefs.isAutoUpload)
        // A book written after auto upload is off, which no scan may pick up.
        TestBooks.fb2(File(storage, "Books").apply { mkdirs() })
        val lastScan = BookApp.jobUploadAuto
        openMain()
        // The same job object means the start launched no new scan.
        assertTrue(BookApp.jobUploadAuto === lastScan)
        assertEquals(added, library())
    }

    /** The rows the manual upload list shows: (name, "FORMAT - size"). */
    private fun rows(): List<Pair<String, String>> {
        // Only the rows currently laid out are read, not the adapter's whole list.
        val list = host.front.findViewById<RecyclerView>(R.id.rcvBookOnThisPhone)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.txtNameBook).text.toString() to it.findViewById<TextView>(R.id.txtInformationFile).text.toString()
        }
    }

    /** Ticks the box of the shown row with this format. */
    private fun tick(format: String) {
        // Picks the first shown row whose info starts with that format, e.g. "EPUB - ".
        val list = host.front.findViewById<RecyclerView>(R.id.rcvBookOnThisPhone)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txtInformationFile).text.startsWith("$format - ") }
            .findViewById<View>(R.id.imgSelectBook).performClick()
    }

    private fun openManualUpload() {
        // Skips the upload tutorial only; the manual-upload tutorial still shows unless its own
        // flag is off.
        prefs.isShowTutorialUpload = false
        openSource(app.getString(R.string.on_this_phone))
        assertTrue(host.tap(app.getString(R.string.manual_upload)))
        host.run(500)
    }

    @Test
    fun manualUploadListsTheBooksAndAddsTheChosenOnes() {
        allowAllFilesAccess()
        val books = writeBooks()
        val main = openMain()
        openManualUpload()
        host.front.findViewById<View>(R.id.imgNext).performClick()
        assertTrue(host.tap(app.getString(R.string.done)))
        // The list fills in the background, so this waits for all four books.
        waitUntil { rows().size == 4 }
        assertEquals(listOf("EPUB", "FB2", "MOBI", "PDF"), rows().map { it.second.substringBefore(" - ") }.sorted())
        rows().forEach { (name, info) ->
            assertEquals(TestBooks.TITLE, name)
            // Info is the format, " - ", a number that may hold dots or commas, then B or KB.
            assertTrue(info, Regex("[A-Z0-9]+ - [0-9.,]+ (K)?B").matches(info))
        }
        // The fb2 gets a new edition while the list shows: the library stores what the file says when added.
        books[3].writeText(books[3].readText().replace(TestBooks.TITLE, "Second Edition"))
        tick("EPUB")
        tick("FB2")
        host.run(200)
        assertTrue(host.visibleText().containsAll(listOf(app.getString(R.string.selected) + ":", "2")))
        assertTrue(host.tap(app.getString(R.string.upload)))
        waitUntil { host.front === main && host.visibleText().contains("2 " + app.getString(R.string.upload_completed)) }
        // Paths under Documents sort before Download ('c' before 'w'), so the epub comes first.
        assertEquals(listOf(books[3].path, books[0].path).sorted(), library().map { it[2] })
        // Names follow that path order: the epub keeps TestBooks.TITLE, and the fb2 has its new
        // title.
        assertEquals(listOf(TestBooks.TITLE, "Second Edition"), library().map { it[1] })
    }

    /**
     * True only when every given text is visible somewhere on screen.
     */
    private fun shows(vararg texts: String) = host.visibleText().let { shown -> texts.all { it in shown } }

    @Test
    fun manualUploadSearchesFiltersSelectsAllAndSkipsBooksAlreadyAdded() {
        allowAllFilesAccess()
        prefs.isShowTutorialManualUpload = false
        val books = writeBooks()
        val songs = File(storage, "Music/lyrics").apply { mkdirs() }
        // The fb2 only serves as a template for the ten songs and is deleted afterwards.
        val tales = TestBooks.fb2(songs)
        (1..10).forEach { File(songs, "song$it.fb2").writeText(tales.readText().replace(TestBooks.TITLE, "Ocean Song $it")) }
        tales.delete()
        val main = openMain()
        val selected = app.getString(R.string.selected) + ":"
        val found = app.getString(R.string.found) + ":"

        // First the epub alone.
        openManualUpload()
        waitUntil { rows().isNotEmpty() }
        tick("EPUB")
        assertTrue(host.tap(app.getString(R.string.upload)))
        waitUntil { host.front === main && shows("1 " + app.getString(R.string.upload_completed)) }
        // The epub's row is kept to check later that adding it again leaves it unchanged.
        val epub = library().single()

        openManualUpload()
        waitUntil { rows().isNotEmpty() }
        // Filter by format: without fb2, three books; select all of them; fb2 back, not all selected.
        assertTrue(host.tap("FB2"))
        host.run(200)
        assertEquals(listOf("EPUB", "MOBI", "PDF"), rows().map { it.second.substringBefore(" - ") }.sorted())
        assertTrue(host.tap(app.getString(R.string.select_all)))
        host.run(200)
        assertTrue(shows(app.getString(R.string.unselect_all), selected, "3"))
        assertTrue(host.tap("FB2"))
        host.run(200)
        // With fb2 back, its rows are unticked, so Select all shows again while the count stays 3.
        assertTrue(shows(app.getString(R.string.select_all), selected, "3"))
        assertTrue(rows().any { it.second.startsWith("FB2 - ") })

        // Search by name, then narrow it by format, then leave it.
        val search = host.front.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        search.requestFocus()
        search.setText("ocean s")
        // Gives the search time to apply before its results are read.
        host.run(700)
        // The lowercase query matches all ten "Ocean Song N" names, so the match ignores case.
        assertTrue(shows(found, "10 " + app.getString(R.string.results)))
        assertTrue(rows().isNotEmpty() && rows().all { it.first.startsWith("Ocean Song ") })
        assertTrue(host.tap("FB2"))
        host.run(200)
        // All ten songs are fb2, so filtering fb2 out leaves 0 results.
        assertTrue(shows(found, "0 " + app.getString(R.string.results)))
        assertTrue(host.tap(app.getString(R.string.cancel)))
        host.run(200)
        // Leaving the search keeps the three books selected before it.
        assertTrue(shows(selected, "3"))

        // Select all 14 and add: the epub is not added twice, the other 13 each get their own id.
        assertTrue(host.tap(app.getString(R.string.select_all)))
        host.run(200)
        // 14 is the four writeBooks files plus ten songs.
        assertTrue(shows(selected, "14"))
        assertTrue(host.tap(app.getString(R.string.upload)))
        // 13, because the epub is already in the library and is not added twice.
        waitUntil { host.front === main && shows("13 " + app.getString(R.string.upload_completed)) }
        val all = library()
        assertEquals((books + (1..10).map { File(songs, "song$it.fb2") }).map { it.path }.sorted(), all.map { it[2] })
        // The epub's row and the 13 new ones have 14 distinct ids.
        assertEquals(14, all.map { it[0] }.toSet().size)
        assertTrue(epub in all)
    }

    @Test
    fun storageAccessIsAskedBeforeThePhoneScreenAndItClosesWithout() {
        val main = openMain()
        openSource(app.getString(R.string.on_this_phone))
        // Without all-files access the phone source shows the permission dialog first.
        assertTrue(host.visibleText().contains(app.getString(R.string.permission_description)))
        assertTrue(host.tap(app.getString(R.string.cancel)))
        host.run(500)
        // Cancel closes the phone screen and returns to the main activity.
        assertTrue(host.front === main)

        openSource(app.getString(R.string.on_this_phone))
        assertTrue(host.tap(app.getString(R.string.ok)))
        val settings = shadowOf(app).peekNextStartedActivity()
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The settings intent names this app's package, so the system opens its own access toggle.
        assertEquals("package:" + app.packageName, settings.dataString)
        host.run(500)
        allowAllFilesAccess()
        // Coming back re-checks access: the phone screen now opens on its tutorial instead of the
        // dialog.
        host.leaveAndComeBack()
        host.run(500)
        assertTrue(host.front is UploadBookActivity)
        assertTrue(host.visibleText().contains(app.getString(R.string.tutorial_auto_upload)))
        assertFalse(host.visibleText().contains(app.getString(R.string.permission_description)))
    }

    /**
     * A link on the page starts a download; it ends as the phone's download manager ends it:
     * [write] puts the file where it was to go, then the completion broadcast.
     */
    private fun download(web: WebView, url: String, disposition: String, mime: String, write: (File) -> Unit) {
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The count before the download, so the wait below sees the app's new request.
        val count = downloads.requestCount
        shadowOf(web).downloadListener.onDownloadStart(url, "Mozilla/5.0", disposition, mime, 0)
        waitUntil { downloads.requestCount > count }
        // The highest id among queued downloads is the request just made.
        val id = app.getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).use {
            generateSequence { if (it.moveToNext()) it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) else null }.max()
        }
        val request = shadowOf(downloads.getRequest(id))
        // The file goes where the request says, and its folder is created first.
        write(File(request.destination.path!!).apply { parentFile!!.mkdirs() })
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // The completion broadcast is what makes the app go on and add the file.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun browserSearchesLoadsAndAddsADownloadedBook() {
        openMain()
        openSource(app.getString(R.string.browser))
        val address = host.front.findViewById<EditText>(R.id.edtSearch)
        val web = host.front.findViewById<WebView>(R.id.wvBook)
        address.setText("harbour tales epub")
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The query goes to the search URL with spaces encoded as %20.
        assertEquals("https://www.google.com/search?q=harbour%20tales%20epub", shadowOf(web).lastLoadedUrl)
        address.setText("https://books.example.org/shelf")
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://books.example.org/shelf", shadowOf(web).lastLoadedUrl)
        address.setText("books.example.org/shelf") // typed without a scheme
        address.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://books.example.org/shelf", shadowOf(web).lastLoadedUrl)

        // The page links to a book: the WebView hands the download over to the app.
        download(web, "https://books.example.org/files/tales.epub", "attachment; filename=\"tales.epub\"", "application/epub+zip") {
            // TestBooks.epub writes tales.epub into the request's folder, the path the library
            // must end up holding.
            TestBooks.epub(it.parentFile!!)
        }
        waitUntil { host.visibleText().contains(app.getString(R.string.congratulation)) }
        waitUntil { library().isNotEmpty() }
        assertEquals(listOf(TestBooks.TITLE, TestBooks.AUTHOR), library().single().let { listOf(it[1], it[3]) })
        assertTrue(library().single()[2].endsWith("/" + Environment.DIRECTORY_DOWNLOADS + "/tales.epub"))
        assertTrue(host.tap(app.getString(R.string.ok)))

        // A file the app cannot read: the not-supported dialog, nothing added.
        val dialogs = ShadowDialog.getShownDialogs().size
        download(web, "https://books.example.org/files/notes.txt", "", "text/plain") { it.writeText("plain notes") }
        waitUntil { host.visibleText().contains(app.getString(R.string.content_upload_not_support_file)) }
        // Reads the title of each dialog shown since the baseline.
        val titles = ShadowDialog.getShownDialogs().drop(dialogs).map { it.findViewById<TextView>(R.id.txtTitleUpload).text.toString() }
        assertEquals(listOf(app.getString(R.string.error)), titles)
        // Still one book: the text file was not added.
        assertEquals(1, library().size)
    }
}
