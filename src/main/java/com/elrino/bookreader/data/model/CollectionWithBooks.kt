package com.elrino.bookreader.data.model

/**
 * books is var, so the list can be replaced after the collection is built.
 */
data class CollectionWithBooks(
    val collection: Collection,
    var books : List<BookEntity>
)
