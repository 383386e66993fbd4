/*
 * Robolectric tests of the book "more" sheet through MainScreens. From the all-books list, one
 * test adds a book to an existing collection and to a new one, marks it finished and back, shares
 * it and removes it from the app, checking the repository, preferences and FileProvider after each
 * step. Other tests turn the phone with the sheet open, remove books from a user collection and
 * from Finished, and use the sheet from Home's two shelves.
 */
package com.elrino.bookreader.ui.main

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.elrino.bookreader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The book "more" sheet from the book lists and from Home. */
@RunWith(RobolectricTestRunner::class)
class MoreSheetTest {
    private val s = MainScreens()

    /**
     * Home, then the Library tab, then its see-all books link, which shows the list rcvListBook
     * that the tests read.
     */
    private fun openAllBooks() {
        s.openHome()
        s.switchTab(R.id.libraryFragment)
        s.click(R.id.txtSeeAllBook)
    }

    @Test
    fun addToCollectionsMarkFinishedAndBackShareAndDeleteFromAllBooks() {
        val emma = s.book(1, "Emma", "Austen")
        s.book(2, "Dune", "Herbert")
        s.collection("Classics")
        openAllBooks()

        s.more(R.id.rcvListBook, "Emma")
        s.tap("Add to collection")
        s.tap("Classics")
        s.until { "Added to Classics" in s.host.visibleText() }
        assertEquals(listOf("Emma"), s.booksIn("Classics"))
        // View opens the collection just added to, listing only Emma.
        s.tap("View")
        s.until { "Classics" in s.host.visibleText() && s.rows(R.id.rcvListBook) == listOf("Emma") }
        s.click(R.id.imgBack)

        s.more(R.id.rcvListBook, "Emma")
        s.tap("Add to collection")
        // A new collection is named in the input popup and then appears among the choices to tap.
        s.tap("New collection")
        s.typeAndTap("Favourites", "Save")
        s.tap("Favourites")
        s.until { "Added to Favourites" in s.host.visibleText() }
        assertEquals(listOf("Emma"), s.booksIn("Favourites"))

        s.more(R.id.rcvListBook, "Emma")
        s.tap("Mark as finished")
        s.until { s.stored("Emma")!!.isFinished }
        // Finishing a book adds one to the year's count, 0 to 1, and unmarking takes it back to 0.
        assertEquals(1, s.prefs.readedBookInYear)
        s.more(R.id.rcvListBook, "Emma")
        s.tap("Mark as currently reading")
        s.until { !s.stored("Emma")!!.isFinished }
        assertEquals(0, s.prefs.readedBookInYear)

        s.more(R.id.rcvListBook, "Emma")
        // The chooser intent is taken before the host handles it, so its extras can be read.
        val chooser = s.tapForIntent("Share")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.book.reader.ebook.pdf.reader.elrino.provider", uri.authority)
        // The app's FileProvider answers for the uri with the book file's name and size.
        s.app.contentResolver.query(uri, null, null, null, null)!!.use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(File(emma.path).name, c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(File(emma.path).length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
        s.host.run(300)

        s.more(R.id.rcvListBook, "Emma")
        s.tap("Remove from app")
        s.tap("Delete")
        s.until { s.rows(R.id.rcvListBook) == listOf("Dune") }
        assertEquals(null, s.stored("Emma"))
        // Removing from the app drops the stored row, but the epub file stays on disk.
        assertTrue(File(emma.path).exists())
    }

    @Test
    fun theMoreSheetComesBackWhenThePhoneTurns() {
        s.book(1, "Emma", "Austen")
        openAllBooks()
        s.more(R.id.rcvListBook, "Emma")
        s.until { "Share" in s.host.visibleText() }
        // Rotating recreates the activity; the sheet has to show its items again.
        s.host.rotate()
        s.until { "Share" in s.host.visibleText() }
        s.host.close()
    }

    @Test
    fun removeFromACollectionKeepsTheBookInTheLibrary() {
        val emma = s.book(1, "Emma", "Austen")
        val dune = s.book(2, "Dune", "Herbert")
        s.book(3, "Zoo", "Adams", progress = 100, finished = true)
        // One finished book, Zoo, matches a year count of 1 here.
        s.prefs.readedBookInYear = 1
        s.collection("Classics", emma, dune)
        s.openHome()
        s.switchTab(R.id.libraryFragment)
        s.click(R.id.txtSeeAllCollection)
        s.tap("Classics")
        s.more(R.id.rcvListBook, "Emma")
        s.tap("Remove from collection")
        s.tap("Delete")
        s.until { s.rows(R.id.rcvListBook) == listOf("Dune") }
        assertEquals(listOf("Dune"), s.booksIn("Classics"))
        // Removal from a user collection leaves the book stored.
        assertFalse(s.stored("Emma") == null)
        s.click(R.id.imgBack)

        // Out of Finished: the book is unread again and the year's count goes down.
        s.tap("Finished")
        s.more(R.id.rcvListBook, "Zoo")
        s.tap("Remove from collection")
        s.tap("Delete")
        s.until { !s.stored("Zoo")!!.isFinished }
        assertEquals(0, s.stored("Zoo")!!.progress)
        assertEquals(0, s.prefs.readedBookInYear)
    }

    @Test
    fun homeMovesABookFromReadingNowBackAndAFinishedOneOffWantToRead() {
        s.book(1, "Emma", "Austen", progress = 30)
        s.book(2, "Dune", "Herbert")
        s.book(3, "Zoo", "Adams")
        s.openHome()
        // On Home's reading-now shelf, removing a book at progress 30 resets its progress to 0 and
        // moves it to want to read.
        s.more(R.id.rcvBookReading, "Emma")
        s.tap("Remove from collection")
        s.tap("Delete")
        s.until { "Emma" in s.rows(R.id.rcvBookWantToRead) }
        assertEquals(0, s.stored("Emma")!!.progress)

        s.more(R.id.rcvBookWantToRead, "Dune")
        s.tap("Mark as finished")
        s.until { "Dune" !in s.rows(R.id.rcvBookWantToRead) }
        assertTrue(s.stored("Dune")!!.isFinished)
        // Coming back to Home loads the shelves again: the finished book stays off want to read.
        s.switchTab(R.id.libraryFragment)
        s.switchTab(R.id.homeFragment)
        s.until { s.rows(R.id.rcvBookWantToRead).size >= 2 }
        // Sorted, because only membership is checked here, not shelf order.
        assertEquals(listOf("Emma", "Zoo"), s.rows(R.id.rcvBookWantToRead).sorted())
    }
}
