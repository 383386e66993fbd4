/*
 * Join row linking a collection to a book; each pair is stored once.
 */
package com.elrino.bookreader.data.model

import androidx.room.Entity

@Entity(primaryKeys = ["collectionId", "bookId"])
data class CollectionBookCrossRef(
    val collectionId: Int,
    val bookId: Long
)
