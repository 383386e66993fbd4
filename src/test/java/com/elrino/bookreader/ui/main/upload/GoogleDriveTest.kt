/*
 * Drives the Google Drive import screens end to end under Robolectric. setUp fills a temporary
 * drive folder with an epub, a pdf, a text file, a small file named tales.fb2.zip and an fb2
 * inside a subfolder, serves it through DriveServer, points the app's driveRootUrl pref at it,
 * registers ANN as a com.google device account and starts the app. Each test then opens the Google
 * Drive source itself. signIn and listBooks follow the app's Continue, Sign in with Google and
 * account-picker steps. Tests check the listed rows, toasts, the saved account list, the last
 * signed-in Google account and the library; tearDown closes the server.
 */
package com.elrino.bookreader.ui.main.upload

import android.accounts.Account
import android.accounts.AccountManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.AppHost
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.stub.server.DriveServer
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.utils.FileUtils
import com.example.bookreader.TestBooks
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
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
import java.io.File

/** Google Drive import through the real app, the Google sign-in stand-in and the replacement Drive server. */
@RunWith(RobolectricTestRunner::class)
class GoogleDriveTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val host = AppHost()
    private val kit = CloudKit(host)
    private lateinit var server: DriveServer

    @Before
    fun setUp() {
        val drive = tmp.newFolder("drive")
        TestBooks.epub(drive)
        // PDFBox resources are loaded with the app context before the pdf below is written.
        PDFBoxResourceLoader.init(host.app)
        TestBooks.pdf(drive)
        File(drive, "notes.txt").writeText("not a book")
        // Its name contains fb2, yet the list must leave it out, as the first test checks.
        File(drive, "tales.fb2.zip").writeBytes(byteArrayOf(0x50, 0x4b, 3, 4))
        TestBooks.fb2(File(drive, "FB2 books").apply { mkdir() })
        server = DriveServer(drive).apply { start() }
        // The server URL is saved with a trailing slash appended.
        kit.prefs.driveRootUrl = server.url() + "/"
        // Only ANN is a device account here, so signIn can tap it in the account picker, while BOB
        // must be added by the tests that need him.
        shadowOf(AccountManager.get(host.app)).addAccount(Account(ANN, "com.google"))
        kit.startApp()
    }

    @After
    fun tearDown() = server.close()

    /** Request access, sign in, pick the device account in the Google picker. */
    private fun signIn(email: String) {
        // Continue on the first screen leads to the Sign in with Google button, and the picker
        // gets half a second to appear.
        assertTrue(host.tap("Continue"))
        assertTrue(host.tap("Sign in with Google"))
        host.run(500)
        assertTrue(host.tap(email))
        // Waits until the app is back on UploadBookActivity with the e-mail shown, after the
        // sign-in result has been handled.
        kit.until { host.front is UploadBookActivity && kit.shows(email) }
    }

    /** The chosen account's Continue: its books are listed. */
    private fun listBooks() {
        assertTrue(host.tap("Continue"))
        kit.until { kit.rows().isNotEmpty() }
    }

    @Test
    fun signInListTheBooksAndDownloadTwoIntoTheLibrary() {
        kit.grantStorage()
        kit.openSource("Google Drive")
        signIn(ANN)
        assertTrue(kit.shows(ANN))
        listBooks()
        // Folders, other files and a zipped fb2 that the Drive query also finds are left out.
        assertEquals(listOf("tales.epub", "tales.fb2", "tales.pdf"), kit.allRows().sorted())

        kit.select("tales.epub")
        kit.select("tales.pdf")
        assertTrue(host.tap("Upload"))
        kit.until { host.front is MainActivity }
        assertTrue(kit.shows("Congratulations"))
        assertTrue(kit.shows("2/2 books added to your library."))
        val dir = FileUtils.BASE_PATH_DOCUMENTS
        assertEquals(listOf("$dir/tales.epub", "$dir/tales.pdf"), kit.library().map { it.path }.sorted())
        // Stored names come from the books themselves, and both files carry TestBooks.TITLE, so
        // the set has exactly one element.
        assertEquals(setOf(TestBooks.TITLE), kit.library().map { it.name }.toSet())
    }

    @Test
    fun manageAccountsAddsOneAndRemovesOneAndTheOtherIsSignedInAgainToList() {
        // A second device account, so the picker opened from manage accounts can offer BOB.
        shadowOf(AccountManager.get(host.app)).addAccount(Account(BOB, "com.google"))
        kit.openSource("Google Drive")
        signIn(ANN)
        assertTrue(host.tap("Add account"))
        assertTrue(host.tap("Continue"))
        assertTrue(kit.shows("Manage accounts"))
        kit.tapView(R.id.imgAddAccount)
        assertTrue(host.tap(BOB))
        // Waits both for the picker's result and for the list to show two rows.
        kit.until { host.front is UploadBookActivity && kit.accountRows().size == 2 }
        assertEquals(listOf(ANN, BOB), kit.accountRows())

        // No server revoke is awaited here: the list and the prefs are checked right after the
        // tap.
        kit.deleteAccount(ANN)
        assertEquals(listOf(BOB), kit.accountRows())
        assertEquals(listOf(BOB), kit.prefs.getListGgDriveAccount().map { it.email })
        kit.tapView(R.id.imgHeaderBack)
        assertTrue(kit.shows("Choose an account"))
        assertFalse(kit.shows(ANN))
        // Removing signed the accounts out: choosing Bob signs him in again at once, then lists.
        listBooks()
        // The last signed-in Google account is BOB, so Continue on his row signed him in again
        // before listing.
        assertEquals(BOB, GoogleSignIn.getLastSignedInAccount(host.app)?.email)
    }

    @Test
    fun anAccountNoLongerOnThePhoneIsDroppedWhenChosen() {
        // Signed in earlier with two accounts; Bob's has since been removed from the phone.
        kit.prefs.setListGgDriveAccount(listOf(AccountModel("1", "ann", ANN), AccountModel("2", "bob", BOB)))
        kit.openSource("Google Drive")
        // BOB is in the saved list but not among the device accounts, since setUp added only ANN.
        assertTrue(host.tap(BOB))
        assertTrue(host.tap("Continue"))
        host.run(500)
        // Choosing the missing account drops it from the saved list, and no books are listed.
        assertEquals(listOf(ANN), kit.prefs.getListGgDriveAccount().map { it.email })
        assertTrue(kit.rows().isEmpty())
    }

    @Test
    fun anAccountChosenFarDownTheListAfterManagingAccountsIsTheOneUsed() {
        // ANN plus 19 others gives the chooser 20 saved rows, and it is scrolled down before
        // accounts are managed.
        val others = (1..19).map { "reader$it@example.com" }
        kit.prefs.setListGgDriveAccount((listOf(ANN) + others).map { AccountModel(it, it, it) })
        kit.openSource("Google Drive")
        val chooser = host.front.findViewById<RecyclerView>(R.id.rcvChooseAccount)
        chooser.scrollToPosition(others.size + 1)
        host.run(500)
        assertTrue(host.tap("Add account"))
        assertTrue(host.tap("Continue"))
        // Back from manage accounts, the chooser must keep its scroll, so the tapped row is the
        // last account.
        kit.tapView(R.id.imgHeaderBack)
        // Back in the chooser, still scrolled down: the first rows are not on screen.
        assertTrue(host.tap(others.last()))
        assertTrue(host.tap("Continue"))
        host.run(500)
        // That account is not on the phone, so choosing it drops it.
        assertEquals(listOf(ANN) + others.dropLast(1), kit.prefs.getListGgDriveAccount().map { it.email })
    }

    @Test
    fun aListThatCannotBeFetchedEndsTheSpinnerAndSaysSo() {
        kit.openSource("Google Drive")
        signIn(ANN)
        // Closing the server after sign-in makes the list request fail.
        server.close()
        assertTrue(host.tap("Continue"))
        // Waits for the loading view to hide instead of a fixed delay, then the toast must report
        // a network error.
        kit.until { !host.front.findViewById<View>(R.id.lnLoading).isShown }
        assertEquals("Network error, please try again", kit.toast())
    }

    @Test
    fun aBookWhoseDownloadFailedIsDownloadedWholeOnTheNextTry() {
        kit.grantStorage()
        kit.openSource("Google Drive")
        signIn(ANN)
        listBooks()
        val book = File(tmp.root, "drive/tales.pdf")
        val away = File(tmp.root, "tales.pdf")
        // The download fails: Drive no longer has the file's content.
        assertTrue(book.renameTo(away))
        kit.select("tales.pdf")
        assertTrue(host.tap("Upload"))
        kit.until { kit.shows("The book could not be added.") }
        assertTrue(host.tap("OK"))
        assertTrue(away.renameTo(book))
        assertTrue(host.tap("Upload"))
        kit.until { host.front is MainActivity }
        assertTrue(kit.shows("1/1 books added to your library."))
        // The saved file matches the original's length, so the retry wrote the whole book.
        assertEquals(book.length(), File(FileUtils.BASE_PATH_DOCUMENTS, "tales.pdf").length())
    }

    @Test
    fun noNetworkAndAnEmptySelectionAreRefused() {
        kit.openSource("Google Drive")
        // Continue is tapped while still online, so the Sign in with Google button is on screen
        // when the connection drops.
        assertTrue(host.tap("Continue"))
        kit.online(false)
        assertTrue(host.tap("Sign in with Google"))
        host.run(500)
        assertEquals("No internet connection", kit.toast())
        assertTrue(host.front is UploadBookActivity)
        kit.online(true)
        assertTrue(host.tap("Sign in with Google"))
        host.run(500)
        assertTrue(host.tap(ANN))
        kit.until { host.front is UploadBookActivity && kit.shows(ANN) }

        kit.online(false)
        assertTrue(host.tap("Continue"))
        assertEquals("No internet connection", kit.toast())
        assertTrue(kit.shows("Choose an account"))
        kit.online(true)
        assertTrue(host.tap("Add account"))
        assertTrue(host.tap("Continue"))
        host.run(500)
        kit.online(false)
        // Deleting while offline is refused with a toast, and neither the list nor the saved prefs
        // change.
        kit.deleteAccount(ANN)
        assertEquals("No internet connection", kit.toast())
        assertEquals(listOf(ANN), kit.accountRows())
        assertEquals(listOf(ANN), kit.prefs.getListGgDriveAccount().map { it.email })

        kit.online(true)
        kit.tapView(R.id.imgHeaderBack)
        assertTrue(host.tap(ANN))
        listBooks()
        kit.select("tales.epub")
        // The second tap unticks the book, so Upload has nothing chosen: the screen stays, no
        // permission dialog shows (access was never granted here) and nothing is added.
        kit.select("tales.epub")
        assertTrue(host.tap("Upload"))
        kit.settle()
        assertTrue(host.front is UploadBookActivity)
        assertFalse(kit.shows("Permission request"))
        assertTrue(kit.library().isEmpty())
    }

    @Test
    fun storageIsAskedForOnceAndABookAlreadyInTheLibraryCountsAsFailed() {
        // Writes tales.epub, the same book the drive serves, into the download folder and the
        // library.
        kit.inLibraryAlready(TestBooks.epub(tmp.root))
        kit.openSource("Google Drive")
        signIn(ANN)
        listBooks()
        kit.select("tales.epub")
        assertTrue(host.tap("Upload"))
        assertTrue(host.tap("OK"))
        // Access is still off, so the first Upload asks for it, and OK opens the all-files-access
        // settings.
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(host.app).peekNextStartedActivity().action)
        kit.grantStorage()
        // Coming back with access granted resumes the upload, and the book already in the library
        // fails; a second return must not show the failure again.
        host.leaveAndComeBack()
        kit.until { kit.shows("The book could not be added.") }
        assertTrue(host.tap("OK"))
        host.leaveAndComeBack()
        kit.settle()
        assertFalse(kit.shows("The book could not be added."))

        kit.select("tales.fb2")
        assertTrue(host.tap("Upload"))
        kit.until { host.front is MainActivity }
        // tales.epub, still ticked, fails and tales.fb2 is added, so 1/2, and the library holds
        // both paths.
        assertTrue(kit.shows("1/2 books added to your library."))
        val dir = FileUtils.BASE_PATH_DOCUMENTS
        assertEquals(listOf("$dir/tales.epub", "$dir/tales.fb2"), kit.library().map { it.path }.sorted())
    }

    companion object {
        const val ANN = "ann@example.com"
        const val BOB = "bob@example.com"
    }
}
