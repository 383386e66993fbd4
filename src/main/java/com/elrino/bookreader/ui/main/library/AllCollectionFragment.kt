/*
 * Lists the user's collections, opens a tapped one in the book-list screen and lets the user
 * create a new collection through an input popup. initView sets up the adapter, the click handlers
 * and the data request. The view model's listCollectionWithBooks then reaches observeViewModel,
 * which refreshes the adapter and caches the names used for duplicate checks. Navigation and
 * popups go through the hosting MainActivity.
 */
package com.elrino.bookreader.ui.main.library

import androidx.fragment.app.viewModels
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.databinding.FragmentAllCollectionBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.adapter.ListCollectionAdapter
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllCollectionFragment :
    Hilt_AllCollectionFragment(R.layout.fragment_all_collection) {

    private val allCollectionViewModel: AllCollectionViewModel by viewModels()
    private lateinit var collectionAdapter: ListCollectionAdapter

    /**
     * Casts the base activity on every access, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private val parent: MainActivity get() = baseActivity as MainActivity

    /**
     * Holds the names from the latest emission and stays empty until the first observer callback.
     */
    private var listCollectionName: List<String> = listOf()

    override fun initView() {
        setUpCollectionAdapter()
        setupOnClickListener()
        getData()
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_COLLECTION)
    }

    private fun setUpCollectionAdapter() {
        // The two built-in collections, want-to-read and finished, open read-only, and every other
        // collection is passed as editable.
        collectionAdapter = ListCollectionAdapter(requireContext()) { collection ->
            val isEditable = collection.collectionId != ListCollectionAdapter.BOOK_WANT_TO_READ &&
                collection.collectionId != ListCollectionAdapter.BOOK_FINISHED_READ
            navigate(
                AllCollectionFragmentDirections.actionAllCollectionFragmentToListBookFragment()
                    .apply {
                        detailCollection = collection
                        editable = isEditable
                    }
            )
        }
        collectionAdapter.setImageRatio(0.42F, 1F)
        binding.rcvCollection.adapter = collectionAdapter
    }

    private fun setupOnClickListener() {
        binding.apply {
            imgBack.setOnClickListener {
                onBackPress()
            }

            llAddCollection.setOnClickListener {
                parent.showInputPopup(
                    title = R.string.new_collection,
                    inputHint = R.string.type_some_name,
                    maxLength = 50,
                    prefix = null,
                    disablePositiveButton = true,
                    positiveButton = R.string.save,
                    negativeButton = R.string.cancel,
                    positiveCallback = { textInput ->
                        if (listCollectionName.isNotEmpty()) {
                            // The match is exact and case-sensitive. With an existing "Novel",
                            // typing "Novel" shows a toast, while "novel" is created as a new
                            // collection.
                            val existName = listCollectionName.firstOrNull { it == textInput }
                            if (existName != null) {
                                parent.showToast(R.string.collection_already_exists)
                            } else {
                                allCollectionViewModel.addNewCollection(textInput, requireContext())
                            }
                        }
                    },
                    negativeCallback = {}
                )
            }
        }
    }

    private fun getData() {
        allCollectionViewModel.getAllCollectionWithBooks(requireContext())
    }

    override fun observeViewModel() {
        allCollectionViewModel.listCollectionWithBooks.observe(viewLifecycleOwner) { listCollection ->
            listCollectionName = listCollection.map { it.collection.name }
            // collectionAdapter is lateinit, so setUpCollectionAdapter must have run before the
            // first emission reaches this line.
            collectionAdapter.updateListCollection(listCollection)
        }
    }

}
