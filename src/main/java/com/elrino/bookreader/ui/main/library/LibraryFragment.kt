/*
 * Runs the library screen, which shows a list of collections and a list of all local books, both
 * fed by AllCollectionViewModel LiveData. initView builds the adapters, the sort spinner and the
 * click listeners, then calls getData; observeViewModel pushes each loaded list into its adapter
 * and toggles the empty-state group. Per-book actions open an ItemMoreDialog bottom sheet, and
 * most actions that change a book set MainActivity's isUpdateListBook flag, which onResume checks
 * before reloading. The grid/list choice lives in the view model's isShowReadingBookAsGrid and has
 * to stay in step with the adapter's item orientation and the RecyclerView's layout manager.
 */
package com.elrino.bookreader.ui.main.library

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.databinding.FragmentLibraryBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.adapter.BookAdapter
import com.elrino.bookreader.ui.main.adapter.ListCollectionAdapter
import com.elrino.bookreader.ui.main.listbook.ItemMoreDialog
import com.elrino.bookreader.ui.main.listener.OnClickItemBookListener
import com.elrino.bookreader.ui.main.listener.OnClickItemMoreDialogListener
import com.elrino.bookreader.utils.DialogUtils
import com.elrino.bookreader.utils.FileUtils
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LibraryFragment : Hilt_LibraryFragment(R.layout.fragment_library) {
    /**
     * Both adapters are assigned in initView's setUp calls, and the observer callbacks use them,
     * so those callbacks must not fire before initView has run.
     */
    private lateinit var collectionAdapter: ListCollectionAdapter
    private lateinit var bookAdapter: BookAdapter

    private val allCollectionViewModel: AllCollectionViewModel by viewModels()

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * MainActivity.
     */
    val parent get() = baseActivity as MainActivity

    override fun initView() {
        setUpCollectionAdapter()
        setUpBookAdapter()
        setupSortedBook()
        setupOnClickListener()
        getData()
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_LIBRARY)
        // LiveData replays its last value to a new observer, so a leftover result would show a
        // stale snackbar or toast again. Nulling it makes the observer's result?.run skip it.
        if (allCollectionViewModel.resultAddBookToCollection.value != null){
            allCollectionViewModel.resultAddBookToCollection.value = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen reloads only when a book action elsewhere has raised the flag. The flag is
        // not cleared here.
        if (parent.isUpdateListBook) {
            getData()
        }
    }

    private fun setUpCollectionAdapter() {
        collectionAdapter = ListCollectionAdapter(requireContext()) { collection ->
            // Collections with id 0 and 1 are not editable
            val editable = collection.collectionId != ListCollectionAdapter.BOOK_WANT_TO_READ &&
                collection.collectionId != ListCollectionAdapter.BOOK_FINISHED_READ
            // The two reserved collections open with editable = false. Every other collection
            // opens editable.
            navigate(LibraryFragmentDirections.actionLibraryFragmentToListBookFragment()
                .apply {
                    setDetailCollection(collection)
                    setEditable(editable)
                })
        }.apply {
            setImageRatio(0.58f, 1.0f)
        }

        binding.rcvCollection.adapter = collectionAdapter
    }

    /**
     * Both calls only request loading. The lists arrive later through listCollectionWithBooks and
     * listBook in observeViewModel.
     */
    fun getData() {
        allCollectionViewModel.getAllCollectionWithBooks(requireContext())
        allCollectionViewModel.getAllBookLocal()
    }

    private fun showItemMoreBottomSheet(book: BookEntity) {
        ItemMoreDialog(
            isDeleteFromApp = true,
            isFinished = book.isFinished,
            canRemove = true,
            listCollection = allCollectionViewModel.listCollection,
            object : OnClickItemMoreDialogListener {
                override fun getAllCollection() {
                    allCollectionViewModel.getAllCollection()
                }

                // Raising the flag makes the next onResume reload both lists.
                override fun onMarkAsFinish() {
                    allCollectionViewModel.markBookFinished(book, requireContext())
                    parent.isUpdateListBook = true
                }

                override fun onAddToCollection(collection: Collection) {
                    allCollectionViewModel.addBookToCollection(
                        collection,
                        book,
                        requireContext()
                    )
                    parent.isUpdateListBook = true
                }

                // Creating a collection does not touch the book, so the update flag is left alone
                // here.
                override fun onAddNewCollection(collectionName: String) {
                    allCollectionViewModel.addNewCollection(collectionName, requireContext())
                }

                override fun onRemoveFromCollection() {
                    // The book is removed, and the flag raised, only from the positive button.
                    // Cancel leaves everything unchanged.
                    DialogUtils.showConfirmDialog(
                        requireContext(),
                        title = getString(R.string.remove_book),
                        content = getString(R.string.confirm_to_remove_book),
                        negative = getString(R.string.cancel),
                        positive = getString(R.string.delete),
                        onClickPositive = {
                            allCollectionViewModel.removeBook(book, requireContext())
                            parent.isUpdateListBook = true
                        })
                }

                override fun onMarkCurrentReading() {
                    allCollectionViewModel.markBookCurrentReading(book, requireContext())
                    parent.isUpdateListBook = true
                }

                override fun onShareBook() {
                    FirebaseAnalyticsUtils.eventShareBook()
                    // Sharing uses the book's stored file path. No data is changed, so no reload
                    // is flagged.
                    FileUtils.shareFile(requireContext(), book.path)
                }
            }).show(childFragmentManager, null)
    }

    private fun setUpBookAdapter() {
        bookAdapter = BookAdapter(
            object : OnClickItemBookListener {
                override fun onClick(position: Int, item: BookEntity) {
                    parent.goToReaderActivity(item)
                }

                override fun onMoreClick(position: Int, book: BookEntity) {
                    showItemMoreBottomSheet(book)
                }

            })
        // ITEM_VERTICAL with ratio 0.44 x 1.27 is the grid style that changeTypeRecyclerViewBook
        // restores in its else branch.
        bookAdapter.orientationItem = BookAdapter.ITEM_VERTICAL
        bookAdapter.setImageRatio(0.44f, 1.27f)
        binding.rcvAllBook.adapter = bookAdapter
        // Starting with the flag true means the first tap on imgGrid takes the list branch of
        // changeTypeRecyclerViewBook.
        allCollectionViewModel.isShowReadingBookAsGrid = true
    }

    private fun setupOnClickListener() {
        binding.apply {
            imgGrid.setOnClickListener {
                changeTypeRecyclerViewBook()
            }
            txtSeeAllCollection.setOnClickListener {
                navigate(R.id.action_libraryFragment_to_allCollectionFragment)
            }
            txtSeeAllBook.setOnClickListener {
                val direction = LibraryFragmentDirections.actionLibraryFragmentToListBookFragment()
                navigate(direction)
            }
            imgSearch.setOnClickListener {
               navigate(R.id.action_libraryFragment_to_searchFragment)
            }
        }
    }

    private fun setupSortedBook() {
        // typeSort is kept in the view model, so the chosen sort survives view recreation and is
        // restored into the spinner here.
        binding.spinSortBy.setDefaultItem(allCollectionViewModel.typeSort)
        // Sorting is applied directly to the adapter's items, and the position is saved for the
        // next time the view is built.
        binding.spinSortBy.onItemClick = { position ->
            allCollectionViewModel.typeSort = position
            bookAdapter.sortedBy(position)
        }
    }


    private fun changeTypeRecyclerViewBook() {
        // Trace: the flag is true (grid), so a tap sets the list icon, ITEM_HORIZONTAL, ratio 0.23
        // x 1.0 and a LinearLayoutManager, and then the flag becomes false. The next tap takes the
        // else branch back to a two-column grid at 0.44 x 1.27.
        if (allCollectionViewModel.isShowReadingBookAsGrid) {
            binding.imgGrid.setImageDrawable(requireContext().getDrawable(R.drawable.ic_list))
            bookAdapter.orientationItem = BookAdapter.ITEM_HORIZONTAL
            bookAdapter.setImageRatio(0.23f, 1.0f)
            binding.rcvAllBook.setLayoutManager(
                LinearLayoutManager(context)
            )
        } else {
            binding.imgGrid.setImageDrawable(requireContext().getDrawable(R.drawable.ic_grid))
            bookAdapter.orientationItem = BookAdapter.ITEM_VERTICAL
            bookAdapter.setImageRatio(0.44f, 1.27f)
            binding.rcvAllBook.setLayoutManager(GridLayoutManager(context, 2))
        }

        // The flip comes after the branch so that the flag always describes the layout now on
        // screen.
        allCollectionViewModel.isShowReadingBookAsGrid = !allCollectionViewModel.isShowReadingBookAsGrid
    }

    override fun observeViewModel() {
        allCollectionViewModel.apply {
            listCollectionWithBooks.observe(viewLifecycleOwner) { listCollection ->
                collectionAdapter.updateListCollection(listCollection)
            }

            listBook.observe(viewLifecycleOwner) { listBook ->
                binding.groupNothingToShow.apply {
                    // The empty-state group is visible only for an empty list and hidden
                    // otherwise.
                    if (listBook.isEmpty()) {
                        visible()
                    }else
                        gone()
                }

                bookAdapter.submitList(listBook)
            }

            // The result is a pair. first is the outcome code and second is the target collection.
            // A null result does nothing.
            resultAddBookToCollection.observe(viewLifecycleOwner) { result ->
                result?.run {
                    // A negative code is treated as the book already being in that collection, so
                    // only a toast is shown.
                    if (first >= 0){
                       // The collection name fills the added_to_collection format. The View action
                       // opens that collection's book list without calling setEditable, unlike the
                       // collection click path.
                       DialogUtils.showCustomSnackBar(binding.root, getString(R.string.added_to_collection).format(second.name), iconId = R.drawable.ic_bookmark, actionContent = getString(R.string.view)){
                           navigate(LibraryFragmentDirections.actionLibraryFragmentToListBookFragment().apply {
                               setDetailCollection(second)
                           })
                       }
                    }else{
                        parent.showToast(R.string.book_exists_in_collection)
                    }
                }
            }
        }
    }


}
