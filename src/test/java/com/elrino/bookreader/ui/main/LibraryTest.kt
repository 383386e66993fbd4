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
        assertEquals(
            listOf("Finished / Books you have finished / 1 book", "Want to read / Books you want to read / 2 books",
                "Sci-fi / Your own collection / 1 book"),
            s.rows(R.id.rcvCollection, all = true)
        )
        assertEquals(listOf("Emma", "Dune", "Moby Dick"), s.rows(R.id.rcvAllBook))

        s.click(R.id.spinSortBy)
        s.tapInPopup("Title")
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
}
