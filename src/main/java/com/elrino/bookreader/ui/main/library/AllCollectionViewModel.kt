/*
 * Loads collections, collections with their books, and locally stored books from dataRepository,
 * then publishes each Success emission to LiveData with postValue; every other Resource state is
 * ignored. Actions such as adding a collection or marking, removing or filing a book write through
 * the repository first. Most of them then call the loaders again so observers get the refreshed
 * lists. Each loader call launches another collecting coroutine in viewModelScope. typeSort must
 * be set before getAllBookLocal runs for it to affect the posted order.
 * preferenceHelper.readedBookInYear is a running count that the finish and unfinish actions raise
 * and lower.
 */
package com.elrino.bookreader.ui.main.library

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AllCollectionViewModel @Inject constructor(
    private val ioDispatcher: CoroutineContext
) : BaseViewModel() {
    var isShowReadingBookAsGrid = false
    val listCollection = MutableLiveData<List<Collection>>()
    val listBook = MutableLiveData<List<BookEntity>>()
    val listCollectionWithBooks = MutableLiveData<List<CollectionWithBooks>>()
    /**
     * Pairs the Long value emitted by addBookToCollection with the target collection; the
     * with-books list is reloaded only when that value is zero or more.
     */
    val resultAddBookToCollection = MutableLiveData<Pair<Long, Collection>>()
    /**
     * Read on each Success emission in getAllBookLocal: 2 sorts by name ascending, 3 by date
     * descending, and any other value by author ascending.
     */
    var typeSort = 1

    fun getAllCollectionWithBooks(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getAllCollectionWithBooks().collect {
                if (it is Resource.Success) {
                    // Default collections are stored by their English names; show them localized
                    it.data!!.forEach { collectionWithBooks ->
                        if (collectionWithBooks.collection.name == "Finished") {
                            // The name is overwritten on the emitted collection object itself,
                            // before the list is posted.
                            collectionWithBooks.collection.name =
                                context.getString(R.string.finished)
                        } else if (collectionWithBooks.collection.name == "Want to read") {
                            collectionWithBooks.collection.name =
                                context.getString(R.string.want_to_read)
                        }
                    }
                    listCollectionWithBooks.postValue(it.data ?: emptyList())
                }
            }
        }
    }

    fun getAllCollection() {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getAllCollection().collect {
                if (it is Resource.Success) {
                    listCollection.postValue(it.data ?: emptyList())
                }
            }
        }
    }

    fun getAllBookLocal() {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getAllBookLocal().collect {
                if (it is Resource.Success) {
                    // For example, with typeSort = 2, books named "B" and "A" are posted as "A",
                    // "B"; with typeSort = 1 they are ordered by author instead.
                    val sortedList = when (typeSort) {
                        2 -> it.data?.sortedBy { book -> book.name }
                        3 -> it.data?.sortedByDescending { book -> book.date }
                        else -> it.data?.sortedBy { book -> book.author }
                    }
                    listBook.postValue(sortedList ?: emptyList())
                }
            }
        }
    }

    fun addNewCollection(collectionName: String, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            val newCollection = Collection(collectionName, "")
            dataRepository.insertCollection(newCollection)
            FirebaseAnalyticsUtils.eventNewCollectionSuccess()
            // Both lists are reloaded because the new collection belongs in the plain list and in
            // the with-books list.
            getAllCollection()
            getAllCollectionWithBooks(context)
        }
    }

    fun addBookToCollection(
        collection: Collection,
        book: BookEntity, context: Context
    ) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.addBookToCollection(
                collection,
                book
            ).collect {
                // Posted before the check, so observers also receive negative results, which skip
                // the reload below.
                resultAddBookToCollection.postValue(Pair(it, collection))
                if (it >= 0) {
                    getAllCollectionWithBooks(context)
                }
            }
        }
    }

    fun markBookFinished(book: BookEntity, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // The counter is raised by one on every call, before the updated book is written.
            preferenceHelper.readedBookInYear = preferenceHelper.readedBookInYear + 1
            val bookUpdate = book.copy(isFinished = true)
            dataRepository.updateBook(bookUpdate)
            getAllBookLocal()
            getAllCollectionWithBooks(context)
        }
    }

    fun removeBook(book: BookEntity, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.deleteBook(book)
            getAllBookLocal()
            getAllCollectionWithBooks(context)
        }
    }

    fun markBookCurrentReading(book: BookEntity, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // The guard keeps the counter at zero or above; at 0 it stays 0 while the book is
            // still marked unfinished.
            if (preferenceHelper.readedBookInYear > 0) {
                preferenceHelper.readedBookInYear = preferenceHelper.readedBookInYear - 1
            }
            val bookUpdate = book.copy(isFinished = false)
            dataRepository.updateBook(bookUpdate)
            getAllBookLocal()
            getAllCollectionWithBooks(context)
        }
    }

    fun insertCollection(collection: Collection, context: Context) {
        // This method and the two below launch without ioDispatcher, so they run on
        // viewModelScope's own dispatcher.
        viewModelScope.launch {
            dataRepository.insertCollection(collection)
            getAllCollectionWithBooks(context)
        }
    }

    fun updateCollection(collection: Collection) {
        viewModelScope.launch {
            // No loader is called here or in deleteCollection, so the LiveData change only if an
            // active repository flow emits again.
            dataRepository.updateCollection(collection)
        }
    }

    fun deleteCollection(collection: Collection) {
        viewModelScope.launch {
            dataRepository.deleteCollection(collection)
        }
    }
}
