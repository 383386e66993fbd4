/*
 * Drives the Dropbox import screens end to end under Robolectric. setUp fills a temporary folder
 * with twenty top-level epubs and a More subfolder holding an fb2 and a mobi, serves it through
 * DropboxServer, points the app's prefs at that server, starts the app and opens the Dropbox
 * source. The helpers allow, signIn and listBooks walk the sign-in page and the account chooser in
 * the order the app needs. CloudKit waits for the app's background network work, and each test
 * then checks the file list, toasts, dialogs, saved prefs, revoked tokens and the library
 * database. tearDown closes the server after every test.
 */
package com.elrino.bookreader.ui.main.upload

import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.AppHost
import com.elrino.bookreader.R
import com.elrino.bookreader.stub.server.DropboxServer
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.utils.FileUtils
import com.example.bookreader.TestBooks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Dropbox import through the real app, the Dropbox sign-in stand-in and the replacement Dropbox server. */
@RunWith(RobolectricTestRunner::class)
class DropboxTest {
    /**
     * TemporaryFolder gives each test a fresh root, so the served folder and any copies kept aside
     * never carry over to the next test.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost()
    /**
     * CloudKit's init runs here, at construction, so storage setup, all-files access reset and the
     * emptied download folder are in place before setUp starts the app.
     */
    private val kit = CloudKit(host)
    /**
     * Created in setUp and closed in tearDown; tests also read it to see which accounts had their
     * tokens revoked.
     */
    private lateinit var server: DropboxServer
    /** The books at the top of the Dropbox: 20, one first page. */
    private val topBooks = (1..20).map { "tales%02d.epub".format(it) }

    @Before
    fun setUp() {
        val dropbox = tmp.newFolder("dropbox")
        val epub = TestBooks.epub(tmp.root)
        // Every top-level name is a copy of the same epub, and %02d pads the number, so the names
        // run from tales01.epub to tales20.epub.
        topBooks.forEach { epub.copyTo(dropbox.resolve(it)) }
        // The subfolder's two books only appear after the list loads past its first page,
        // following the 20 top books.
        val more = dropbox.resolve("More").apply { mkdir() }
        TestBooks.fb2(more)
        TestBooks.mobi(more)
        server = DropboxServer(dropbox).apply { start() }
        // The address is written before startApp, so the app reads it from its first Dropbox call.
        kit.prefs.dropboxServer = server.url()
        kit.startApp()
        kit.openSource("Dropbox")
    }

    @After
    fun tearDown() = server.close()

    /** The Dropbox sign-in the app opened: the e-mail, then Allow. */
    private fun allow(email: String) {
        host.run(500)
        // The sign-in page is found through the EditText tagged "email" in the front activity's
        // view tree; the run before it gives that page time to appear.
        host.front.window.decorView.findViewWithTag<EditText>("email").setText(email)
        assertTrue(host.tap("Allow"))
        // Returns only once the app is back on UploadBookActivity with the e-mail shown, after the
        // sign-in result has been handled on other threads.
        kit.until { host.front is UploadBookActivity && kit.shows(email) }
    }

    private fun signIn(email: String) {
        assertTrue(host.tap("Add account"))
        allow(email)
    }

    /** The chosen account's Continue: its first page of books is listed. */
    private fun listBooks() {
        assertTrue(host.tap("Continue"))
        // The listing runs off the main thread, so this waits for a first row rather than for a
        // fixed time.
        kit.until { kit.rows().isNotEmpty() }
    }

    @Test
    fun signInListWithLoadMoreAndDownloadTwoIntoTheLibrary() {
        kit.grantStorage()
        signIn(ANN)
        listBooks()
        assertEquals(topBooks, kit.allRows())
        kit.select("tales01.epub")

        // The load-more row is reported to the list as inserted after the 20 books.
        val inserted = mutableListOf<Int>()
        // The observer is registered after the first page is listed, so it records only inserts
        // caused by scrolling to the end. A positionStart of 20 means the new row went straight
        // after the 20 books.
        host.front.findViewById<RecyclerView>(R.id.rcvBook).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        kit.scrollToEnd()
        kit.until { "tales.fb2" in kit.rows() }
        assertEquals(listOf(20), inserted)
        // The tick on tales01.epub survives the load-more, so together with tales.fb2 the upload
        // below takes two books.
        assertEquals(topBooks + listOf("tales.fb2", "tales.mobi"), kit.allRows())
        kit.select("tales.fb2")
        assertTrue(host.tap("Upload"))
        kit.until { host.front is MainActivity }
        assertTrue(kit.shows("2/2 books added to your library."))
        val dir = FileUtils.BASE_PATH_DOCUMENTS
        // Paths are sorted before comparing because the order of stored rows is not part of the
        // check.
        assertEquals(listOf("$dir/tales.fb2", "$dir/tales01.epub"), kit.library().map { it.path }.sorted())
    }

    @Test
    fun addASecondAccountAndRemoveTheFirstWithItsTokenRevoked() {
        signIn(ANN)
        assertTrue(host.tap("Add account"))
        // Add account, then Continue, opens the manage-accounts screen, which lists only the one
        // signed-in account.
        assertTrue(host.tap("Continue"))
        host.run(500)
        assertEquals(listOf(ANN), kit.accountRows())
        kit.tapView(R.id.imgAddAccount)
        allow(BOB)
        assertEquals(listOf(ANN, BOB), kit.accountRows())
        // Back in the chooser, leaving the app and coming back keeps it, with no spinner.
        kit.tapView(R.id.imgHeaderBack)
        // The activity goes to the background and returns; settle lets any restarted work finish
        // before the loading view is checked as hidden.
        host.leaveAndComeBack()
        kit.settle()
        assertTrue(kit.shows("Choose an account"))
        assertFalse(host.front.findViewById<View>(R.id.lnLoading).isShown)
        assertTrue(host.tap("Add account"))
        assertTrue(host.tap("Continue"))
        host.run(500)

        // Revoking happens on the server from another thread, so the test waits for it before
        // checking that only ANN was revoked and that the list and prefs now hold BOB alone.
        kit.deleteAccount(ANN)
        kit.until { ANN in server.revokedAccounts() }
        assertEquals(setOf(ANN), server.revokedAccounts())
        assertEquals(listOf(BOB), kit.accountRows())
        assertEquals(listOf(BOB), kit.prefs.getListDropBoxAccount().map { it.email })
        // Bob's own sign-in still works: tapping his row lists his books.
        assertTrue(host.tap(BOB))
        kit.until { kit.rows().isNotEmpty() }
    }

    @Test
    fun noNetworkAndAnEmptySelectionAreRefused() {
        kit.grantStorage()
        // CloudKit swaps the shadow's active network for null, so the app's connectivity check
        // reports no connection.
        kit.online(false)
        assertTrue(host.tap("Add account"))
        host.run(500)
        assertEquals("No internet connection", kit.toast())
        assertTrue(host.front is UploadBookActivity)
        kit.online(true)
        signIn(ANN)
        kit.online(false)
        assertTrue(host.tap("Continue"))
        assertEquals("No internet connection", kit.toast())
        assertTrue(kit.shows("Choose an account"))

        kit.online(true)
        listBooks()
        // Upload with nothing ticked: settle gives it time, and no failure dialog may appear.
        assertTrue(host.tap("Upload"))
        kit.settle()
        assertFalse(kit.shows("The book could not be added."))
        kit.select("tales01.epub")
        // Going offline after ticking makes the download fail, so the failure dialog shows and the
        // library stays empty.
        kit.online(false)
        assertTrue(host.tap("Upload"))
        kit.until { kit.shows("The book could not be added.") }
        assertTrue(kit.library().isEmpty())

        // A download that fails (the book is gone from the Dropbox) leaves no file behind: once
        // the book is back, it is downloaded whole.
        assertTrue(host.tap("OK"))
        kit.online(true)
        val book = tmp.root.resolve("dropbox/tales01.epub")
        val kept = book.copyTo(tmp.root.resolve("tales01.epub"))
        // The book is kept aside and then deleted from the served folder, so the next download
        // fails; kept holds the bytes to put back.
        book.delete()
        assertTrue(host.tap("Upload"))
        kit.until { kit.shows("The book could not be added.") }
        assertTrue(host.tap("OK"))
        kept.copyTo(book)
        assertTrue(host.tap("Upload"))
        kit.until { host.front is MainActivity }
        assertTrue(kit.shows("1/1 books added to your library."))
        // The stored file is as long as the original, so the retry wrote the whole book and not a
        // tail added to a partial file.
        assertEquals(listOf(kept.length()), kit.library().map { java.io.File(it.path).length() })
    }

    @Test
    fun anEmptyDropboxShowsNoFileFoundAndItsListCanBeDragged() {
        // Removes everything served, including the More folder, so the account has no files at
        // all.
        tmp.root.resolve("dropbox").listFiles()!!.forEach { it.deleteRecursively() }
        signIn(ANN)
        assertTrue(host.tap("Continue"))
        kit.until { kit.shows("No file found") }
        // The user drags the empty list up.
        val list = host.front.findViewById<RecyclerView>(R.id.rcvBook)
        val t = SystemClock.uptimeMillis()
        // A drag upward from near the bottom: y is height - 10 - dy, so DOWN lands at height - 10,
        // the MOVEs at height - 110 and height - 210, and UP at height - 210.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f).forEach { (action, dy) ->
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, list.width / 2f, list.height - 10f - dy, 0))
        }
        kit.settle()
        assertTrue(kit.shows("No file found"))
    }

    @Test
    fun storageIsAskedForOnceAndABookAlreadyInTheLibraryCountsAsFailed() {
        // tales01.epub is put in the download folder and the library, so picking it again counts
        // as a failure.
        kit.inLibraryAlready(tmp.root.resolve("dropbox/tales01.epub"))
        signIn(ANN)
        listBooks()
        kit.select("tales01.epub")
        assertTrue(host.tap("Upload"))
        // All-files access is still off, so Upload shows the permission dialog, and OK starts the
        // settings screen, which is checked by its intent action.
        assertTrue(host.tap("OK"))
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(host.app).peekNextStartedActivity().action)
        kit.grantStorage()
        // Coming back after access is granted resumes the upload, and the book already in the
        // library fails.
        host.leaveAndComeBack()
        kit.until { kit.shows("The book could not be added.") }
        assertTrue(host.tap("OK"))
        // A second return must not show the failure dialog again, so the result is reported only
        // once.
        host.leaveAndComeBack()
        kit.settle()
        assertFalse(kit.shows("The book could not be added."))

        kit.select("tales02.epub")
        assertTrue(host.tap("Upload"))
        kit.until { host.front is MainActivity }
        // Both tales01.epub, still ticked, and tales02.epub are sent, so 1/2: only tales02.epub is
        // new, while the library keeps the seeded row.
        assertTrue(kit.shows("1/2 books added to your library."))
        val dir = FileUtils.BASE_PATH_DOCUMENTS
        assertEquals(listOf("$dir/tales01.epub", "$dir/tales02.epub"), kit.library().map { it.path }.sorted())
    }

    companion object {
        const val ANN = "ann@example.com"
        const val BOB = "bob@example.com"
    }
}
