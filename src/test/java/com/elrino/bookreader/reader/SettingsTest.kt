/*
 * Exercises the reading settings sheet opened by btnFonts: theme, brightness, page-turn direction,
 * font size and font family. Each setting is checked by its effect: a drawn pixel, the window
 * brightness, which tap turns the page, the page count, or the spacing of the glyphs. The checks
 * are repeated after reopen leaves the reader and opens the book again, so the values must outlive
 * that activity. sheet() returns the latest dialog's decor view, and closeSheet dismisses it.
 */
package com.elrino.bookreader.reader

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.ui.reader.ReaderViewModel
import com.elrino.bookreader.ui.reader.adapter.FontAdapter
import com.elrino.bookreader.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 7: the reading settings sheet; what is set there is kept for the next open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private val r = Reading()

    /**
     * Views are looked up by id in the sheet's dialog window, not in the reader.
     */
    private fun sheet(): View {
        r.reader.binding.btnFonts.performClick()
        r.host.run(500)
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun closeSheet() {
        ShadowDialog.getLatestDialog().dismiss()
        r.host.run(300)
    }

    private fun reopen() {
        r.back()
        r.openFromLibrary()
    }

    @Test
    fun themeBrightnessAndPageDirectionAreKept() {
        r.startApp()
        r.add(r.book("fb2"))
        r.openFromLibrary()
        var s = sheet()
        s.findViewById<View>(R.id.imgThemeBlack).performClick()
        // Later checks expect a window brightness of 0.3 (within 0.02) and, after reopening, a bar
        // progress of 30.
        r.drag(s.findViewById(R.id.seekkBarBrightness), 0.3f)
        s.findViewById<SwitchCompat>(R.id.switchScrolling).apply { assertEquals("Turn pages up and down", text) }.performClick()
        closeSheet()
        // Pixel (1, 1) is near the corner, where the page background shows.
        assertEquals(0xFF121212.toInt(), r.drawPage().first.getPixel(1, 1)) // night
        assertEquals(0.3f, r.reader.window.attributes.screenBrightness, 0.02f)
        // With up-and-down turning, a tap near the bottom middle moves from page 1 to page 2.
        r.tapPage(0.5f, 0.9f) // pages turn up and down now: the bottom goes forward
        assertEquals(2, r.page())

        reopen()
        assertEquals(0xFF121212.toInt(), r.drawPage().first.getPixel(1, 1))
        assertEquals(0.3f, r.reader.window.attributes.screenBrightness, 0.02f)
        s = sheet()
        assertEquals(30, s.findViewById<SeekBar>(R.id.seekkBarBrightness).progress)
        assertTrue(s.findViewById<SwitchCompat>(R.id.switchScrolling).isChecked)
        s.findViewById<View>(R.id.imgThemeWhite).performClick()
        s.findViewById<SwitchCompat>(R.id.switchScrolling).performClick()
        closeSheet()
        assertEquals(0xFFFFFFFF.toInt(), r.drawPage().first.getPixel(1, 1))
        // The book reopened on page 2, and sideways turning is back, so a right-edge tap moves to
        // page 3.
        r.tapPage(0.9f, 0.5f) // sideways again
        assertEquals(3, r.page())
    }

    @Test
    fun fontSizeReflowsThePagesAndMovesBookmarksAndTheFamilyIsKept() {
        r.startApp()
        r.add(r.book("fb2"))
        r.openFromLibrary()
        val ui = r.reader.binding
        r.tapPage(0.9f, 0.5f)
        r.tapPage(0.9f, 0.5f)
        // Two right-edge taps from page 1 land on page 3, which is then marked.
        ui.cbxBookmarks.performClick() // page 3
        val pages = r.pages()
        var s = sheet()
        assertEquals("16", s.findViewById<TextView>(R.id.txtSizeFont).text.toString()) // the reader's own size
        // Dragging to the end of the bar moves the size from 16 to 40.
        r.drag(s.findViewById(R.id.seekbarFontSize), 1f)
        assertEquals("40", s.findViewById<TextView>(R.id.txtSizeFont).text.toString())
        assertTrue(r.pages() > pages)
        assertTrue(r.page() > 3)
        // The page number went past 3 but the box is still checked, so the mark stays with its
        // text.
        assertTrue(ui.cbxBookmarks.isChecked) // the bookmark moved with its text
        // The font picker lists the phone's fonts, which are read in the background.
        r.await { ViewModelProvider(r.reader)[ReaderViewModel::class.java].listFont.value != null } // the phone's fonts are read
        s.findViewById<View>(R.id.cslSelectFont).performClick()
        r.host.run(500)
        val list = org.robolectric.Shadows.shadowOf(r.host.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rcvFont)
        val families = (list.adapter as FontAdapter).listFont.map { it.nameFont } // the phone's named families
        assertEquals("Sans serif", families[0])
        assertTrue(families.containsAll(listOf("serif", "monospace", "cursive")))
        // Scrolling first makes the monospace row a bound, shown view, so tapInPopup can find its
        // text.
        list.scrollToPosition(families.indexOf("monospace"))
        r.host.run(300)
        r.tapInPopup("monospace")
        assertEquals("monospace", s.findViewById<TextView>(R.id.txtFont).text.toString())
        closeSheet()
        val line = r.drawPage().second[1].Xs.toList().zipWithNext { a, b -> b - a }
        assertTrue("$line", line.all { Math.abs(it - line[0]) < 0.01f }) // every letter as wide
        val reflowed = r.pages()

        reopen()
        // The same page count after reopening shows that both the size and the family were applied
        // again.
        assertEquals(reflowed, r.pages())
        s = sheet()
        assertEquals("40", s.findViewById<TextView>(R.id.txtSizeFont).text.toString())
        assertEquals("monospace", s.findViewById<TextView>(R.id.txtFont).text.toString())
    }
}
