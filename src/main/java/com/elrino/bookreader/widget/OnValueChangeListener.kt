package com.elrino.bookreader.widget

/**
 * Interface to listen for changes of the current value.
 */
interface OnValueChangeListener {
    /**
     * Called upon a change of the current value.
     *
     * @param picker The NumberPicker associated with this listener.
     * @param oldVal The previous value.
     * @param newVal The new value.
     */
    fun onValueChange(picker: CustomNumberPicker?, oldVal: String, newVal: String)
}
