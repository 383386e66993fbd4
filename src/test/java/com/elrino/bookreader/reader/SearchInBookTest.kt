/*
 * Drives the reader's in-book search the way a person would. Each test starts the app, adds one
 * book to the library, opens it, and submits queries through the search view. It then reads the
 * result counter, the page number and the bookmark box as next, previous, cancel and back are
 * pressed. JUnit builds a new class instance for each test, so each test gets its own Reading. The
 * reader getters cast the front activity, so every step has to come after openFromLibrary.
 */
package com.elrino.bookreader.reader

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.elrino.bookreader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Job 6: search in the book: the result counter, next, previous, clear; empty and unmatched queries. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchInBookTest {
    private val r = Reading()

    /**
     * setQuery with submit false only fills the field. The search itself starts from
     * onEditorAction with IME_ACTION_SEARCH on the inner EditText, as the keyboard's search key
     * would. The 100 ms run gives the reader time to show the result.
     */
    private fun search(text: String) {
        val ui = r.reader.binding
        ui.svSearch.setQuery(text, false)
        ui.svSearch.findViewById<EditText>(R.id.search_src_text).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        r.host.run(100)
    }

    /**
     * A mobi book shows "1 in total of 2" here, while a pdf shows "1 of 2".
     */
    private fun found() = r.reader.binding.txtDescriptionTotal.text.toString()

    @Test
    fun searchesTheTextForwardAndBackAndClears() {
        r.startApp()
        r.add(r.book("mobi"))
        r.openFromLibrary()
        val ui = r.reader.binding
        // Page 1 is marked before searching, so the box's later state shows whether it follows the
        // page a hit moves to.
        ui.cbxBookmarks.performClick() // page 1 marked
        ui.btnSearch.performClick()
        assertEquals(View.VISIBLE, ui.svSearch.visibility)
        // An empty query must give a toast, not a search.
        search("")
        assertEquals("Type something to search for", ShadowToast.getTextOfLatestToast())
        search("Harbour")
        assertEquals(View.VISIBLE, ui.lnPopUpSearch.visibility)
        // The mobi text has two hits for this word, and the first is on page 1, so the reader
        // stays there.
        assertEquals("1 in total of 2", found())
        assertEquals(1, r.page())
        ui.imgNext.performClick()
        assertEquals("2 in total of 2", found())
        val second = r.page()
        assertTrue(second > 1)
        assertFalse(ui.cbxBookmarks.isChecked) // the box follows the page
        ui.imgPrev.performClick()
        assertEquals("1 in total of 2", found())
        assertEquals(1, r.page())
        assertTrue(ui.cbxBookmarks.isChecked)
        // An unmatched query gives a toast and hides the result bar again.
        search("zebra")
        assertEquals("No result", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, ui.lnPopUpSearch.visibility)
        ui.txtCancel.performClick()
        assertEquals(View.GONE, ui.svSearch.visibility)
        assertEquals("", ui.svSearch.query.toString())
        assertNull(r.view.app.textView.findResult)
    }

    @Test
    fun aPdfCountsItsPages() {
        r.startApp()
        r.add(r.book("pdf"))
        r.openFromLibrary()
        val ui = r.reader.binding
        ui.btnSearch.performClick()
        search("harbour")
        assertEquals("1 of 2", found())
        ui.imgNext.performClick()
        assertEquals("2 of 2", found())
        assertEquals(2, r.page())
        // pressBack is used rather than back(), because the reader must stay open: the first back
        // only closes the search.
        r.pressBack() // closes the search first
        assertEquals(View.GONE, ui.svSearch.visibility)
        assertEquals(View.VISIBLE, ui.btnSearch.visibility)
    }
}
