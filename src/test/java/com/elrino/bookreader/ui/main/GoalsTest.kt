/*
 * Robolectric tests drive the reading-goals sheet through MainScreens: they seed today's reading
 * time and the year's book count in preferences, open Home, open the sheet from its settings icon,
 * change the values with taps and a dragged picker, save, then read back the stored GoalSettings
 * and Home's ring and label values. The second test turns the phone while the sheet is open and
 * checks that the recreated sheet still saves.
 */
package com.elrino.bookreader.ui.main

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Duration
import com.elrino.bookreader.data.model.GoalSettings
import com.elrino.bookreader.widget.CustomNumberPicker
import com.elrino.bookreader.widget.DoubleCircleProgressBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Reading goals: the goal sheet saves a daily goal and a yearly book count; Home's rings follow. */
@RunWith(RobolectricTestRunner::class)
class GoalsTest {
    private val s = MainScreens()

    private fun sheet(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Drags the picker up by [rows] rows, as a finger does. */
    private fun drag(picker: CustomNumberPicker, rows: Int) {
        // One row is taken as a third of the picker's height; the finger goes down ten rows low
        // and moves up one row per move, so for 30 rows it ends at -20 rows.
        val row = picker.height / 3f
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) = picker.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        send(MotionEvent.ACTION_DOWN, 10 * row)
        (1..rows).forEach { send(MotionEvent.ACTION_MOVE, (10 - it) * row) }
        send(MotionEvent.ACTION_UP, (10 - rows) * row)
    }

    @Test
    fun goalSheetSavesTheGoalAndHomeRingsShowReadingTimeAgainstIt() {
        s.prefs.readingTimeToday = TimeUnit.MINUTES.toMillis(15)
        s.prefs.readedBookInYear = 3
        s.openHome()
        s.click(R.id.imgReadingActivitySettings)
        // Waits for the picker to be laid out: with a height of 0, every event of drag would sit
        // at y 0 and nothing would scroll.
        s.until { "Reading goals" in s.host.visibleText() && sheet(R.id.npMinutes).height > 0 }
        val books = sheet(R.id.txtNumberBookYear) as TextView
        assertEquals("0", books.text)
        // Minus at 0 keeps the count at 0.
        sheet(R.id.imgMinus).performClick()
        assertEquals("0", books.text)
        repeat(4) { sheet(R.id.imgAdd).performClick() }
        drag(sheet(R.id.npMinutes) as CustomNumberPicker, 30)
        s.tap("Save")

        assertEquals(GoalSettings(Duration(0, 30, 0), 4), s.prefs.goalSettings)
        val rings = s.main.findViewById<DoubleCircleProgressBar>(R.id.doubleCircleProgressBar)
        // The outer ring is today's 15 minutes against the 30-minute goal, 15 / 30 = 0.5; the
        // inner one is 3 books read against 4, 0.75.
        assertEquals(0.5f, rings.outerProgress)
        assertEquals(0.75f, rings.innerProgress)
        assertEquals("15 minutes", s.main.findViewById<TextView>(R.id.txtReadingTime).text)
        assertEquals("3 books", s.main.findViewById<TextView>(R.id.txtReadBook).text)

        // The sheet opens again on the saved goal.
        s.click(R.id.imgReadingActivitySettings)
        s.until { "Reading goals" in s.host.visibleText() }
        assertEquals("30", (sheet(R.id.npMinutes) as CustomNumberPicker).currentItem)
        assertEquals("4", (sheet(R.id.txtNumberBookYear) as TextView).text)
    }

    @Test
    fun theGoalSheetComesBackWhenThePhoneTurnsAndStillSaves() {
        s.openHome()
        s.click(R.id.imgReadingActivitySettings)
        s.until { sheet(R.id.npMinutes).isShown }
        s.host.rotate()
        s.until { sheet(R.id.npMinutes).isShown }
        repeat(2) { sheet(R.id.imgAdd).performClick() }
        s.tap("Save")
        assertEquals(2, s.prefs.goalSettings.readBook)
        s.host.close()
    }
}
