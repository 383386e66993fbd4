/*
 * Callbacks for changes to reader settings: brightness, scroll direction, font, font size and
 * theme.
 */
package com.elrino.bookreader.ui.main.listener

interface SettingBookReaderListener {
    fun changeBrightnessListener(brightness: Int)

    /**
     * Takes no value, like its partner stopTrackingChangeFont.
     */
    fun startTrackingChangeFont()

    fun stopTrackingChangeFont()

    fun changeScrollOrientationListener(horizontal: Boolean)

    fun changeFontListener(font: String)

    fun changeFontSizeListener(fontSize: Int)

    /**
     * Theme and font arrive as strings, while brightness and size arrive as ints.
     */
    fun changeThemeListener(theme: String)
}
