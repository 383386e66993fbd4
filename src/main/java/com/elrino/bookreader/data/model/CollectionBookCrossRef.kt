package com.elrino.bookreader.data.model

/**
 * Pairs one collection id with one book id; note the Int versus Long types.
 */
data class CollectionBookCrossRef(
    val collectionId: Int,
    val bookId: Long
)
