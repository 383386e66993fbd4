/*
 * Backs the home screen by loading collections, the reading-now books, the want-to-read collection
 * and goal settings from dataRepository and preferenceHelper into LiveData fields that the screen
 * observes. Loaders collect repository flows and publish only Resource.Success results. Actions
 * write to the repository first, then either patch the cached LiveData list or reload it. The
 * formatting and percentage methods read today's reading time and the yearly finished-book count
 * from preferences and compare them with the stored goals.
 */
package com.elrino.bookreader.ui.main.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.data.model.GoalSettings
import com.elrino.bookreader.data.model.toMilliseconds
import com.elrino.bookreader.ui.main.adapter.ListCollectionAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Coroutines launched here mostly run on ioDispatcher, so results are published with postValue
 * rather than by setting the value directly.
 */
class HomeViewModel @Inject constructor(
    private val ioDispatcher: CoroutineContext
) : BaseViewModel() {

    val listCollection = MutableLiveData<List<Collection>>()

    val listBookReadingNow = MutableLiveData<List<BookEntity>>()
    /**
     * Set true before collecting and cleared on the first emission of any Resource state, not only
     * Success.
     */
    var isLoadingBookReadingNow = false
    val bookWantToRead = MutableLiveData<CollectionWithBooks>()

    var isLoadingBookWantToRead = false
    /**
     * Pairs the Long each addBookToCollection emission carries with the target collection, so an
     * observer can tell which collection the result belongs to.
     */
    val resultAddBookToCollection = MutableLiveData<Pair<Long, Collection>>()

    val goalSetting = MutableLiveData<GoalSettings>()


    /**
     * Each Success emission replaces the whole list, and null data becomes an empty list. Other
     * Resource states are ignored, so the previous list stays.
     */
    fun getAllCollection() {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.getAllCollection().collect {
                if (it is Resource.Success) {
                    listCollection.postValue(it.data ?: emptyList())
                }
            }
        }
    }

    /**
     * Reads the stored settings synchronously and posts them, so observers receive them on a later
     * main-thread pass.
     */
    fun getGoalSettings(){
        goalSetting.postValue( preferenceHelper.goalSettings)
    }
    fun saveGoalSettings(goalSettings: GoalSettings){
        preferenceHelper.goalSettings = goalSettings
    }

    fun getAllBookReadingNow() {
        viewModelScope.launch(ioDispatcher) {
            isLoadingBookReadingNow = true
            dataRepository.getAllBookReadingNow().collect {
                isLoadingBookReadingNow = false
                if (it is Resource.Success) {
                    // Sorts all books by date, newest first, then keeps the first ten.
                    listBookReadingNow.postValue(it.data?.sortedByDescending { it.date }?.take(10) ?: emptyList())
                }
            }
        }
    }

    /**
     * Loads the collection with id BOOK_WANT_TO_READ and overwrites its books with the ten newest
     * by date. For example, 15 books become the 10 most recent. The context parameter is not read.
     */
    fun getBooksWantToRead(context: Context) {
        viewModelScope.launch(ioDispatcher) {
            isLoadingBookWantToRead = true
            dataRepository.getCollectionWithBooks(ListCollectionAdapter.BOOK_WANT_TO_READ).collect {
                isLoadingBookWantToRead = false
                if (it is Resource.Success) {
                    val collection = it.data!!
                    collection.books = collection.books.sortedByDescending { book -> book.date }.take(10)
                    bookWantToRead.postValue(collection)
                }
            }
        }
    }


    fun addBookToCollection(
        collection: Collection,
        book: BookEntity
    ) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.addBookToCollection(collection, book).collect {
                resultAddBookToCollection.postValue(Pair(it, collection))
            }
        }
    }

    /**
     * Marks the book finished, adds one to the yearly finished count and persists the book. It
     * then removes the book by bookId from whichever cached list matches collectionId. If that
     * LiveData holds no value yet, nothing is removed.
     */
    fun markBookFinished(book: BookEntity, collectionId: Int) {
        viewModelScope.launch (ioDispatcher){
            book.isFinished = true
            preferenceHelper.readedBookInYear = preferenceHelper.readedBookInYear + 1
            dataRepository.updateBook(book)

            // Any id other than the want-to-read collection's is treated as the reading-now list.
            if (collectionId == ListCollectionAdapter.BOOK_WANT_TO_READ){
                val value = bookWantToRead.value
                if (value != null) {
                    val listBookWantToRead = value.books.toMutableList()
                    listBookWantToRead.removeIf { it.bookId == book.bookId }
                    // A copy is posted so observers receive a new CollectionWithBooks holding the
                    // shortened list.
                    bookWantToRead.postValue(value.copy(books = listBookWantToRead))
                }
            }
            else {
                val value = listBookReadingNow.value
                if (value != null) {
                    val listBookReadNow = value.toMutableList()
                    listBookReadNow.removeIf { it.bookId == book.bookId }
                    listBookReadingNow.postValue(listBookReadNow)
                }
            }
        }
    }

    /**
     * Reloads the collection list after the insert call returns, so the new collection appears
     * through the normal Success path.
     */
    fun addNewCollection(collectionName: String) {
        viewModelScope.launch(ioDispatcher) {
            val newCollection = Collection(name = collectionName)
            dataRepository.insertCollection(newCollection)
            getAllCollection()
        }
    }

    /**
     * Clears the reading state by setting progress to 0 and bookInfo to an empty string, then
     * persists the book. It drops the book from the cached reading-now list and reloads
     * want-to-read, where the book may now show.
     */
    fun removeBookFromReadingNow(book: BookEntity, context: Context) {
        viewModelScope.launch(ioDispatcher) {
            book.progress = 0
            book.bookInfo = ""
            dataRepository.updateBook(book)
            val newList = listBookReadingNow.value?.toMutableList()
            newList?.removeIf { it.bookId == book.bookId }
            listBookReadingNow.postValue(newList ?: emptyList())
            getBooksWantToRead(context)
        }
    }

    fun insertCollection(collection: Collection) {
        viewModelScope.launch {
            dataRepository.insertCollection(collection)
            getAllCollection()
        }
    }

    /**
     * Example: 5,400,000 ms gives hours 1 and minutes 90 % 60 = 30, so the result is "1 <hours> 30
     * <minutes>". 2,700,000 ms gives "45 <minutes>". Leftover seconds are truncated.
     */
    fun getReadingTime(context: Context): String {
        val readingTimeToday = preferenceHelper.readingTimeToday
        var readingTime = ""
        val hours = TimeUnit.MILLISECONDS.toHours(readingTimeToday)
        val minutes = (TimeUnit.MILLISECONDS.toMinutes(readingTimeToday) % TimeUnit.HOURS.toMinutes(1L))
        if (hours > 0){
            readingTime = "$hours ${context.getString(R.string.hours)}"
            readingTime += " $minutes ${context.getString(R.string.minutes)}"
        }
        else {
            readingTime = "$minutes ${context.getString(R.string.minutes)}"
        }
        return readingTime
    }

    /**
     * Example: 30 minutes read against a 60-minute goal gives 0.5. The result is capped at 1.0,
     * and a zero goal gives 0 instead of dividing by zero.
     */
    fun getPercentReadingTime(): Float {
        val readingTimeToday = preferenceHelper.readingTimeToday
        val goalReadingTime = preferenceHelper.goalSettings.readingTime.toMilliseconds()
        if (goalReadingTime != 0L) {
            return min(1.0f * readingTimeToday / goalReadingTime, 1.0f)
        }
        return 0.0f
    }

    fun getReadedBookInYear(context: Context) : String{
        val bookCount = preferenceHelper.readedBookInYear
        var readedBooks = ""
        // Only counts above one use the plural string, so 0 and 1 both use the singular.
        if (bookCount > 1 ){
            readedBooks = "$bookCount ${context.getString(R.string.books)}"
        }
        else {
            readedBooks = "$bookCount ${context.getString(R.string.book)}"
        }
        return readedBooks
    }
    /**
     * Example: 3 books against a target of 12 gives 0.25. The result is capped at 1.0, and a
     * target of 0 returns 0.
     */
    fun getPercentNumberReadBook() : Float {
        val readedBook = preferenceHelper.readedBookInYear
        val target = preferenceHelper.goalSettings.readBook
        if (target != 0){
            return min(1.0f * readedBook / target, 1.0f)
        }
        return 0.0f
    }
}
