package com.elrino.bookreader.reader

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 2: page turns, the page counter and pages left, the page slider; full screen on and off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PageTurnTest {
    private val r = Reading()

    @Test
    fun pagesTurnAndTheCounterAndSliderFollow() {
        r.startApp()
        r.add(r.book("fb2"))
        r.openFromLibrary()
        val bar = r.reader.binding
        val total = r.pages()
        r.tapPage(0.5f, 0.9f)
        assertEquals(View.VISIBLE, bar.rlPage.visibility)
        assertEquals(listOf("1 / $total", "${total - 1} pages left"), r.counter())
        r.tapPage(0.9f, 0.5f) // the right third: next page
        assertEquals(2, r.page())
        assertEquals(listOf("2 / $total", "${total - 2} pages left"), r.counter())
        assertEquals(1, bar.sbPage.progress)
        r.tapPage(0.1f, 0.5f) // the left third: back
        assertEquals(listOf("1 / $total", "${total - 1} pages left"), r.counter())
        // the slider dragged to its end: the last page
        val s = bar.sbPage
        val t = SystemClock.uptimeMillis()
        for ((a, x) in listOf(MotionEvent.ACTION_DOWN to s.width / 2f, MotionEvent.ACTION_MOVE to s.width - 1f, MotionEvent.ACTION_UP to s.width - 1f))
            s.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, x, s.height / 2f, 0))
        r.host.run(100)
        assertEquals(total, r.page())
        assertEquals(listOf("$total / $total", "0 pages left"), r.counter())
        r.tapPage(0.5f, 0.9f) // the bar goes again
        assertEquals(View.GONE, bar.rlPage.visibility)
        r.tapPage(0.1f, 0.5f)
        r.host.rotate() // the phone turned: the same book at the same page, and it still turns
        r.host.run(500)
        assertEquals(total - 1, r.page())
        r.tapPage(0.9f, 0.5f)
        assertEquals(total, r.page())
    }

    @Test
    fun fullScreenOnAndOff() {
        r.startApp()
        r.add(r.book("epub"))
        r.openFromLibrary()
        val bar = r.reader.binding
        r.tapPage(0.5f, 0.9f)
        r.tapPage(0.5f, 0.4f) // the middle: full screen
        r.host.run(1000)
        assertEquals(View.GONE, bar.toolbar.visibility)
        assertEquals(View.GONE, bar.rlPage.visibility)
        assertTrue(r.view.isInFullscreenMode)
        assertTrue(r.reader.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        r.tapPage(0.9f, 0.5f) // pages still turn
        assertEquals(2, r.page())
        r.tapPage(0.5f, 0.4f) // and back
        r.host.run(1000)
        assertEquals(View.VISIBLE, bar.toolbar.visibility)
        assertFalse(r.view.isInFullscreenMode)
        assertEquals("2 / ${r.pages()}", r.counter()[0])
    }
}
