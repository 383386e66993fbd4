/*
 * Reports scroll-state changes of a CustomNumberPicker; the companion holds three state codes.
 */
package com.elrino.bookreader.widget

interface OnScrollListener {
    fun onScrollStateChange(view: CustomNumberPicker, scrollState: Int)
    companion object{
        const val SCROLL_STATE_IDLE = 0
        const val SCROLL_STATE_TOUCH_SCROLL = 1
        const val SCROLL_STATE_FLING = 2
    }
}
