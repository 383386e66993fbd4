/*
 * Robolectric tests of the Library tab through MainScreens: the collection list with its two
 * built-in collections first and user ones after, the all-books grid and its sort spinner, the
 * all-collections screen, and the more sheet's add, mark and remove actions with their effect on
 * the stored rows. Each test stores books and collections through the repository before Home
 * opens.
 */
package com.elrino.bookreader.ui.main

import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.library.AllCollectionFragment
import com.elrino.bookreader.ui.main.library.LibraryFragment
import com.elrino.bookreader.ui.main.listbook.ListBookFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Library: the collections with their counts, all books in the chosen order, the all-collections screen. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val s = MainScreens()

    @Test
    fun collectionsWithCountsAllBooksSortedAndTheAllCollectionsScreen() {
        s.book(1, "Moby Dick", "Melville", date = 1)
        s.book(2, "Emma", "Austen", date = 3)
        val dune = s.book(3, "Dune", "Herbert", progress = 100, date = 2, finished = true)
        s.collection("Sci-fi", dune)
        s.openHome()
        s.switchTab(R.id.libraryFragment)
        assertTrue(s.shown() is LibraryFragment)
        s.until { s.rows(R.id.rcvCollection).size == 3 && s.rows(R.id.rcvAllBook).size == 3 }
        // Counts from the books above: Finished holds Dune, Want to read holds the two unstarted
        // books, Sci-fi holds Dune, and a count of one takes the singular.
        assertEquals(
            listOf("Finished / Books you have finished / 1 book", "Want to read / Books you want to read / 2 books",
                "Sci-fi / Your own collection / 1 book"),
            s.rows(R.id.rcvCollection, all = true)
        )
        // Recent order is date descending: Emma 3, Dune 2, Moby Dick 1.
        assertEquals(listOf("Emma", "Dune", "Moby Dick"), s.rows(R.id.rcvAllBook))

        s.click(R.id.spinSortBy)
        s.tapInPopup("Title")
        // Title order is alphabetical; choosing Recent again brings back the date order.
        s.until { s.rows(R.id.rcvAllBook) == listOf("Dune", "Emma", "Moby Dick") }
        s.click(R.id.spinSortBy)
        s.tapInPopup("Recent")
        s.until { s.rows(R.id.rcvAllBook) == listOf("Emma", "Dune", "Moby Dick") }

        s.click(R.id.txtSeeAllCollection)
        assertTrue(s.shown() is AllCollectionFragment)
        s.until { s.rows(R.id.rcvCollection).size == 3 }
        assertEquals(listOf("Finished", "Want to read", "Sci-fi"), s.rows(R.id.rcvCollection))
        s.tap("Sci-fi")
        assertTrue(s.shown() is ListBookFragment)
        s.until { s.rows(R.id.rcvListBook).isNotEmpty() }
        assertEquals(listOf("Dune"), s.rows(R.id.rcvListBook))
    }

    /** On a phone-sized screen: the default 470dp-high one leaves the book grid no room under the collections. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun libraryAddsMarksAndRemovesABookFromTheApp() {
        s.book(1, "Emma", "Austen")
        s.book(2, "Dune", "Herbert")
        s.collection("Classics")
        s.openHome()
        s.switchTab(R.id.libraryFragment)
        s.more(R.id.rcvAllBook, "Emma")
        s.tap("Add to collection")
        s.tap("Classics")
        s.until { "Added to Classics" in s.host.visibleText() }
        // The user collection's count moves from 0 to 1 once the add lands.
        s.until { "Classics / Your own collection / 1 book" in s.rows(R.id.rcvCollection, all = true) }
        assertEquals(listOf("Emma"), s.booksIn("Classics"))

        s.more(R.id.rcvAllBook, "Emma")
        s.tap("Mark as finished")
        // Marking finished makes the built-in Finished collection, listed first, count Emma.
        s.until { s.rows(R.id.rcvCollection, all = true).first() == "Finished / Books you have finished / 1 book" }
        assertTrue(s.stored("Emma")!!.isFinished)
        s.more(R.id.rcvAllBook, "Emma")
        s.tap("Mark as currently reading")
        s.until { !s.stored("Emma")!!.isFinished }

        s.more(R.id.rcvAllBook, "Emma")
        // Removing from the app asks for a confirm; Delete drops both the grid row and the stored
        // row.
        s.tap("Remove from app")
        s.tap("Delete")
        s.until { s.rows(R.id.rcvAllBook) == listOf("Dune") }
        assertEquals(null, s.stored("Emma"))
    }
}
