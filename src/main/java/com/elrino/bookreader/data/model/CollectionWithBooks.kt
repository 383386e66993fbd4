/*
 * Room query result joining a collection to its books via CollectionBookCrossRef rows.
 */
package com.elrino.bookreader.data.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CollectionWithBooks(
    @Embedded val collection: Collection,
    @Relation(
        parentColumn = "collectionId",
        entityColumn = "bookId",
        associateBy = Junction(CollectionBookCrossRef::class)
    )
    var books : List<BookEntity>
)
