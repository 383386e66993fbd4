package com.elrino.bookreader.data.model

/**
 * Same name with a different time makes an unequal entry.
 */
data class SearchHistory(
    val name: String,
    val time: Long
)
