/*
 * Seeds three books and one collection through MainScreens, then checks the "all books" list and
 * one collection's list from the Library tab. Rows are compared after the default order and after
 * each sort choice; the all-books list is also checked after switching to list layout. s.until
 * waits, since the lists are read in the background.
 */
package com.elrino.bookreader.ui.main

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.listbook.ListBookFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book list for all books and for one collection, with its sort and its grid/list switch. */
@RunWith(RobolectricTestRunner::class)
class BookListTest {
    private val s = MainScreens()

    @Test
    fun allBooksAndOneCollectionListedInTheChosenOrder() {
        // The dates are chosen so that the date order, the reverse date order and the title order
        // all differ, so each sort can be told apart.
        val moby = s.book(1, "Moby Dick", "Melville", date = 3)
        val zoo = s.book(2, "Zoo", "Adams", date = 1)
        s.book(3, "Dune", "Herbert", date = 2)
        s.collection("Sea and sand", moby, zoo)
        s.openHome()
        s.switchTab(R.id.libraryFragment)

        s.click(R.id.txtSeeAllBook)
        assertTrue(s.shown() is ListBookFragment)
        s.until { s.rows(R.id.rcvListBook).size == 3 }
        assertTrue("All books" in s.host.visibleText())
        // The default order is by ascending date: 1, 2, 3.
        assertEquals(listOf("Zoo", "Dune", "Moby Dick"), s.rows(R.id.rcvListBook))
        s.click(R.id.spinSortBy)
        s.tapInPopup("Title")
        s.until { s.rows(R.id.rcvListBook) == listOf("Dune", "Moby Dick", "Zoo") }
        s.click(R.id.spinSortBy)
        s.tapInPopup("Recent")
        // Recent shows the newest date first: 3, 2, 1.
        s.until { s.rows(R.id.rcvListBook) == listOf("Moby Dick", "Dune", "Zoo") }
        s.click(R.id.imgTypeList)
        val list = s.main.findViewById<RecyclerView>(R.id.rcvListBook)
        assertFalse(list.layoutManager is GridLayoutManager)
        // With all = true each row also gives the author, joined with " / ", in the same order.
        assertEquals(listOf("Moby Dick / Melville", "Dune / Herbert", "Zoo / Adams"), s.rows(R.id.rcvListBook, all = true))
        s.click(R.id.imgBack)

        s.click(R.id.txtSeeAllCollection)
        s.tap("Sea and sand")
        s.until { s.rows(R.id.rcvListBook).size == 2 }
        assertTrue("Sea and sand" in s.host.visibleText())
        // The collection shows only its two books, again by ascending date.
        assertEquals(listOf("Zoo", "Moby Dick"), s.rows(R.id.rcvListBook))
        s.click(R.id.spinSortBy)
        s.tapInPopup("Title")
        s.until { s.rows(R.id.rcvListBook) == listOf("Moby Dick", "Zoo") }
    }
}
