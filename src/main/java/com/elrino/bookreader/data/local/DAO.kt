/*
 * Room data-access interface for books, search history, collections and the links between
 * collections and books. Suspend methods are called from coroutines, while insertBookOnMain blocks
 * its caller. Collections 0 and 1 are the seeded defaults, and the ExcludeDefault queries filter
 * them out with collectionId > 1.
 */
package com.elrino.bookreader.data.local

import androidx.annotation.NonNull
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionBookCrossRef
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.data.model.SearchHistory

@Dao
interface DAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(bookEntity: BookEntity)

    /**
     * Not suspend, so the write runs on whatever thread calls it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookOnMain(bookEntity: BookEntity)

    @Query("SELECT * FROM tblBook WHERE isFinished = 1")
    suspend fun getAllBookFinished(): List<BookEntity>

    @Query("SELECT * FROM tblBook")
    suspend fun getAllBook(): MutableList<BookEntity>

    @Delete
    suspend fun deleteBook(bookEntity: BookEntity)

    @Update
    suspend fun updateBook(bookEntity: BookEntity)

    /**
     * Substring match on name or author. For example, input "tol" matches author "Tolstoy",
     * because SQLite LIKE ignores ASCII case. A % or _ in the input acts as a wildcard.
     */
    @Query("SELECT * FROM tblBook WHERE name LIKE '%' || :input || '%' OR  " +
            "author LIKE '%' || :input || '%'")
    suspend fun getAllBookWithSearchText(input: String): List<BookEntity>

    /**
     * Books that have been started but are not marked finished.
     */
    @Query("SELECT * FROM tblBook WHERE isFinished = 0 AND Progress > 0")
    suspend fun getAllBookReadingNow(): List<BookEntity>

    /**
     * Selects by zero progress alone.
     */
    @Query("SELECT * FROM tblBook WHERE Progress = 0")
    suspend fun getAllBookWantToRead(): List<BookEntity>

    /**
     * A null path binds SQL NULL, which matches no row under "=".
     */
    @Query("SELECT * FROM tblBook WHERE path = :path")
    suspend fun getBookByPath(path: String?): List<BookEntity>

    // region History Search
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistorySearch(history: SearchHistory)

    @Query("SELECT * FROM tblSearchHistory")
    suspend fun getAllHistorySearch(): List<SearchHistory>

    @Delete
    suspend fun deleteHistorySearch(history: SearchHistory)

    /**
     * Removes every history row in one statement.
     */
    @Query("DELETE FROM tblSearchHistory")
    suspend fun deleteAllHistorySearch()
    // endregion

    // region Collection
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollection(collection: Collection)

    @NonNull
    @Query("SELECT * FROM tblCollection")
    suspend fun getAllCollection(): List<Collection>

    @NonNull
    @Query("SELECT * FROM tblCollection WHERE collectionId > 1")
    suspend fun getAllCollectionExcludeDefault(): List<Collection>

    /**
     * Transaction makes the collection row and its related books load in one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM tblCollection WHERE collectionId = :collectionId")
    suspend fun getCollectionWithBooks(collectionId: Int): CollectionWithBooks

    @Transaction
    @Query("SELECT * FROM tblCollection WHERE collectionId > 1")
    suspend fun getAllCollectionWithBooksExcludeDefault(): List<CollectionWithBooks>

    @Update
    suspend fun updateCollection(collection: Collection)

    @Query("SELECT * FROM tblCollection WHERE collectionId = :collectionId")
    suspend fun getCollection(collectionId: Int): Collection

    /**
     * Returns the rowid of the inserted row, and re-adding an existing link replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollectionBookCrossRef(collectionBookCrossRef: CollectionBookCrossRef): Long

    @Delete
    suspend fun deleteCollection(collection: Collection)

    @Delete
    suspend fun deleteCollectionBookCrossRef(collectionBookCrossRef: CollectionBookCrossRef)
    // endregion
}
