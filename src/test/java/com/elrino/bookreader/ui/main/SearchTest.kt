/*
 * Robolectric tests of the search screen through MainScreens: typing sets the box text and lets
 * app time pass so suggestions load, submitting sends the keyboard's search action and shows
 * results, and each submitted query is kept in the history stored in the repository. The tests
 * read suggestions and results from the rows laid out on screen, not from the adapters.
 */
package com.elrino.bookreader.ui.main

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.home.HomeFragment
import com.elrino.bookreader.ui.main.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search books by title or author; the search history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val s = MainScreens()
    /**
     * The SearchView's own text field, found by the appcompat id.
     */
    private val box get() = s.main.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)

    private fun type(text: String) {
        box.setText(text)
        // 700 ms of app time lets the suggestion lookup run after the text changes.
        s.host.run(700)
    }

    private fun submit() {
        Thread.sleep(5)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        s.host.run(300)
    }

    /**
     * with(s) brings MainScreens' value() extension into scope inside the repository block.
     */
    private fun history(): List<String> = s.repo { with(s) { getAllHistorySearch().value() } }.map { it.name }

    private fun openSearch() {
        s.book(1, "Moby Dick", "Herman Melville")
        s.book(2, "Emma", "Jane Austen")
        s.book(3, "Persuasion", "Jane Austen")
        s.openHome()
        s.click(R.id.imgSearch)
        assertTrue(s.shown() is SearchFragment)
    }

    @Test
    fun searchByTitleAndByAuthorShowsSuggestionsAndResults() {
        openSearch()
        // The bottom bar hides while search is shown and comes back on Cancel.
        assertFalse(s.main.binding.bottomAppBar.isShown)
        type("moby")
        s.until { s.shownRows(R.id.rvSearch) == listOf("Moby Dick") }
        submit()
        // Submitting "moby" shows one result, phrased in the singular.
        s.until { "Found: 1 result" in s.host.visibleText() }
        assertEquals(listOf("Moby Dick"), s.shownRows(R.id.rvResult))

        // Only the authors match: each of the author's books is suggested under the author's name.
        type("austen")
        s.until { s.shownRows(R.id.rvSearch).size == 2 }
        assertEquals(listOf("Jane Austen", "Jane Austen"), s.shownRows(R.id.rvSearch))
        submit()
        s.until { "Found: 2 results" in s.host.visibleText() }
        assertEquals(listOf("Emma", "Persuasion"), s.shownRows(R.id.rvResult))

        // The database reads % as "anything": books are suggested that have no % to highlight.
        type("%")
        s.until { "Herman Melville" in s.host.visibleText() }

        s.tap("Cancel")
        assertTrue(s.shown() is HomeFragment)
        assertTrue(s.main.binding.bottomAppBar.isShown)
    }

    @Test
    fun historyIsKeptAndDeletedOneByOneOrAll() {
        openSearch()
        listOf("moby" to 1, "austen" to 2, "emma" to 1).forEach { (q, n) ->
            type(q)
            submit()
            // Each query is waited on until its result count shows: moby 1, austen 2, emma 1.
            s.until { s.shownRows(R.id.rvResult).size == n }
        }
        type("")
        // An empty box shows the history newest first; the stored history is compared sorted, as
        // its order is not checked.
        s.until { s.shownRows(R.id.rvSearch) == listOf("emma", "austen", "moby") }
        assertEquals(listOf("austen", "emma", "moby"), history().sorted())

        // Deletes the "austen" entry with the delete icon on its own row.
        val list = s.main.findViewById<RecyclerView>(R.id.rvSearch)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text.toString() == "austen" }
            .findViewById<View>(R.id.ivDelete).performClick()
        s.until { history().sorted() == listOf("emma", "moby") }
        s.until { s.shownRows(R.id.rvSearch) == listOf("emma", "moby") }

        // Emptying the box again and again shows the history each time.
        repeat(2) {
            type("e")
            type("")
            s.until { s.shownRows(R.id.rvSearch) == listOf("emma", "moby") }
        }

        s.tap("Clear all")
        // Clear all empties both the stored history and the suggestion list.
        s.until { history().isEmpty() && s.shownRows(R.id.rvSearch).isEmpty() }
    }
}
