/*
 * Room entity for tblSearchHistory, keyed by name, so each name has at most one row.
 */
package com.elrino.bookreader.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tblSearchHistory")
data class SearchHistory(
    @PrimaryKey
    val name: String,
    val time: Long
)
