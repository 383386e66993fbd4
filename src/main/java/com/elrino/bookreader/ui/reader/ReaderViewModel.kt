/*
 * Holds reader state. It builds the selectable font list from the fonts preloaded through
 * TTFManager, adds session reading time to the stored daily total, and opens a book file into
 * storage, book and fBook. Fonts reach observers through listFont. Book loading reaches observers
 * through stateLoadBook as Loading, then Success or DataError. Both are posted from background
 * coroutines.
 */
package com.elrino.bookreader.ui.reader

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Font
import com.example.bookreader.app.Storage
import com.example.bookreader.app.TTFManager

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil
import org.json.JSONObject

/**
 * openBook runs on the injected ioDispatcher; storage, book and fBook start null and are filled
 * one by one inside it.
 */
class ReaderViewModel @Inject constructor(private val ioDispatcher: CoroutineContext) :
    BaseViewModel() {
    var storage: Storage? = null
    var book: Storage.Book? = null
    var fBook: Storage.FBook? = null
    var listFont = MutableLiveData<List<Font>>()

    // Load book
    val stateLoadBook = MutableLiveData<Resource<Storage.FBook>>()

    /**
     * Runs on Dispatchers.IO, calling preloadFonts before scanning AndroidFontUtil.ourFontFileMap,
     * since the scan reads that map.
     */
    fun createListFont(context: Context, ttfManager: TTFManager) {
        viewModelScope.launch(Dispatchers.IO) {
            val tempFont = mutableListOf<Font>()
            ttfManager.preloadFonts()
            AndroidFontUtil.ourFontFileMap.keys.forEach { key ->
                // Only the first non-null file of each font name is taken
                for (value in AndroidFontUtil.ourFontFileMap[key]!!) {
                    if (value != null) {
                        try {
                            // If the entry is not a TTCFile the cast throws; the stack trace is
                            // printed and that font name gets no entry.
                            tempFont.add(Font(key, (value as TTFManager.TTCFile).index))
                            break
                        } catch (e: Exception) {
                            e.printStackTrace()
                            break
                        }
                    }
                }
            }
            // Fonts are ordered by index, so indexes 2, 0, 1 become 0, 1, 2.
            tempFont.sortWith { o1, o2 -> o1.index.compareTo(o2.index) }
            val listFontSystem = mutableListOf<Font>()
            val san = context.resources.getString(R.string.san_serif)
            // The sans serif entry with index 0 always comes first, ahead of the sorted fonts,
            // even when a loaded font also has index 0.
            listFontSystem.add(
                Font(
                    san, 0
                )
            )
            listFontSystem.addAll(tempFont)
            // postValue is used because this runs off the main thread.
            listFont.postValue(listFontSystem)
        }
    }

    /**
     * Adds time to the stored daily total; for example, 1200 stored plus 300 gives 1500.
     */
    fun addTimeReadingBook(time: Long) {
        val timeRead = preferenceHelper.readingTimeToday
        preferenceHelper.readingTimeToday = timeRead + time
    }

    fun openBook(context: Context, bookEntity: BookEntity) {
        // Loading is posted before the coroutine is launched, so observers can show progress at
        // once.
        stateLoadBook.postValue(Resource.Loading())
        viewModelScope.launch(ioDispatcher) {
            try {
                val file = File(bookEntity.path)
                // A missing or zero-length file fails at once with the same DataError(-3) used for
                // every failure here.
                if (file.exists() && file.length() > 0) {
                    val data = Uri.fromFile(file)
                    storage = Storage(context)
                    book = storage!!.load(data)
                    // Saved recent info is applied only when bookInfo is not empty; text that is
                    // not valid JSON throws and ends in the catch below.
                    if (bookEntity.bookInfo != "") {
                        book!!.info = Storage.RecentInfo(context, JSONObject(bookEntity.bookInfo))
                    }
                    fBook = storage!!.read(book)
                    if (fBook != null) stateLoadBook.postValue(Resource.Success(fBook!!)) else stateLoadBook.postValue(
                        Resource.DataError(
                            -3
                        )
                    )
                } else {
                    stateLoadBook.postValue(Resource.DataError(-3))
                }
            } catch (exception: Exception) {
                // Any exception while loading, parsing or reading ends in DataError(-3), and
                // fields set before the failure keep their values.
                stateLoadBook.postValue(Resource.DataError(-3))
            }
        }
    }
}
