/*
 * Extension helpers that format timestamps as day-month-year strings and parse them back, compare
 * calendars by day or by year, and build SpannableStrings that style only an appended suffix.
 */
package com.elrino.bookreader.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

fun Long.convertToStringDate() : String {
    return SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(this)
}

fun String.convertToDate() : Date {
    // Both date functions share one pattern and the default locale and time zone, so a string from
    // convertToStringDate parses back to the same second.
    return SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(this) ?: Date()
}

fun Calendar.isSameDay(other: Calendar) : Boolean {
    // Day of year alone repeats every year, so the year must match too.
    return this.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR) &&
            this.get(Calendar.YEAR) == other.get(Calendar.YEAR)
}

fun Calendar.isSameYear(other: Calendar) : Boolean {
    return this.get(Calendar.YEAR) == other.get(Calendar.YEAR)
}

fun String.setSpanBold( textBold: String) : SpannableString {
    val contentStr = "$this$textBold"
    val spanText = SpannableString(contentStr)
    // The span runs from the receiver's length to the end, so "Total: ".setSpanBold("12") bolds
    // only indices 7 to 9, the suffix.
    spanText.setSpan(StyleSpan(Typeface.BOLD), this.length, contentStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spanText
}

fun String.setSpanUnderline( underlineText: String) : SpannableString {
    val contentStr = "$this$underlineText"
    val spanText = SpannableString(contentStr)
    spanText.setSpan(UnderlineSpan(),  this.length, contentStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spanText
}

fun String.setSpanWithColor(colorText: String, color : Int) : SpannableString {
    val contentStr = "$this$colorText"
    val spanText = SpannableString(contentStr)
    spanText.setSpan(ForegroundColorSpan(color),  this.length,contentStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spanText
}
