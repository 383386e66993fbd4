/*
 * Holds the library screens' book list and collection list as LiveData. It loads them from the
 * data repository in viewModelScope on the injected IO context and posts the results back. Edits
 * (mark finished, mark reading, remove, delete) first save through the repository and then change
 * a copy of the current listBook value, without reloading. Every loader posts to the same
 * listBook, so the load that posts last decides what is shown. Adding a book to a collection and
 * renaming a collection report back through their own LiveData fields.
 */
package com.elrino.bookreader.ui.main.listbook

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.ui.main.adapter.ListCollectionAdapter
import com.elrino.bookreader.utils.FileUtils
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListBookViewModel @Inject constructor(
    private val ioDispatcher: CoroutineContext,
) : BaseViewModel() {
    /**
     * Every loader writes here, and the edit methods read its current value, so an edit's local
     * update is skipped while this is still null.
     */
    val listBook = MutableLiveData<List<BookEntity>>()
    val listCollection = MutableLiveData<List<Collection>>()
    /**
     * Gets the collection when the add succeeded, or null when the repository returns a negative
     * result.
     */
    val resultAddBookToCollection = MutableLiveData<Collection?>()
    /**
     * Gets the new name when the update went ahead, or an empty string when another collection
     * already uses that name.
     */
    val resultUpdateCollection = MutableLiveData<String?>()

    var isShowReadingBookAsGrid = true

    /**
     * typeSort picks the order: 2 sorts by name, 3 by date with the newest first, and any other
     * value sorts by author.
     */
    fun getAllBookLocal(typeSort: Int, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            // The repository's flow emits the library once, so each call sorts and posts it once.
            dataRepository.getAllBookLocal().collect { resource ->
                if (resource is Resource.Success) {
                    // A resource that is not Success is ignored, so listBook keeps its old value.
                    // An empty library is shown as a one-item list holding the sample book from
                    // FileUtils.readFileDataSample.
                    if (resource.data!!.isEmpty()) {
                        listBook.postValue(listOf(FileUtils.readFileDataSample(context)))
                    } else {
                        when (typeSort) {
                            2 -> {
                                listBook.postValue(resource.data.sortedBy { it.name })
                            }
                            3 -> {
                                listBook.postValue(resource.data.sortedByDescending { it.date })
                            }
                            else -> {
                                listBook.postValue(resource.data.sortedBy { it.author })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null data becomes an empty list here, so unlike getAllBookLocal no sample book is put in its
     * place.
     */
    fun getBookReadingNow() {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getAllBookReadingNow().collect { resource ->
                if (resource is Resource.Success) {
                    val list = resource.data ?: emptyList()
                    listBook.postValue(list.sortedBy { it.author })
                }
            }
        }
    }

    /**
     * A successful result with null data clears listCollection to an empty list.
     */
    fun getAllCollection() {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getAllCollection().collect { resource ->
                if (resource is Resource.Success) {
                    listCollection.postValue(resource.data ?: emptyList())
                }
            }
        }
    }

    /**
     * An empty collection gets the sample book assigned to its books field before posting, so this
     * view never receives an empty list; the books are sorted by author.
     */
    fun getCollectionWithBooks(collectionId: Int, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getCollectionWithBooks(collectionId).collect { resource ->
                if (resource is Resource.Success) {
                    val collection = resource.data!!
                    if (collection.books.isEmpty()) {
                        collection.books = listOf(FileUtils.readFileDataSample(context))
                    }
                    listBook.postValue(collection.books.sortedBy { it.author })
                }
            }
        }
    }

    /**
     * Inserts a collection whose second field is empty, then reloads listCollection so the new
     * entry appears once getAllCollection posts.
     */
    fun addNewCollection(collectionName: String) {
        viewModelScope.launch(ioDispatcher) {
            val collection = Collection(collectionName, "")
            dataRepository.insertCollection(collection)
            getAllCollection()
        }
    }

    /**
     * Each value the repository emits is forwarded; a negative value is treated as failure.
     */
    fun addBookToCollection(collection: Collection, book: BookEntity) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.addBookToCollection(collection, book).collect { result ->
                resultAddBookToCollection.postValue(if (result < 0) null else collection)
            }
        }
    }

    /**
     * Raises the yearly count in preferenceHelper by one on every call, even for a book already
     * finished. When isAllBook is true, the updated copy replaces the entry with the same bookId
     * and stays visible; when false, the book is dropped from the shown list.
     */
    fun markBookFinished(book: BookEntity, isAllBook: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val bookUpdate = book.copy(isFinished = true)
            preferenceHelper.readedBookInYear = preferenceHelper.readedBookInYear + 1
            dataRepository.updateBook(bookUpdate)
            if (isAllBook) {
                val listCurrent = listBook.value ?: return@launch
                val indexOfList = listCurrent.indexOfFirst { it.bookId == book.bookId }
                val newList = listCurrent.toMutableList()
                newList[indexOfList] = bookUpdate
                listBook.postValue(newList)
            } else {
                val newList = listBook.value?.toMutableList() ?: return@launch
                // remove uses equality, so this works only when the passed book equals an element
                // of the list.
                newList.remove(book)
                listBook.postValue(newList)
            }
        }
    }

    /**
     * Mirrors markBookFinished, except the yearly count is lowered by one and is never taken below
     * zero.
     */
    fun markBookCurrentReading(book: BookEntity, isAllBook: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val bookUpdate = book.copy(isFinished = false)
            if (preferenceHelper.readedBookInYear > 0) {
                preferenceHelper.readedBookInYear = preferenceHelper.readedBookInYear - 1
            }
            dataRepository.updateBook(bookUpdate)
            if (isAllBook) {
                val listCurrent = listBook.value ?: return@launch
                val indexOfList = listCurrent.indexOfFirst { it.bookId == book.bookId }
                val newList = listCurrent.toMutableList()
                newList[indexOfList] = bookUpdate
                listBook.postValue(newList)
            } else {
                val newList = listBook.value?.toMutableList() ?: return@launch
                newList.remove(book)
                listBook.postValue(newList)
            }
        }
    }

    fun removeBookFromCollection(collectionId: Int, book: BookEntity) {
        // Both reset branches change book in place through apply, so the caller's object also
        // loses its progress, bookmarks and info.
        viewModelScope.launch(ioDispatcher) {
            // -1 (reading now) and BOOK_FINISHED_READ reset the book's reading state; any other id
            // removes the book from that collection.
            when (collectionId) {
                -1 -> {// reset reading state only
                    book.apply {
                        this.progress = 0
                        this.isFinished = false
                        this.bookInfo = ""
                        this.bookmark = arrayListOf()
                    }
                    dataRepository.updateBook(book)
                }
                ListCollectionAdapter.BOOK_FINISHED_READ -> {// reset reading state and lower the yearly read count
                    val wasFinished = book.isFinished
                    book.apply {
                        this.progress = 0
                        this.isFinished = false
                        this.bookInfo = ""
                        this.bookmark = arrayListOf()
                    }
                    dataRepository.updateBook(book)
                    // Only a finished book was counted, and the count never goes below zero.
                    if (wasFinished && preferenceHelper.readedBookInYear > 0) {
                        preferenceHelper.readedBookInYear = preferenceHelper.readedBookInYear - 1
                    }
                }
                else -> {
                    // Only the book's link to this collection is removed; the book record itself
                    // stays.
                    dataRepository.removeBookFromCollection(collectionId, book.bookId)
                }
            }

            // In every branch the book then leaves the shown list, matched by bookId rather than
            // by equality.
            val list = listBook.value?.toMutableList() ?: return@launch
            list.removeIf { it.bookId == book.bookId }
            listBook.postValue(list)
        }
    }

    /**
     * Deletes the stored book first, then removes it from the shown list by equality.
     */
    fun deleteBook(book: BookEntity) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.deleteBook(book)
            val list = listBook.value?.toMutableList() ?: return@launch
            list.remove(book)
            listBook.postValue(list)
        }
    }

    /**
     * Looks for a collection with the same name. If none exists, it saves the update and posts the
     * name; otherwise it posts an empty string. The repository read runs on Dispatchers.Default,
     * and each Success emission triggers its own check and post.
     */
    fun updateCollection(collection: Collection) {
        viewModelScope.launch(ioDispatcher) {
            withContext(Dispatchers.Default) {
                dataRepository.getAllCollection().collect { resource ->
                    if (resource is Resource.Success) {
                        val sameNameCollection =
                            resource.data!!.find { it.name == collection.name }
                        if (sameNameCollection == null) {
                            dataRepository.updateCollection(collection)
                            resultUpdateCollection.postValue(collection.name)
                        } else {
                            resultUpdateCollection.postValue("")
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends instead of launching, so the caller picks the scope and can act once the delete is
     * done; no LiveData is refreshed here.
     */
    suspend fun deleteCollection(collection: Collection) {
        dataRepository.deleteCollection(collection)
    }
}
