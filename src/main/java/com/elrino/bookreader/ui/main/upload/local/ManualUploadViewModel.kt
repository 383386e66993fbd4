/*
 * Collects book lists from FileUtils.scanAllBookFile, keeps the latest one in listBooks, and lets
 * the UI filter, search and store selected books. getAllFile has to run first: the filter, search
 * and upload methods all read listBooks, which stays empty until a scan result arrives. Each
 * result is posted as Loading and then Success on its own LiveData.
 */
package com.elrino.bookreader.ui.main.upload.local

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.utils.FileUtils
import com.example.bookreader.app.Storage
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class ManualUploadViewModel @Inject constructor(private val ioDispatcher: CoroutineContext) :
  BaseViewModel() {
  val liveData = MutableLiveData<Resource<List<BookEntity>>>()
  /**
   * Holds (inserted, selected) counts, e.g. 2 to 3 when one of three selected books was already
   * stored.
   */
  val liveDataInsert = MutableLiveData<Pair<Int, Int>>()
  var listBooks: List<BookEntity> = mutableListOf()
  val liveDataSearch = MutableLiveData<Resource<List<BookEntity>>>()
  val liveDataFilter = MutableLiveData<Resource<List<BookEntity>>>()
  val listFilter = mutableListOf("pdf", "epub", "mobi", "fb2")
  /**
   * Extensions and query here are set by the caller before searchFiles or filterListFileSearch
   * runs.
   */
  var listFilterSearch = mutableListOf<String>()
  var querySearch = ""
  fun getAllFile(context: Context) {
    liveData.postValue(Resource.Loading(null))
    viewModelScope.launch(ioDispatcher) {
      FileUtils.scanAllBookFile(context).collect {
        liveData.postValue(Resource.Success(it))
        // Each emission replaces listBooks, so later filters see only the newest scan.
        listBooks = it.toMutableList()
      }
    }
  }

  fun uploadFile() {
    viewModelScope.launch(ioDispatcher) {
      var countUpload = 0
      val selectedBooks = listBooks.filter { it.isSelect }
      // Books are handled one after another, and the count rises only when the lookup by path
      // finds no stored row.
      selectedBooks.forEach { data ->
        dataRepository.getBookByPath(data.path).collect {
          // Only insert books that are not stored yet
          if (it.isEmpty()) {
            dataRepository.insertBook(data)
            countUpload++
          }
        }
      }
      liveDataInsert.postValue(countUpload to selectedBooks.size)
    }
  }

  fun searchFiles() {
    liveDataSearch.postValue(Resource.Loading())
    // An empty query filters by extension only; otherwise the name must also contain the query,
    // ignoring case, e.g. "war" matches "War and Peace".
    val list = if (querySearch.isEmpty()) {
      listBooks.filter {
        Storage.getExt(File(it.path)) in listFilterSearch
      }
    } else listBooks.filter { book ->
      book.let {
        Storage.getExt(File(it.path)) in listFilterSearch
      } && book.name.lowercase().contains(querySearch.lowercase())
    }
    liveDataSearch.postValue(Resource.Success(list))
  }

  fun filterListFile() {
    liveDataFilter.postValue(Resource.Loading())
    // Uses the fixed listFilter, so the search settings have no effect here.
    val list = listBooks.filter {
      Storage.getExt(File(it.path)) in listFilter
    }
    liveDataFilter.postValue(Resource.Success(list))

  }

  fun filterListFileSearch() {
    // Same matching as searchFiles with a query, but the result goes to liveDataFilter.
    liveDataFilter.postValue(Resource.Loading())
    val list = listBooks.filter { book ->
      book.let {
        Storage.getExt(File(it.path)) in listFilterSearch
      } && book.name.lowercase().contains(querySearch.lowercase())
    }
    liveDataFilter.postValue(Resource.Success(list))

  }
}
