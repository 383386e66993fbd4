/*
 * Receives the actions a selection popup forwards, including chosen highlight colours.
 */
package com.example.bookreader.app

interface SelectionListener {
    fun onCopy()

    fun onHighLight()

    fun onNote()

    fun onShare()

    fun onTranslate()

    fun onChangeColor(color: Int)

    fun onDeleteHighlight()
}
