/*
 * Lists book files found on the phone so the user can tick some and upload them, with a delayed
 * text search and a filter by file format. initView wires the views and the search box, then asks
 * the view model for all files. observeViewModel puts each full-list, search or filter result into
 * the adapter's listBook, which is replaced on every result. countCheck, isSearching and
 * isFirstLoad are shared by the click handlers and observers: the count enables the upload button,
 * and the search flag decides which filter list and which refresh call are used. The observers use
 * the adapter that initView creates, so it must exist before any result arrives.
 */
package com.elrino.bookreader.ui.main.upload.local

import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.databinding.FragmentLocalManualUploadBinding
import com.elrino.bookreader.ui.main.upload.UploadBookActivity
import com.elrino.bookreader.ui.main.upload.adapter.BookUploadAdapter
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManualUploadFragment : Hilt_ManualUploadFragment<FragmentLocalManualUploadBinding>(R.layout.fragment_local_manual_upload) {
    /**
     * Scoped to this fragment by viewModels(), so the file lists and filter lists live as long as
     * the fragment does.
     */
    private val viewModel : ManualUploadViewModel by viewModels()
    lateinit var bookUploadAdapter : BookUploadAdapter
    private lateinit var edtSearch : SearchView.SearchAutoComplete
    private lateinit var btnCloseSearch : ImageView
    /**
     * Stays true until the full-file load ends in Success or DataError; while it is true, query
     * changes and Cancel return early instead of searching or resetting filters.
     */
    private var isFirstLoad = true
    private val parent: UploadBookActivity
        get() = baseActivity as UploadBookActivity
    /**
     * Selected-book count kept by adding and subtracting on each tap and select-all change, not by
     * counting the list; setCount uses it to enable upload.
     */
    private var countCheck: Int = 0
    /**
     * Chooses between the search filter list (listFilterSearch) and the normal one (listFilter) in
     * the filter handlers and resetStateFilter.
     */
    private var isSearching = false

    override fun initView() {
        showTutorial()
        // Looks up the SearchView's own close button and text field by their appcompat ids, so
        // they can be disabled and given their own listeners.
        btnCloseSearch = binding.searchView.findViewById(R.id.search_close_btn)
        edtSearch = binding.searchView.findViewById(R.id.search_src_text)
        // The callback reads book.isSelect as the state after the tap. For example, with 3 books
        // and 2 ticked, ticking the third raises countCheck from 2 to 3, all() is then true, and
        // select-all becomes checked.
        bookUploadAdapter = BookUploadAdapter { book ->
            if (book.isSelect) {
                countCheck += 1
                if (bookUploadAdapter.listBook.all { it.isSelect }) {
                    binding.cbxSelectAll.isChecked = true
                    binding.cbxSelectAll.text = getString(R.string.unselect_all)
                }
            } else {
                // Unticking any book means not all are selected, so select-all is always cleared
                // here without checking the rest of the list.
                countCheck -= 1
                binding.cbxSelectAll.isChecked = false
                binding.cbxSelectAll.text = getString(R.string.select_all)
            }
            setCount()
            parent.hideSoftKeyBoard()
        }
        // Search stays disabled until the first Success from liveData turns it on.
        enableSearch(false)
        binding.rcvBookOnThisPhone.adapter = bookUploadAdapter
        // Returning false hides the keyboard but does not consume the touch, so the list can still
        // scroll and take taps.
        binding.rcvBookOnThisPhone.setOnTouchListener { _, _ ->
            parent.hideSoftKeyBoard()
            return@setOnTouchListener false
        }
        binding.layoutHeaderContentUpload.txtUpload.setOnClickListener {
            BookApp.uploadManual(viewModel.listBooks.filter { book -> book.isSelect }, requireContext(),viewModel.dataRepository)
            parent.finish()
        }
        binding.layoutHeaderContentUpload.imgHeaderBack.setOnClickListener {
            onBackPress()
        }
        // Upload starts greyed and not clickable until a book is ticked.
        setStateUpload(false)
        // The result of the full scan arrives through liveData in observeViewModel.
        viewModel.getAllFile(parent)
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_ON_THIS_PHONE)
        binding.txtCancel.setOnClickListener {
            // Clearing the text calls onQueryTextChange, which makes Cancel visible again, so
            // Cancel is hidden further down, after this call.
            binding.searchView.setQuery(null,true)
            viewModel.querySearch = ""
            baseActivity.hideSoftKeyBoard()
            val view = parent.currentFocus
            if (view != null) {
                view.clearFocus()
            }
            binding.txtCancel.gone()
            // Before the first load finishes there is no list or filter state to restore.
            if (isFirstLoad) return@setOnClickListener
            showCount(viewModel.listBooks.isNotEmpty())
            isSearching = false
            setCount()
            // isSearching is false by now, so this reruns the normal filter and shows the saved
            // listFilter choices on the checkboxes.
            resetStateFilter()

        }
        // Clears the query but leaves isSearching as it is. In search mode, resetStateFilter then
        // runs searchFiles with an empty querySearch and all four formats.
        btnCloseSearch.setOnClickListener {
            binding.searchView.setQuery("",true)
            viewModel.querySearch = ""
            binding.txtCancel.gone()
            resetStateFilter()
        }
        // Gaining focus enters search mode only once, so focus changes do not repeat the reset.
        // Losing focus leaves search mode only when the field is empty.
        edtSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!isSearching) {
                    isSearching = true
                    resetStateFilter()
                }
            } else if (edtSearch.text.isEmpty()) {
                isSearching = false
                resetStateFilter()
            }
        }
        // Held outside the listener so each text change can cancel the search that the previous
        // change scheduled.
        var queryTextChangeJob: Job? = null
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                baseActivity.hideSoftKeyBoard()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                binding.txtCancel.visible()
                if (isFirstLoad) return true
                // Debounce typing: only the last change within 500 ms triggers a search
                queryTextChangeJob?.cancel()
                queryTextChangeJob =  lifecycleScope.launch {
                    delay(500)
                    // An empty query starts no search, so deleting the text keeps the current list
                    // until Cancel or the close button resets it.
                    if (newText != null && newText.isNotEmpty()) {
                        // The shown list is emptied before the search starts, so stale rows
                        // disappear while it runs.
                        bookUploadAdapter.listBook = arrayListOf()
                        viewModel.querySearch = newText
                        viewModel.searchFiles()
                    }
                }
                return true
            }

        })
        // Returning true makes the root consume touches that reach it, only to hide the keyboard.
        binding.root.setOnTouchListener { _, _ ->
            parent.hideSoftKeyBoard()
            return@setOnTouchListener true
        }
        binding.layoutHeaderContentUpload.txtUpload.setOnClickListener {
            // Sends only books whose isSelect is true, taken from viewModel.listBooks rather than
            // from the adapter's current list.
            if (countCheck > 0) {
                BookApp.uploadManual(viewModel.listBooks.filter { book -> book.isSelect }, requireContext(),viewModel.dataRepository)
                parent.finish()
            }
        }
        // A CheckBox changes isChecked before its click listener runs, so isChecked is the new
        // state. Only rows now in the adapter change, and the count moves once per row that flips:
        // with 5 rows shown and 2 ticked, checking adds 3.
        binding.cbxSelectAll.setOnClickListener { view ->
            if (binding.cbxSelectAll.isChecked) {
                (view as CheckBox).text = getString(R.string.unselect_all)
                val data = bookUploadAdapter.listBook
                data.forEach { book ->
                    if (!book.isSelect) {
                        book.isSelect = true
                        countCheck += 1
                    }
                }
                bookUploadAdapter.listBook = data
            } else {
                (view as CheckBox).text = getString(R.string.select_all)
                val data = bookUploadAdapter.listBook
                data.forEach { book ->
                    if (book.isSelect) {
                        book.isSelect = false
                        countCheck -= 1
                    }
                }
                bookUploadAdapter.listBook = data
            }
            setCount()
        }
    }

    /**
     * The isEmpty guard is needed because all() is true for an empty list. Without it, a search
     * with no results would show select-all as checked.
     */
    private fun checkSelectAll() {
        val data = bookUploadAdapter.listBook
        if (data.isEmpty().not() && data.all { it.isSelect }) {
            binding.cbxSelectAll.isChecked = true
            binding.cbxSelectAll.text = getString(R.string.unselect_all)
        } else {
            binding.cbxSelectAll.isChecked = false
            binding.cbxSelectAll.text = getString(R.string.select_all)
        }
    }

    /**
     * Turns the query field and its close button on or off together.
     */
    private fun enableSearch(enable: Boolean){
        btnCloseSearch.isEnabled = enable
        edtSearch.isEnabled = enable
    }

    private fun showCount(isShow: Boolean) {
        if (isShow) binding.groupTotal.visible() else binding.groupTotal.gone()
    }
    private fun showLoading(isShow: Boolean) {
        if (isShow) binding.groupLoading.visible() else binding.groupLoading.gone()
    }

    private fun showNoData(isShow: Boolean) {
        if (isShow) binding.groupNoFileFound.visible() else binding.groupNoFileFound.gone()
    }

    /**
     * Two-step tutorial shown while the preference flag is set. The flag is cleared only by Done,
     * so leaving on the first step shows it again next time.
     */
    private fun showTutorial() {
        if (viewModel.preferenceHelper.isShowTutorialManualUpload.not()) return
        binding.imgTutorial.visible()
        binding.groupTutorial1.visible()
        binding.imgNext.setOnClickListener {
            binding.groupTutorial1.gone()
            binding.groupTutorial2.visible()
        }
        binding.btnDone.setOnClickListener {
            binding.imgTutorial.gone()
            binding.groupTutorial2.gone()
            viewModel.preferenceHelper.isShowTutorialManualUpload = false
        }
    }

    /**
     * Sets clickability and text colour together, so the button looks white when it can be used
     * and grey when it cannot.
     */
    private fun setStateUpload(isEnable: Boolean) {
        with(binding.layoutHeaderContentUpload.txtUpload) {
            isClickable = isEnable
            setTextColor(ResourcesCompat.getColor(resources, if (isEnable) R.color.white else R.color.grey_D0, null ))
        }
    }

    /**
     * In search mode it shows how many results the adapter holds; otherwise it shows countCheck.
     * The upload button state is refreshed in both cases.
     */
    private fun setCount(isSearch: Boolean = false) {
        setStateUpload(countCheck > 0)
        if (isSearch) {
            binding.txtTotal.text = getString(R.string.found)+":"
            binding.txtCount.text = "${bookUploadAdapter.listBook.size} " + getString(R.string.results)
        } else {
            binding.txtTotal.text = getString(R.string.selected)+":"
            binding.txtCount.text = countCheck.toString()
        }
    }

    /**
     * Observers use this fragment as lifecycle owner, so they are removed when it is destroyed.
     */
    override fun observeViewModel() {
        viewModel.liveData.observe(this){ event ->
            when(event){
                is Resource.Loading ->{
                    // Any new load sets isFirstLoad again, which pauses searching and Cancel
                    // handling until the load ends.
                    isFirstLoad = true
                    showLoading(true)
                    showCount(false)
                }
                is Resource.Success ->{
                    isFirstLoad = false
                    enableSearch(true)
                    showLoading(false)
                    // A null payload is treated as an empty list, which shows the no-files view.
                    val data = event.data ?: arrayListOf()
                    showNoData(data.isEmpty())
                    bookUploadAdapter.listBook = data
                    showCount(data.isNotEmpty())
                    setCount()
                    // Filter checkboxes get listeners only after a successful full load; each
                    // later Success sets them again, replacing the earlier ones.
                    setEventSelect()
                }
                is Resource.DataError -> {
                    isFirstLoad = false
                    showLoading(false)
                    showCount(false)
                }
            }
        }

        // The pair's first value is checked for being above zero. For example, (3, 5) goes back
        // and posts "3/5" to the app-wide upload callback; (0, 5) shows the status dialog with 0
        // and an empty message instead.
        viewModel.liveDataInsert.observe(this){
            if (it.first > 0) {
                onBackPress()
                BookApp.liveDataCallbackUpload.postValue("${it.first}/${it.second}")
            } else {
                parent.showDialogStatusUpload(parent, 0, "")
            }
        }

        viewModel.liveDataSearch.observe(this) { event ->
            when (event) {
                is Resource.Loading -> {
                    showLoading(true)
                    showCount(false)
                }
                is Resource.Success -> {
                    showLoading(false)
                    val data = event.data ?: arrayListOf()
                    showNoData(data.isEmpty())
                    showCount(data.isNotEmpty())
                    bookUploadAdapter.listBook = data
                    // The result list is new, so the select-all box is recomputed from it instead
                    // of kept from the last list.
                    checkSelectAll()
                    setCount(true)
                }
                is Resource.DataError -> {
                    showLoading(false)
                    showCount(false)
                }
            }
        }

        viewModel.liveDataFilter.observe(this) { event ->
            when (event) {
                is Resource.Loading -> {
                    showLoading(true)
                }
                is Resource.Success -> {
                    showLoading(false)
                    val data = event.data ?: arrayListOf()
                    showNoData(data.isEmpty())
                    bookUploadAdapter.listBook = data
                    checkSelectAll()
                    // Shows "found" and the result count while searching, and the selected count
                    // otherwise.
                    setCount(isSearching)
                }
                is Resource.DataError -> {
                    showLoading(false)
                }
            }
        }
    }

    /**
     * Checked boxes get white text and unchecked ones grey, so the colour has to be reset whenever
     * isChecked is set in code.
     */
    private fun setStateTextSelect(checkBox: CheckBox) {
        checkBox.setTextColor(
            ResourcesCompat.getColor(
                resources, if (checkBox.isChecked) R.color.white else R.color.manatee_98, null
            )
        )
    }

    /**
     * The pdf, epub, mobi and fb2 boxes share one pattern. Ticking adds the format string and
     * unticking removes it, in listFilterSearch while searching and in listFilter otherwise, and
     * then the matching filter call runs again.
     */
    private fun setEventSelect() {
        binding.layoutFilter.cbxPdf.setOnClickListener {
            val isChecked = binding.layoutFilter.cbxPdf.isChecked
            setStateTextSelect(it as CheckBox)
            if (isChecked) {
                if (isSearching) {
                    viewModel.listFilterSearch.add("pdf")
                } else {
                    viewModel.listFilter.add("pdf")
                }
            } else {
                if (isSearching) {
                    viewModel.listFilterSearch.remove("pdf")
                } else {
                    viewModel.listFilter.remove("pdf")
                }
            }
            if (isSearching) {
                viewModel.filterListFileSearch()
            } else {
                viewModel.filterListFile()
            }
        }
        binding.layoutFilter.cbxEpub.setOnClickListener {
            val isChecked = binding.layoutFilter.cbxEpub.isChecked
            setStateTextSelect(it as CheckBox)
            if (isChecked) {
                if (isSearching) {
                    viewModel.listFilterSearch.add("epub")
                } else {
                    viewModel.listFilter.add("epub")
                }
            } else {
                if (isSearching) {
                    viewModel.listFilterSearch.remove("epub")
                } else {
                    viewModel.listFilter.remove("epub")
                }
            }
            if (isSearching) {
                viewModel.filterListFileSearch()
            } else {
                viewModel.filterListFile()
            }
        }
        binding.layoutFilter.cbxMobi.setOnClickListener {
            val isChecked = binding.layoutFilter.cbxMobi.isChecked
            setStateTextSelect(it as CheckBox)
            if (isChecked) {
                if (isSearching) {
                    viewModel.listFilterSearch.add("mobi")
                } else {
                    viewModel.listFilter.add("mobi")
                }
            } else {
                if (isSearching) {
                    viewModel.listFilterSearch.remove("mobi")
                } else {
                    viewModel.listFilter.remove("mobi")
                }
            }
            if (isSearching) {
                viewModel.filterListFileSearch()
            } else {
                viewModel.filterListFile()
            }
        }
        binding.layoutFilter.cbxFb2.setOnClickListener {
            val isChecked = binding.layoutFilter.cbxFb2.isChecked
            setStateTextSelect(it as CheckBox)
            if (isChecked) {
                if (isSearching) {
                    viewModel.listFilterSearch.add("fb2")
                } else {
                    viewModel.listFilter.add("fb2")
                }
            } else {
                if (isSearching) {
                    viewModel.listFilterSearch.remove("fb2")
                } else {
                    viewModel.listFilter.remove("fb2")
                }
            }
            if (isSearching) {
                viewModel.filterListFileSearch()
            } else {
                viewModel.filterListFile()
            }
        }
    }

    /**
     * In normal mode, listFilter is kept and copied back onto the checkboxes, so format choices
     * made before a search return afterwards. In search mode, the search filters are reset to all
     * four formats and searchFiles runs again, so search filter choices do not carry over.
     */
    private fun resetStateFilter() {
        if (!isSearching) {
            viewModel.filterListFile()
            binding.layoutFilter.cbxEpub.isChecked = viewModel.listFilter.contains("epub")
            binding.layoutFilter.cbxPdf.isChecked = viewModel.listFilter.contains("pdf")
            binding.layoutFilter.cbxMobi.isChecked = viewModel.listFilter.contains("mobi")
            binding.layoutFilter.cbxFb2.isChecked =viewModel.listFilter.contains("fb2")
            setStateTextSelect(binding.layoutFilter.cbxEpub)
            setStateTextSelect(binding.layoutFilter.cbxPdf)
            setStateTextSelect(binding.layoutFilter.cbxMobi)
            setStateTextSelect(binding.layoutFilter.cbxFb2)
        }else {
            viewModel.listFilterSearch = mutableListOf("pdf","epub","mobi","fb2")
            viewModel.searchFiles()
            binding.layoutFilter.cbxEpub.isChecked = true
            binding.layoutFilter.cbxPdf.isChecked = true
            binding.layoutFilter.cbxMobi.isChecked = true
            binding.layoutFilter.cbxFb2.isChecked = true
            setStateTextSelect(binding.layoutFilter.cbxEpub)
            setStateTextSelect(binding.layoutFilter.cbxPdf)
            setStateTextSelect(binding.layoutFilter.cbxMobi)
            setStateTextSelect(binding.layoutFilter.cbxFb2)
        }
    }
}
