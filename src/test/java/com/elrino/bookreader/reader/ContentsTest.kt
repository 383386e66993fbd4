/*
 * Checks the reader's table of contents with a two-level fb2 written for the test. The book's
 * parts hold chapters, so the panel can show an open and a closed branch. The tests open the panel
 * from the toolbar and tap entries through the Reading helper. They then check which entries are
 * shown, where the reader lands, and that the bookmark box follows the new page.
 */
package com.elrino.bookreader.reader

import android.view.View
import com.example.bookreader.TestBooks
import org.geometerplus.fbreader.bookmodel.TOCTree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 4: the Contents tab: chapters listed, the current one's branch open, a tap jumps there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContentsTest {
    /**
     * A fresh helper per test, so each test starts from an empty library.
     */
    private val r = Reading()

    /** An fb2 in two parts, with chapters inside them. */
    private fun parts(): File = File(r.download, "parts.fb2").apply {
        // Each title is wrapped in a paragraph, as fb2 section titles require.
        fun section(title: String, body: String) = "<section><title><p>$title</p></title>$body</section>"
        // Chapter n's body is TestBooks' paragraphs for n, each in its own paragraph element.
        fun chapter(n: Int) = section("Chapter $n", TestBooks.paragraphs(n).joinToString("") { "<p>$it</p>" })
        // The structure is Part One (Chapter 1, Chapter 2) and Part Two (Chapter 3).
        writeText("""<?xml version="1.0" encoding="UTF-8"?>
<FictionBook xmlns="http://www.gribuser.ru/xml/fictionbook/2.0"><description><title-info>
<book-title>Parts</book-title></title-info></description><body>""" +
            section("Part One", chapter(1) + chapter(2)) + section("Part Two", chapter(3)) + "</body></FictionBook>")
    }

    @Test
    fun theContentsListChaptersAndJump() {
        r.startApp()
        r.add(parts())
        r.openFromLibrary(title = "Parts")
        val ui = r.reader.binding
        // Pages are turned until the reader's current contents entry is Chapter 2, so the panel
        // opens with that branch current.
        while (r.view.app.currentTOCElement.text != "Chapter 2") r.tapPage(0.9f, 0.5f)
        ui.cbxBookmarks.performClick() // this page marked
        ui.btnContents.performClick()
        r.host.run(500)
        val shown = r.host.visibleText()
        assertTrue(shown.containsAll(listOf("Part One", "Chapter 1", "Chapter 2", "Part Two")))
        // Part One is open because it holds the current chapter; Part Two stays closed, hiding
        // Chapter 3.
        assertFalse("Chapter 3" in shown) // its part is closed
        r.pressBack() // Back closes the panel first
        assertEquals(View.GONE, ui.frameMore.visibility)
        ui.btnContents.performClick()
        r.host.run(500)
        // The first touch opens Part Two's branch; only then is Chapter 3 shown and touchable.
        r.touchShown("Part Two")
        r.touchShown("Chapter 3")
        assertEquals(View.GONE, ui.frameMore.visibility)
        assertEquals("Chapter 3", r.view.app.currentTOCElement.text)
        assertTrue(r.page() > 1)
        // The page reached in Chapter 3 was never marked, so the box is unchecked.
        assertFalse(ui.cbxBookmarks.isChecked) // the box follows the page
        ui.cbxBookmarks.performClick()
        assertTrue(ui.cbxBookmarks.isChecked)
    }

    @Test
    fun anEntryThatPointsNowhereIsListedToo() {
        r.startApp()
        r.add(parts())
        r.openFromLibrary(title = "Parts")
        // The entry is added to the loaded model after the book opened, and the panel is still
        // expected to list it.
        TOCTree(r.view.app.Model.TOCTree, "Notes", -1) // no reference
        r.reader.binding.btnContents.performClick()
        r.host.run(500)
        assertTrue("Notes" in r.host.visibleText())
    }
}
