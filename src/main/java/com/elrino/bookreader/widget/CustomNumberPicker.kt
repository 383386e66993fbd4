/*
 * Draws a three-row number picker and turns vertical drags into selection changes. The item list
 * is fixed at construction from android:max, with 59 as the default. Touch handling adds up the
 * drag distance and moves the selection one item for each row height passed, and select clamps the
 * index to the list. select and setScrollState notify their listeners only on a real change.
 * onDraw places the selected item in the middle row, with its neighbours in the top and bottom
 * rows.
 */
package com.elrino.bookreader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elrino.bookreader.R

/**
 * Vertical picker of the whole numbers 0..android:max as strings. Dragging moves one item per row
 * height; the selected item is drawn in the middle row, its neighbours above and below.
 */
class CustomNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val items: List<String>
    /**
     * Always a valid position in items: select clamps every new value into 0..size-1.
     */
    private var index = 0
    private var lastY = 0f
    /**
     * Drag distance not yet turned into whole steps; positive means the finger moved up.
     */
    private var dragged = 0f
    private var scrollState = OnScrollListener.SCROLL_STATE_IDLE

    var onValueChangeListener: OnValueChangeListener? = null
    var onScrollListener: OnScrollListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.max))
        // With no android:max attribute the list is "0" through "59", which is 60 items.
        val max = a.getInt(0, 59)
        a.recycle()
        items = (0..max).map { it.toString() }
    }

    /**
     * The selected item. Setting a string that is not an item leaves the selection as it is.
     */
    var value: String
        get() = items[index]
        set(value) {
            val i = items.indexOf(value)
            if (i >= 0) select(i)
        }

    val currentItem: String
        get() = items[index]

    private val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = resources.displayMetrics.scaledDensity * 18
    }
    private val selectedColor = context.getColor(R.color.primaryColor)
    private val otherColor = context.getColor(R.color.grey_D0)

    /**
     * Each row is a third of the view's height. Before layout the height is 0, so 1 is used to
     * avoid dividing by zero.
     */
    private fun rowHeight() = if (height > 0) height / 3f else 1f

    private fun select(i: Int) {
        val old = items[index]
        index = i.coerceIn(0, items.size - 1)
        // Pushing past an end gets clamped back to the same item, so no callback fires. For
        // example, index 0 moved by -2 stays at 0.
        if (old != items[index]) {
            onValueChangeListener?.onValueChange(this, old, items[index])
        }
        invalidate()
    }

    private fun setScrollState(state: Int) {
        if (scrollState != state) {
            scrollState = state
            onScrollListener?.onScrollStateChange(this, state)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                dragged = 0f
                // Touch down begins a new drag: the leftover distance is cleared and the listener
                // is told that touch scrolling started.
                setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
            }

            MotionEvent.ACTION_MOVE -> {
                dragged += lastY - event.y
                lastY = event.y
                // Dragging up by one row shows the next number.
                val steps = (dragged / rowHeight()).toInt()
                if (steps != 0) {
                    // Only whole rows are spent; the remainder carries into later moves. For
                    // example, with 40-pixel rows a 90-pixel upward drag gives 2 steps and leaves
                    // 10.
                    dragged -= steps * rowHeight()
                    select(index + steps)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setScrollState(OnScrollListener.SCROLL_STATE_IDLE)
                // ACTION_CANCEL returns to idle without counting as a click.
                if (event.action == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val row = rowHeight()
        val centerX = width / 2f
        // Baseline of the middle row: its centre moved down by half the text height.
        val baseline = row * 1.5f - (textPaint.descent() + textPaint.ascent()) / 2
        // Draws the rows above, at and below the selection, skipping any neighbour outside the
        // list. At index 0 the top row stays empty.
        for (offset in -1..1) {
            val i = index + offset
            if (i < 0 || i >= items.size) continue
            textPaint.color = if (offset == 0) selectedColor else otherColor
            canvas.drawText(items[i], centerX, baseline + offset * row, textPaint)
        }
    }
}
