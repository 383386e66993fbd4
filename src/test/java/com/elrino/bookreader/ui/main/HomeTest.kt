/*
 * Robolectric tests of Home's two shelves and their see-all lists, built on MainScreens: books are
 * stored through the repository before Home opens, then rows are read from each list's adapter
 * once the database answers. The second test opens Home on an empty library and follows the sample
 * book into the reader.
 */
package com.elrino.bookreader.ui.main

import android.view.View
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.ui.main.listbook.ListBookFragment
import com.elrino.bookreader.ui.reader.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Home: the reading-now and want-to-read shelves, their see-all lists, the sample book. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val s = MainScreens()

    @Test
    fun shelvesShowTheNewestReadingAndUnstartedBooksAndSeeAllListsThem() {
        // Eleven started books; the newest is the last one stored, so it must not be cut before the sort.
        (1L..11L).forEach { s.book(it, "Started $it", "Author $it", progress = 10, date = it) }
        s.book(20, "Unread", "Zed", date = 5)
        // A finished book belongs on neither shelf.
        s.book(21, "Done", "Abe", progress = 100, finished = true)
        s.openHome()
        s.until { s.rows(R.id.rcvBookReading).isNotEmpty() && s.rows(R.id.rcvBookWantToRead).isNotEmpty() }
        // Shelf order is newest date first: 11, then 10.
        assertEquals(listOf("Started 11", "Started 10"), s.rows(R.id.rcvBookReading).take(2))
        assertEquals(listOf("Unread"), s.rows(R.id.rcvBookWantToRead))
        assertFalse(s.main.findViewById<View>(R.id.flLoading).isShown)

        s.click(R.id.txtSeeAll)
        assertTrue(s.shown() is ListBookFragment)
        s.until { s.rows(R.id.rcvListBook).isNotEmpty() }
        assertTrue("Reading now" in s.host.visibleText())
        // The see-all order puts "Started 10" right after "Started 1", as sorting the titles as
        // text does.
        assertEquals(listOf("Started 1", "Started 10"), s.rows(R.id.rcvListBook).take(2))
        s.click(R.id.imgBack)

        s.click(R.id.txtSeeAllWantToRead)
        s.until { s.rows(R.id.rcvListBook).isNotEmpty() }
        assertTrue("Want to read" in s.host.visibleText())
        assertEquals(listOf("Unread"), s.rows(R.id.rcvListBook))
    }

    @Test
    fun emptyLibraryShowsTheSampleBookWhichOpensInTheReader() {
        s.openHome()
        s.until { s.rows(R.id.rcvBookWantToRead).isNotEmpty() }
        // With no stored books, the want-to-read shelf holds only the sample.
        assertEquals(listOf("file_sample"), s.rows(R.id.rcvBookWantToRead))
        assertFalse(s.main.findViewById<View>(R.id.flLoading).isShown)
        s.tap("file_sample")
        s.until { s.host.front is ReaderActivity }
        val book = s.host.front.intent.getSerializableExtra("book_entity_bundle_key") as BookEntity
        // The reader gets a path in filesDir whose file is there and not empty.
        assertEquals(File(s.app.filesDir, "file_sample.epub").path, book.path)
        assertTrue(File(book.path).length() > 0)
    }
}
