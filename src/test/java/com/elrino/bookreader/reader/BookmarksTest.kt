/*
 * Checks the reader's page bookmarks using the Reading helper, which starts the app, adds a book
 * and opens it in the reader. tapPage takes fractions of the page's width and height: 0.9 across
 * turns forward and 0.1 turns back. The toolbar checkbox must always reflect whether the current
 * page is marked. Bookmarks must survive repagination when the font size changes.
 */
package com.elrino.bookreader.reader

import android.view.View
import com.example.bookreader.TestBooks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 3: page bookmarks: the toolbar checkbox, the Bookmarks tab (list, jump, delete). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BookmarksTest {
    /**
     * A fresh helper per test, so each test starts from an empty library.
     */
    private val r = Reading()

    @Test
    fun theCheckboxMarksPagesAndTheTabListsJumpsAndDeletes() {
        r.startApp()
        r.add(r.book("epub"))
        r.openFromLibrary()
        val ui = r.reader.binding
        r.tapPage(0.9f, 0.5f)
        ui.cbxBookmarks.performClick() // page 2 marked
        assertTrue(ui.cbxBookmarks.isChecked)
        r.tapPage(0.9f, 0.5f)
        assertFalse(ui.cbxBookmarks.isChecked) // page 3 is not
        r.tapPage(0.1f, 0.5f)
        assertTrue(ui.cbxBookmarks.isChecked)
        // After unchecking and rechecking, the list later holds exactly one "Page 2", not two.
        ui.cbxBookmarks.performClick() // off and on again: one bookmark
        assertFalse(ui.cbxBookmarks.isChecked)
        ui.cbxBookmarks.performClick()
        r.tapPage(0.9f, 0.5f)
        r.tapPage(0.9f, 0.5f)
        ui.btnContents.performClick()
        r.host.run(500)
        // The tab label carries padding spaces, and the tap needs the exact text, spaces included.
        r.host.tap("    Bookmarks    ")
        r.host.run(500)
        val rows = r.shown(ui.frameMore).map { it.text.toString() }
        assertEquals(listOf("Page 2"), rows.filter { it.startsWith("Page") })
        // The row just above a bookmark is its chapter heading, here the first chapter.
        assertEquals(TestBooks.CHAPTERS[0], rows[rows.indexOf("Page 2") - 1])
        r.host.tap("Page 2") // jumps there, the panel closes
        r.host.run(500)
        assertEquals(View.GONE, ui.frameMore.visibility)
        assertEquals(2, r.page())
        assertTrue(ui.cbxBookmarks.isChecked)
        ui.btnContents.performClick()
        r.host.run(500)
        // The trash icon sits in the same row as the bookmark's text, so it is found through the
        // text view's parent.
        r.shown(ui.frameMore).first { it.text == "Page 2" }.let { (it.parent as View).findViewById<View>(com.elrino.bookreader.R.id.imvTrash) }.performClick()
        r.host.run(100)
        // Deletion goes through a confirmation dialog before the list empties.
        r.host.tap("Delete")
        r.host.run(500)
        assertTrue("Nothing here yet" in r.host.visibleText())
        assertFalse("Page 2" in r.host.visibleText())
        assertFalse(ui.cbxBookmarks.isChecked)
    }

    @Test
    fun bookmarksStayWithTheirPagesWhenTheFontGrows() {
        r.startApp()
        r.add(r.book("fb2"))
        r.openFromLibrary()
        val ui = r.reader.binding
        ui.cbxBookmarks.performClick() // page 1
        r.tapPage(0.9f, 0.5f)
        r.tapPage(0.9f, 0.5f)
        ui.cbxBookmarks.performClick() // page 3
        ui.btnFonts.performClick()
        r.host.run(500)
        // Dragging the font slider to its end (fraction 1) grows the text, so the book is
        // paginated again and page numbers shift.
        r.drag(ShadowDialog.getLatestDialog().findViewById(com.elrino.bookreader.R.id.seekbarFontSize), 1f)
        ShadowDialog.getLatestDialog().dismiss()
        r.host.run(300)
        // The current page still shows as marked after repagination, so the page-3 bookmark
        // followed its text.
        assertTrue(ui.cbxBookmarks.isChecked)
        while (r.page() > 1) r.tapPage(0.1f, 0.5f)
        assertTrue(ui.cbxBookmarks.isChecked) // the first page is still marked
    }
}
