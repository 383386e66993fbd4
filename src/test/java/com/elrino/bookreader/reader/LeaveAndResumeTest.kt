package com.elrino.bookreader.reader

import android.widget.EditText
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Duration
import com.elrino.bookreader.data.model.GoalSettings
import com.elrino.bookreader.widget.DoubleCircleProgressBar
import com.example.bookreader.TestBooks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Job 8: Back saves position, progress, page bookmarks, notes and reading time; the book reopens where it was. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LeaveAndResumeTest {
    private val r = Reading()

    @Test
    fun backSavesTheReadingAndReopeningResumesIt() {
        r.prefs.goalSettings = GoalSettings(Duration(minutes = 1), 5)
        r.startApp()
        val book = r.add(r.book("epub"))
        r.openFromLibrary()
        r.tapPage(0.9f, 0.5f)
        r.tapPage(0.9f, 0.5f)
        r.reader.binding.cbxBookmarks.performClick() // page 3 marked
        val chapter = r.view.app.currentTOCElement.text
        r.pressWord(1, 1)
        r.tapInPopup("Note")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edtInput).setText("later")
        r.host.tap("Save")
        Thread.sleep(3_500) // a few seconds of reading (the app counts them by the wall clock)
        val pages = r.pages()
        r.back()

        val saved = r.stored(book)
        assertEquals(3 * 100 / pages, saved.progress)
        assertEquals(listOf(chapter to 3), saved.bookmark.map { it.chapter to it.pageIndex })
        assertTrue(saved.bookInfo.contains("later"))
        assertTrue(r.prefs.readingTimeToday >= 3_500)
        // Home: the book is being read now, and the reading time shows in the rings
        r.tab(R.id.homeFragment)
        r.await { r.host.visibleText().containsAll(listOf("Reading now", TestBooks.TITLE)) }
        assertEquals(minOf(1f, r.prefs.readingTimeToday / 60_000f), r.main.findViewById<DoubleCircleProgressBar>(R.id.doubleCircleProgressBar).outerProgress, 0.001f)

        r.tapShown(TestBooks.TITLE) // reading now: opens where it was left
        r.opened()
        assertEquals(3, r.page())
        assertTrue(r.reader.binding.cbxBookmarks.isChecked)
        assertEquals(listOf("later"), r.view.book.info.bookmarks.map { it.name })
    }
}
