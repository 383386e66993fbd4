/*
 * Loads search history and book search results from the repository on the injected context and
 * posts them to LiveData for the UI. getAllHistorySearch collects the history stream, and
 * insertHistorySearch calls it again once the insert returns, while the delete methods start no
 * reload. getListSearchQuery posts to listResultSearch when isDetail is true and to
 * listQuerySearch otherwise.
 */
package com.elrino.bookreader.ui.main.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.SearchHistory
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val ioDispatcher: CoroutineContext
) : BaseViewModel() {

    val listSearchHistory = MutableLiveData<List<SearchHistory>>()
    val listQuerySearch = MutableLiveData<List<BookEntity>>()
    val listResultSearch = MutableLiveData<List<BookEntity>>()

    fun getAllHistorySearch() {
        viewModelScope.launch(ioDispatcher) {
            val listHistorySearch = dataRepository.getAllHistorySearch()
            listHistorySearch.collect { result ->
                if (result is Resource.Success) {
                    // Newest entries come first, and a Success with null data posts an empty list.
                    val newData = result.data?.sortedByDescending { it.time }
                    listSearchHistory.postValue(newData.orEmpty())
                }
            }
        }
    }

    fun insertHistorySearch(history: SearchHistory) {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.insertHistorySearch(history)

            // This runs after the insert call returns, so the reload can include the new entry.
            getAllHistorySearch()
        }
    }

    fun deleteHistorySearch(history: SearchHistory) {
        viewModelScope.launch(ioDispatcher) {
            // No reload follows, so this method does not update listSearchHistory itself.
            dataRepository.deleteHistorySearch(history)
        }
    }

    fun deleteAllHistorySearch() {
        viewModelScope.launch(ioDispatcher) {
            dataRepository.deleteAllHistorySearch()
        }
    }

    fun getListSearchQuery(query: String, isDetail: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            val listBookBySearch = dataRepository.getAllBookWithSearchText(query)
            listBookBySearch.collect { result ->
                if (result is Resource.Success) {
                    if (isDetail) {
                        // Detail mode posts the full list without removing duplicates.
                        listResultSearch.postValue(result.data.orEmpty())
                    } else {
                        // Example: [A by X, A by X, B by X] gives [A, B], whose authors are all X,
                        // so those books are posted. With [A by X, B by Y] the full data is
                        // reduced to one book per author instead.
                        val newListSearchByName = result.data?.distinctBy { it.name }.orEmpty()
                        val listAuthor = newListSearchByName.map { it.author }
                        val firstAuthor = listAuthor.firstOrNull() ?: ""
                        // Single author: show books by name; otherwise one entry per author
                        if (listAuthor.all { it == firstAuthor }) {
                            listQuerySearch.postValue(newListSearchByName)
                        } else {
                            listQuerySearch.postValue(result.data?.distinctBy { it.author }
                                .orEmpty())
                        }
                    }
                }
            }
        }
    }

}
