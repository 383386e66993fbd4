/*
 * Runs a search screen with two lists: rvSearch shows recent searches or live suggestions while
 * the user types, and rvResult shows the results of a submitted query. Typing is debounced and
 * passed to the view model, while submitting saves the query to history and asks for results.
 * LiveData observers push history, suggestions and results into the two adapters, and the result
 * observer also decides which list is visible. The fragment keeps its own copy of the history so
 * the empty-query state can be redrawn without a reload. Opening the screen hides bottom
 * navigation and banner ads, and destroying its view brings both back.
 */
package com.elrino.bookreader.ui.main.search

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.SearchHistory
import com.elrino.bookreader.databinding.FragmentSearchBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.adapter.ResultSearchAdapter
import com.elrino.bookreader.ui.main.adapter.SearchAdapter
import com.elrino.bookreader.ui.main.listener.OnClickItemHistorySearchListener
import com.elrino.bookreader.ui.main.listener.OnClickItemQuerySearchListener
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(R.layout.fragment_search) {
    lateinit var searchAdapter: SearchAdapter
    private lateinit var resultSearchAdapter: ResultSearchAdapter
    private val searchViewModel: SearchViewModel by viewModels()
    private val parent: MainActivity get() = baseActivity as MainActivity
    /**
     * Fragment-side copy of the history. The history observer replaces it, a row delete removes
     * from it, and Clear all empties it. The empty-query branch copies it into the adapter.
     */
    var listSearchHistory: MutableList<SearchHistory> = mutableListOf()
    /**
     * The pending debounce, kept so the next keystroke can cancel it.
     */
    private var queryTextChangeJob: Job? = null

    override fun initView() {
        setUpView()
        setUpHistoryAdapter()
        setUpSearchResultAdapter()
        setUpSearchView()
        setOnClickListener()
        // Requested after both adapters are built, because the history that comes back is written
        // into searchAdapter.
        searchViewModel.getAllHistorySearch()
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_SEARCH)
        parent.showAdsBanner(false)
    }

    private fun setUpSearchView() {
        val iconClear =
            binding.svSearch.findViewById<View>(R.id.search_close_btn) as ImageView
        // Clearing without submit still fires onQueryTextChange with an empty string, which brings
        // back the history view.
        iconClear.setOnClickListener {
            binding.svSearch.setQuery("", false)
        }
        binding.svSearch.requestFocus()
        binding.svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                parent.hideSoftKeyBoard()
                updateSearchHistory(query)
                // Same view-model call as the typing path, but with the flag set to true. The
                // visible list only switches once listResultSearch delivers.
                searchViewModel.getListSearchQuery(query, true)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Runs on every keystroke before the delay, so an old result list disappears at
                // once even if the debounced work is later cancelled.
                binding.rvSearch.visibility = View.VISIBLE
                binding.rvResult.visibility = View.GONE
                binding.txtNoResult.visibility = View.GONE
                binding.imgNotFound.visibility = View.GONE

                // Debounce typing: only the latest text is handled after the delay
                queryTextChangeJob?.cancel()
                queryTextChangeJob = lifecycleScope.launch {
                    // Typing "a" then "ab" within 500 ms cancels the first job, so only "ab"
                    // reaches the view model.
                    delay(500)
                    parent.runOnUiThread {
                        if (newText.isEmpty()) {
                            binding.txtClearAll.visibility = View.VISIBLE
                            binding.txtRecent.text = resources.getString(R.string.recent)
                            binding.txtRecent.visibility = View.VISIBLE
                            binding.txtRecent.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.grey_6B
                                )
                            )
                            searchAdapter.setType(SearchAdapter.HISTORY_SEARCH)
                            // A copy, since the adapter clears the list it held before.
                            searchAdapter.listHistory = listSearchHistory.toMutableList()
                            searchAdapter.listQuerySearch.clear()
                            searchAdapter.notifyDataSetChanged()
                        } else {
                            binding.txtClearAll.visibility = View.GONE
                            binding.txtRecent.visibility = View.GONE
                            searchViewModel.getListSearchQuery(newText, false)
                            searchAdapter.querySearch = newText
                            searchAdapter.setType(SearchAdapter.QUERY_SEARCH)
                        }
                    }
                }
                return true
            }
        })
    }

    private fun updateSearchHistory(textQuery: String) {
        // The query is stored trimmed, together with the current time in milliseconds.
        val searchHistory = SearchHistory(
            textQuery.trim(),
            System.currentTimeMillis()
        )
        searchViewModel.insertHistorySearch(searchHistory)
    }

    private fun setUpHistoryAdapter() {
        searchAdapter = SearchAdapter(object : OnClickItemHistorySearchListener {
            override fun onClickItem(position: Int, item: SearchHistory) {
                // Submitting here runs onQueryTextSubmit, so picking a history entry saves it to
                // history again and loads its results.
                binding.svSearch.setQuery(item.name, true)
            }

            override fun onClickDelete(position: Int, item: SearchHistory) {
                lifecycleScope.launch(Dispatchers.IO) {
                    searchViewModel.deleteHistorySearch(item)
                }
                // The row is removed from the adapter and the kept history right away, without
                // waiting for the background delete to finish.
                searchAdapter.updateListHistoryAfterRemove(position)
                listSearchHistory.remove(item)
            }
        }, object : OnClickItemQuerySearchListener {
            override fun onClickItem(position: Int, item: BookEntity) {
                // Resubmits whatever text is in the box rather than anything from the clicked
                // book.
                binding.svSearch.setQuery(binding.svSearch.query, true)
            }
        })
        binding.rvSearch.adapter = searchAdapter
    }

    private fun setUpSearchResultAdapter() {
        resultSearchAdapter = ResultSearchAdapter(requireContext()) {
            parent.goToReaderActivity(it)
        }
        binding.rvResult.adapter = resultSearchAdapter
    }

    private fun setOnClickListener() {
        binding.txtCancel.setOnClickListener {
            parent.hideSoftKeyBoard()
            onBackPress()
        }

        binding.txtClearAll.setOnClickListener {
            listSearchHistory.clear()
            // Unlike the empty-query branch, the adapter receives the same list instance, which is
            // already empty.
            searchAdapter.listHistory = listSearchHistory
            searchViewModel.deleteAllHistorySearch()
        }
    }

    override fun observeViewModel() {
        with(searchViewModel) {
            // The adapter and the fragment each get their own copy, so removing a row from one
            // leaves the other intact.
            listSearchHistory.observe(viewLifecycleOwner) {
                searchAdapter.listHistory = it.toMutableList()
                this@SearchFragment.listSearchHistory = it.toMutableList()
            }
            listQuerySearch.observe(viewLifecycleOwner) {
                searchAdapter.listQuerySearch = it.toMutableList()
            }
            listResultSearch.observe(viewLifecycleOwner) {
                // The view switch runs before the adapter gets its data, for empty and non-empty
                // results alike.
                updateViewSubmitSearch(it)
                resultSearchAdapter.listResultSearch = it.toMutableList()
            }
        }
    }

    private fun updateViewSubmitSearch(listResult: List<BookEntity>) {
        binding.rvSearch.visibility = View.GONE
        binding.rvResult.visibility = View.VISIBLE
        // An empty result shows the not-found views and leaves txtRecent as it was.
        if (listResult.isEmpty()) {
            binding.txtNoResult.visibility = View.VISIBLE
            binding.imgNotFound.visibility = View.VISIBLE
        } else {
            // Built as found text + ": " + count + " " + result text. A count of 1 gets no suffix,
            // while a count of 3 gets "s" appended.
            var title =
                resources.getString(R.string.found) + ": " + listResult.size + " " + resources.getString(
                    R.string.result
                )
            if (listResult.size > 1) {
                title += "s"
            }
            binding.txtRecent.text = title
            binding.txtRecent.visibility = View.VISIBLE
            binding.txtRecent.setTextColor(
                ContextCompat.getColor(
                    binding.txtRecent.context,
                    R.color.black
                )
            )
        }
    }

    private fun setUpView() {
        parent.showNavigationBottom(false)
        val searchEditText =
            binding.svSearch.findViewById(R.id.search_src_text) as TextView
        // The size is given in raw pixels from the resolved dimension, so no further scaling is
        // applied.
        searchEditText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimensionPixelSize(R.dimen._12ssp).toFloat()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores what initView hid, but only when the view is destroyed, not when it is merely
        // paused.
        parent.showNavigationBottom(true)
        parent.initAds()
    }
}
