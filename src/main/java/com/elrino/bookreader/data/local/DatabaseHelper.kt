/*
 * Forwards book, collection, collection-book link and search-history operations to the injected
 * DAO, so callers never touch the DAO directly. Most methods are one-line pass-throughs.
 * Collections 0 and 1 are handled differently: their books come from book-table queries, not from
 * link rows, and they are put first when all collections are listed. Adding a book to a collection
 * also updates that collection's cover, inside a flow that does nothing until it is collected.
 */
package com.elrino.bookreader.data.local

import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionBookCrossRef
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.data.model.SearchHistory
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DatabaseHelper @Inject constructor(
    private val dao: DAO
) {
    suspend fun getAllBook(): List<BookEntity> {
        return dao.getAllBook()
    }

    suspend fun insertBook(bookEntity: BookEntity) {
        dao.insertBook(bookEntity)
    }

    fun insertBookOnMain(bookEntity: BookEntity) {
        dao.insertBookOnMain(bookEntity)
    }

    /**
     * Inserts the books one by one, in list order. The first exception stops the loop and makes
     * the method return false. This method does nothing to undo the books already inserted before
     * that failure, so a false result can still mean some rows were written.
     */
    suspend fun insertBook(listBook: List<BookEntity>): Boolean {
        return try {
            listBook.forEach { dao.insertBook(it) }
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getAllBookWithSearchText(input: String): List<BookEntity> {
        return dao.getAllBookWithSearchText(input)
    }

    suspend fun deleteBook(bookEntity: BookEntity) {
        dao.deleteBook(bookEntity)
    }

    /**
     * Picks the query from the flag: with includeDefault true the result comes from
     * getAllCollection, otherwise from the query that leaves out the default collections.
     */
    suspend fun getAllCollection(includeDefault : Boolean): List<Collection> = coroutineScope {
        return@coroutineScope if (includeDefault) {
            dao.getAllCollection()
        } else {
            dao.getAllCollectionExcludeDefault()
        }
    }

    suspend fun insertCollection(collection: Collection) {
        dao.insertCollection(collection)
    }

    suspend fun updateCollection(collection: Collection) {
        dao.updateCollection(collection)
    }

    suspend fun deleteCollection(collection: Collection) {
        dao.deleteCollection(collection)
    }

    suspend fun insertHistorySearch(history: SearchHistory) {
        dao.insertHistorySearch(history)
    }

    suspend fun deleteHistorySearch(history: SearchHistory) {
        dao.deleteHistorySearch(history)
    }

    suspend fun deleteAllHistorySearch() {
        dao.deleteAllHistorySearch()
    }

    suspend fun getAllHistorySearch() : List<SearchHistory> {
        return dao.getAllHistorySearch()
    }

    /**
     * The two default collections and the other collections are fetched concurrently. The result
     * always has a fixed order: collection 0, then collection 1, then the rest in the order the
     * DAO returns them. If any of the three calls throws, coroutineScope cancels the other two and
     * rethrows.
     */
    suspend fun getAllCollectionWithBooks() : List<CollectionWithBooks>  = coroutineScope {
        val finishCollection = async { getCollectionWithBooks(0) }
        val wantToReadCollection = async { getCollectionWithBooks(1) }
        val otherCollection = async {
            dao.getAllCollectionWithBooksExcludeDefault()
        }
        val result = arrayListOf<CollectionWithBooks>()
        result.add(finishCollection.await())
        result.add(wantToReadCollection.await())
        result.addAll(otherCollection.await())
        return@coroutineScope result
    }

    // Ids 0 and 1 are the default "finished" and "want to read" collections, whose books come from the book table
    suspend fun getCollectionWithBooks(collectionId: Int): CollectionWithBooks = coroutineScope {
       return@coroutineScope when (collectionId) {
            // The collection row and its book list are fetched concurrently, then joined once both
            // have finished.
            0 -> {
                val collection = async { dao.getCollection(0) }
                val books = async { getAllBookFinished() }
                CollectionWithBooks(collection.await(), books.await())
            }

            1 -> {
                val collection = async { dao.getCollection(1) }
                val books = async { getAllBookWantToRead() }
                CollectionWithBooks(collection.await(), books.await())
            }

            else -> dao.getCollectionWithBooks(collectionId)
        }
    }

    /**
     * Cold flow: the insert runs only when the flow is collected, and each collection runs it
     * again. Whatever value the insert returns is emitted.
     */
    suspend fun addBookToCollection(collection: Collection, book: BookEntity): Flow<Long> = flow {
       val result = dao.insertCollectionBookCrossRef(
            CollectionBookCrossRef(
                collectionId = collection.collectionId,
                bookId = book.bookId
            )
        )
        // A non-negative result sets the passed collection's cover to the added book's cover and
        // saves it, so the cover shows the most recently added book. A negative result skips the
        // update but is still emitted.
        if (result >= 0) {
            collection.coverImage = book.cover
            dao.updateCollection(collection)
        }
        emit(result)
    }

    /**
     * The link to delete is identified only by the pair of ids, so callers need no loaded
     * Collection or BookEntity.
     */
    suspend fun removeBookFromCollection(collectionId: Int, bookId: Long) {
        dao.deleteCollectionBookCrossRef(
            CollectionBookCrossRef(
                collectionId = collectionId,
                bookId = bookId
            )
        )
    }

    suspend fun updateBook(book: BookEntity) {
        dao.updateBook(book)
    }


    suspend fun getAllBookFinished(): List<BookEntity> {
        return dao.getAllBookFinished()
    }

    /**
     * Books never started, less those marked finished, which Home and the book list drop from
     * want to read.
     */
    suspend fun getAllBookWantToRead(): List<BookEntity> {
        // The finished check runs in memory on the DAO's result. A book whose isFinished is true
        // is dropped even if the query returned it.
        return dao.getAllBookWantToRead().filter { !it.isFinished }
    }

    suspend fun getAllBookReadingNow(): List<BookEntity> {
        return dao.getAllBookReadingNow()
    }

    suspend fun getBookByPath(path: String?): List<BookEntity> {
        return dao.getBookByPath(path)
    }
}
