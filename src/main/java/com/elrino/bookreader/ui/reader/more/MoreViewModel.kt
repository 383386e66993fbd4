/*
 * Reads the bookmark list from an FBReaderView on the IO dispatcher. The result is published to
 * observers as a Resource through LiveData.
 */
package com.elrino.bookreader.ui.reader.more

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.example.bookreader.app.Storage
import com.example.bookreader.widgets.FBReaderView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreViewModel @Inject constructor() : BaseViewModel() {
    private val liveDataNote = MutableLiveData<Resource<List<Storage.Bookmark>>>()
    val dataNote: MutableLiveData<Resource<List<Storage.Bookmark>>> get() = liveDataNote

    fun getListNote(readerView: FBReaderView) {
        viewModelScope.launch(Dispatchers.IO) {
            val data: Resource<List<Storage.Bookmark>> = try {
                // A null bookmark list becomes an empty Success rather than an error.
                Resource.Success(readerView.book.info.bookmarks ?: emptyList())
            } catch (e: Exception) {
                // Any exception while reading the book is reported as DataError with code -3.
                Resource.DataError(-3)
            }
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            liveDataNote.postValue(data)
        }
    }
}
