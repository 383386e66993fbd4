/*
 * Defines access to the app's stored books, collections, the links between them, and search
 * history. Reads return a Flow, and most wrap the result in Resource so callers can tell loading,
 * success and error apart. Writes are suspend functions, and a few of them also return a Flow.
 */
package com.elrino.bookreader.data

import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.data.model.SearchHistory
import kotlinx.coroutines.flow.Flow

interface DataRepositorySource {
    suspend fun getAllBookLocal(): Flow<Resource<List<BookEntity>>>
    suspend fun getAllBookReadingNow(): Flow<Resource<List<BookEntity>>>
    suspend fun insertListBook(listBook: List<BookEntity>): Flow<Boolean>
    suspend fun insertBook(bookEntity: BookEntity)
    /**
     * This is the only non-suspending write, so it can be called outside a coroutine.
     */
    fun insertBookOnMain(bookEntity: BookEntity)
    suspend fun updateBook(bookEntity: BookEntity)
    suspend fun deleteBook(bookEntity: BookEntity)
    suspend fun getAllBookWithSearchText(input: String): Flow<Resource<List<BookEntity>>>
    /**
     * Implementations inherit the false default and may not restate it.
     */
    suspend fun getAllCollection(includeDefault: Boolean = false): Flow<Resource<List<Collection>>>
    suspend fun insertCollection(collection: Collection)
    suspend fun updateCollection(collection: Collection)
    suspend fun deleteCollection(collection: Collection)
    suspend fun getAllCollectionWithBooks(): Flow<Resource<List<CollectionWithBooks>>>
    suspend fun getCollectionWithBooks(collectionId: Int): Flow<Resource<CollectionWithBooks>>
    suspend fun addBookToCollection(collection: Collection, book: BookEntity): Flow<Long>
    suspend fun insertHistorySearch(history: SearchHistory)
    suspend fun deleteHistorySearch(history: SearchHistory)
    suspend fun deleteAllHistorySearch()
    suspend fun removeBookFromCollection(collectionId: Int, bookId: Long)
    suspend fun getAllHistorySearch(): Flow<Resource<List<SearchHistory>>>
    /**
     * Takes a nullable path and returns a plain list with no Resource wrapper, so it carries no
     * loading or error state.
     */
    suspend fun getBookByPath(path: String?): Flow<List<BookEntity>>
}
