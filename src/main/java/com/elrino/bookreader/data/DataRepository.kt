/*
 * Wraps calls to the local database helper so coroutine callers never run them on their own
 * thread. Reads are cold flows: the helper runs on the injected dispatcher and the flow emits
 * once, usually as Resource.Success. Writes run inside withContext and hand back the helper's
 * result directly. Only the two collection-with-books queries emit Loading first and turn an
 * exception into DataError(-3).
 */
package com.elrino.bookreader.data

import com.elrino.bookreader.data.local.DatabaseHelper
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.data.model.SearchHistory
import com.elrino.bookreader.data.remote.RemoteDataHelper
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class DataRepository @Inject constructor(
        private val databaseHelper: DatabaseHelper,
    private val remoteDataHelper: RemoteDataHelper,
        private val ioDispatcher: CoroutineContext
) : DataRepositorySource {
    /**
     * flowOn moves the database call onto ioDispatcher. Because the flow is cold, nothing is
     * queried until a collector starts, and each new collection queries again.
     */
    override suspend fun getAllBookLocal(): Flow<Resource<List<BookEntity>>> = flow {
        emit(Resource.Success(databaseHelper.getAllBook()))
    }.flowOn(ioDispatcher)

    override suspend fun getAllBookReadingNow(): Flow<Resource<List<BookEntity>>> = flow {
        emit(Resource.Success(databaseHelper.getAllBookReadingNow()))
    }.flowOn(ioDispatcher)

    /**
     * Emits the helper's Boolean result once, unwrapped, so a caller cannot tell loading or error
     * states apart from this flow.
     */
    override suspend fun insertListBook(listBook: List<BookEntity>): Flow<Boolean> = flow {
        emit(databaseHelper.insertBook(listBook))
    }.flowOn(ioDispatcher)

    /**
     * withContext suspends the caller until the write finishes and returns the helper's value as
     * this method's result.
     */
    override suspend fun insertBook(bookEntity: BookEntity) = withContext(ioDispatcher) {
        databaseHelper.insertBook(bookEntity)
    }

    /**
     * This method does not suspend and does not switch dispatcher, so the helper runs on whichever
     * thread calls it.
     */
    override fun insertBookOnMain(bookEntity: BookEntity) {
        databaseHelper.insertBookOnMain(bookEntity)
    }

    override suspend fun updateBook(bookEntity: BookEntity) = withContext(ioDispatcher) {
        databaseHelper.updateBook(bookEntity)
    }

    override suspend fun deleteBook(bookEntity: BookEntity) = withContext(ioDispatcher) {
        databaseHelper.deleteBook(bookEntity)
    }

    /**
     * The input is forwarded unchanged. There is no try/catch, so a failing query reaches the
     * collector as an exception rather than as a DataError.
     */
    override suspend fun getAllBookWithSearchText(input: String): Flow<Resource<List<BookEntity>>> = flow {
        emit(Resource.Success(databaseHelper.getAllBookWithSearchText(input)))
    }.flowOn(ioDispatcher)

    override suspend fun getAllCollection(includeDefault: Boolean): Flow<Resource<List<Collection>>> = flow {
        emit(Resource.Success(databaseHelper.getAllCollection(includeDefault)))
    }.flowOn(ioDispatcher)

    override suspend fun insertCollection(collection: Collection) = withContext(ioDispatcher) {
        databaseHelper.insertCollection(collection)
    }

    override suspend fun updateCollection(collection: Collection) = withContext(ioDispatcher) {
        databaseHelper.updateCollection(collection)
    }

    override suspend fun deleteCollection(collection: Collection) = withContext(ioDispatcher) {
        databaseHelper.deleteCollection(collection)
    }

    /**
     * This flow runs on Dispatchers.IO directly instead of the injected ioDispatcher, so replacing
     * ioDispatcher does not change where this query runs.
     */
    override suspend fun getAllCollectionWithBooks(): Flow<Resource<List<CollectionWithBooks>>> =
        flow {
            // Loading goes out before the query, so a collector sees two emissions: Loading, then
            // either Success or DataError(-3).
            emit(Resource.Loading())
            try {
                val list = databaseHelper.getAllCollectionWithBooks()
                emit(Resource.Success(list))
            } catch (e: Exception) {
                emit(Resource.DataError(-3))
            }
        }.flowOn(Dispatchers.IO)


    override suspend fun getCollectionWithBooks(collectionId: Int): Flow<Resource<CollectionWithBooks>> =
        flow {
            emit(Resource.Loading())
            try {
                val collectionWithBooks = databaseHelper.getCollectionWithBooks(collectionId)
                emit(Resource.Success(collectionWithBooks))
            } catch (e: Exception) {
                emit(Resource.DataError(-3))
            }
        }.flowOn(ioDispatcher)

    /**
     * Only the helper call that builds the returned flow runs on ioDispatcher. Collecting that
     * flow happens in the collector's context unless the helper's flow shifts itself.
     */
    override suspend fun addBookToCollection(
        collection: Collection,
        book: BookEntity
    ): Flow<Long> = withContext(ioDispatcher) {
        databaseHelper.addBookToCollection(collection, book)
    }

    override suspend fun insertHistorySearch(history: SearchHistory) = withContext(ioDispatcher) {
        databaseHelper.insertHistorySearch(history)
    }

    override suspend fun deleteHistorySearch(history: SearchHistory) = withContext(ioDispatcher) {
        databaseHelper.deleteHistorySearch(history)
    }

    override suspend fun deleteAllHistorySearch() = withContext(ioDispatcher) {
        databaseHelper.deleteAllHistorySearch()
    }

    override suspend fun removeBookFromCollection(collectionId: Int, bookId: Long) = withContext(ioDispatcher) {
        databaseHelper.removeBookFromCollection(collectionId, bookId)
    }

    override suspend fun getAllHistorySearch(): Flow<Resource<List<SearchHistory>>> = flow {
        emit(Resource.Success(databaseHelper.getAllHistorySearch()))
    }.flowOn(ioDispatcher)

    /**
     * The path may be null and is passed through as is. The list is emitted raw, not wrapped in
     * Resource.
     */
    override suspend fun getBookByPath(path: String?): Flow<List<BookEntity>> = flow {
        emit(databaseHelper.getBookByPath(path))
    }.flowOn(ioDispatcher)
}
