/*
 * Shows the books of one collection, passed in through the navigation arguments, or of the whole
 * local library when no collection is passed. The user can switch between grid and list layouts,
 * sort the books and act on each one from a bottom sheet. initView sets up the views, adapter,
 * click handlers and sort spinner, then getData picks a ViewModel query from the collection id.
 * observeViewModel sends the resulting LiveData to BookAdapter and to snackbars or toasts.
 * Bottom-sheet actions that change books set the activity's isUpdateListBook flag, and onResume
 * reloads while that flag is set.
 */
package com.elrino.bookreader.ui.main.listbook

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.databinding.FragmentListBookBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.adapter.BookAdapter
import com.elrino.bookreader.ui.main.adapter.ListCollectionAdapter
import com.elrino.bookreader.ui.main.library.ItemEditCollection
import com.elrino.bookreader.ui.main.listener.OnClickItemBookListener
import com.elrino.bookreader.ui.main.listener.OnClickItemEditCollection
import com.elrino.bookreader.ui.main.listener.OnClickItemMoreDialogListener
import com.elrino.bookreader.utils.DialogUtils
import com.elrino.bookreader.utils.FileUtils
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A screen bound to ListBookViewModel; the isAllBook and typeSort fields carry state from loading
 * into later actions and reloads.
 */
@AndroidEntryPoint
class ListBookFragment : Hilt_ListBookFragment(R.layout.fragment_list_book) {

    private lateinit var bookAdapter: BookAdapter
    /**
     * Set to true for the whole library and for user collections, and never set back to false; it
     * is passed to markBookFinished and markBookCurrentReading.
     */
    private var isAllBook = false
    /**
     * The last sort choice from the spinner, starting at 1; getAllBookLocal reuses it when the
     * library is reloaded.
     */
    private var typeSort: Int = 1

    internal val viewModel: ListBookViewModel by viewModels<ListBookViewModel>()
    internal val listBookArgs by navArgs<ListBookFragmentArgs>()

    /**
     * The cast throws if the fragment is detached or hosted by another activity, so only read this
     * while it is attached.
     */
    internal val parent: MainActivity
        get() = activity as MainActivity

    /**
     * setupBookAdapter runs before anything that touches the lateinit bookAdapter, and getData
     * comes last so the query starts once the views are ready.
     */
    override fun initView() {
        setUpView()
        setupBookAdapter()
        setupOnClickListener()
        setupSortedBook()
        getData()
    }

    /**
     * The flag is read but not cleared here, so every resume reloads while it stays true.
     */
    override fun onResume() {
        super.onResume()
        if (parent.isUpdateListBook) {
            getData()
        }
    }

    private fun setUpView() = with(binding) {
        // A collection's name takes precedence; title is a string resource id used only when no
        // collection is given.
        txtTitle.text = listBookArgs.detailCollection?.name ?: getString(listBookArgs.title)
        if (listBookArgs.editable) {
            imgEdit.visible()
        }
    }

    /**
     * For example, with no collection the whole library loads sorted by typeSort, and a
     * collectionId of -1 loads the books being read now.
     */
    private fun getData() {
        listBookArgs.detailCollection?.apply {
            // -1: reading now, 0: finished, 1: want to read, others: user collections
            when (collectionId) {
                -1 -> {
                    viewModel.getBookReadingNow()
                    FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_READING_NOW)
                }
                ListCollectionAdapter.BOOK_WANT_TO_READ -> {
                    FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_WANT_TO_READ)
                    viewModel.getCollectionWithBooks(
                        collectionId,
                        parent
                    )
                }
                ListCollectionAdapter.BOOK_FINISHED_READ -> {
                    FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_FINISHED)
                    viewModel.getCollectionWithBooks(
                        collectionId,
                        parent
                    )
                }
                else -> {
                    // User collections share the whole-library value of isAllBook even though they
                    // load through getCollectionWithBooks.
                    isAllBook = true
                    viewModel.getCollectionWithBooks(collectionId, parent)
                }
            }
        } ?: run {
            isAllBook = true
            viewModel.getAllBookLocal(
                typeSort,
                parent
            )
        }
    }


    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
     * if the fragment stays alive.
     */
    override fun observeViewModel() {
        viewModel.listBook.observe(viewLifecycleOwner) { listBook ->
            showEmptyListBook(listBook.isEmpty())
            bookAdapter.submitList(listBook)
        }
        // A null result means the book was already in that collection; a collection result shows a
        // snackbar whose View action opens that collection.
        viewModel.resultAddBookToCollection.observe(viewLifecycleOwner) {
            if (it != null) {
                val msg = String.format(getString(R.string.added_to_collection), it.name)
                DialogUtils.showCustomSnackBar(
                    binding.root,
                    msg,
                    R.drawable.ic_bookmark,
                    getString(R.string.view)
                ) {
                    // The self action pushes a new instance of this screen with the chosen
                    // collection as its argument.
                    val action = ListBookFragmentDirections.actionListBookFragmentSelf()
                    action.setDetailCollection(it)
                    navigate(action)
                }
            } else {
                parent.showToast(R.string.book_exists_in_collection)
            }
        }
        viewModel.resultUpdateCollection.observe(viewLifecycleOwner) {
            // An empty string is the signal that the new name is already taken; anything else is
            // the accepted name.
            if (it != "") {
                binding.txtTitle.text = it
            } else {
                parent.showToast(R.string.collection_already_exists)
            }
        }
    }

    private fun setupBookAdapter() {
        bookAdapter = BookAdapter(object : OnClickItemBookListener {
            override fun onClick(position: Int, item: BookEntity) {
                parent.goToReaderActivity(item)
            }

            override fun onMoreClick(position: Int, book: BookEntity) {
                showItemMoreBottomSheet(book)
            }
        })
        // Grid mode pairs ITEM_VERTICAL with image ratio 0.44/1.27, while list mode uses
        // ITEM_HORIZONTAL with 0.23/1.0.
        bookAdapter.setImageRatio(0.44f, 1.27f)
        // The adapter starts in vertical items with the grid ratio, which matches the
        // false-to-grid reading of isShowReadingBookAsGrid below.
        bookAdapter.orientationItem = BookAdapter.ITEM_VERTICAL
        binding.rcvListBook.adapter = bookAdapter
    }

    private fun setupOnClickListener() = with(binding) {
        imgBack.setOnClickListener { onBackPress() }
        imgTypeList.setOnClickListener { changeTypeRecyclerViewBook() }
        imgEdit.setOnClickListener {
            listBookArgs.detailCollection?.let { collection -> showItemEditCollectionBottomSheet(collection) }
        }
    }

    private fun setupSortedBook() {
        // The sort is applied by the adapter on the current list and kept in typeSort for later
        // reloads; the scroll is posted so it runs after the adapter has taken the new order.
        binding.spinSortBy.onItemClick = {
            typeSort = it
            bookAdapter.sortedBy(it)
            binding.rcvListBook.post {
                binding.rcvListBook.scrollToPosition(0)
            }
        }
    }

    private fun changeTypeRecyclerViewBook() {
        // The flag describes the current layout: when it is true (grid), this tap switches to the
        // list layout, the list icon, horizontal items and the 0.23 by 1.0 ratio.
        val isGrid = viewModel.isShowReadingBookAsGrid
        if (isGrid) {
            binding.imgTypeList.setImageDrawable(requireContext().getDrawable(R.drawable.ic_list))
            bookAdapter.orientationItem = BookAdapter.ITEM_HORIZONTAL
            bookAdapter.setImageRatio(0.23f, 1.0f)
            binding.rcvListBook.layoutManager = LinearLayoutManager(context)
        } else {
            binding.imgTypeList.setImageDrawable(requireContext().getDrawable(R.drawable.ic_grid))
            bookAdapter.orientationItem = BookAdapter.ITEM_VERTICAL
            bookAdapter.setImageRatio(0.44f, 1.27f)
            binding.rcvListBook.layoutManager = GridLayoutManager(context, 2)
        }
        // The flag is flipped only after the new layout is applied, so the next tap reverses it.
        viewModel.isShowReadingBookAsGrid = !viewModel.isShowReadingBookAsGrid
    }

    private fun showItemMoreBottomSheet(book: BookEntity) {
        // Deleting from the app is offered only on the whole-library screen, where there is no
        // collection.
        val isDeleteFromApp =
            this@ListBookFragment.listBookArgs.detailCollection == null
        val isFinished = book.isFinished
        // With no collection, takeIf is never evaluated and null equals null, giving true; on the
        // want-to-read collection the result is non-null, giving false.
        val removeFromCollectionVisible =
            this@ListBookFragment.listBookArgs.detailCollection?.takeIf { it.collectionId == ListCollectionAdapter.BOOK_WANT_TO_READ } == null
        val allCollection = viewModel.listCollection

        val sheetDialog = ItemMoreDialog(
            isDeleteFromApp,
            isFinished, removeFromCollectionVisible, allCollection,
            object : OnClickItemMoreDialogListener {

                override fun onAddNewCollection(collectionName: String) {
                    viewModel.addNewCollection(collectionName)
                }

                // Setting the flag makes the next onResume reload this list.
                override fun onAddToCollection(collection: Collection) {
                    viewModel.addBookToCollection(collection, book)
                    parent.isUpdateListBook = true
                }

                override fun onMarkAsFinish() {
                    viewModel.markBookFinished(book, isAllBook)
                    parent.isUpdateListBook = true
                }

                override fun onMarkCurrentReading() {
                    viewModel.markBookCurrentReading(book, isAllBook)
                    parent.isUpdateListBook = true
                }

                override fun onShareBook() {
                    FirebaseAnalyticsUtils.eventShareBook()
                    FileUtils.shareFile(requireContext(), book.path)
                }

                override fun onRemoveFromCollection() {
                    val title = getString(R.string.remove_book)
                    // The confirmation names the current title, which may have been changed by a
                    // rename.
                    val desc = String.format(getString(R.string.confirm_remove_book), binding.txtTitle.text.toString())
                    val txtNegative = getString(R.string.cancel)
                    val txtPositive = getString(R.string.delete)
                    DialogUtils.showConfirmDialog(
                        requireContext(),
                        title,
                        desc,
                        txtNegative,
                        null,
                        txtPositive
                    ) {
                        // On a collection screen the book is only taken out of that collection; on
                        // the library screen it is deleted.
                        listBookArgs.detailCollection?.apply {
                            viewModel.removeBookFromCollection(collectionId, book)
                        } ?: run {
                            viewModel.deleteBook(book)
                        }
                        // The flag is set only after the user confirms, not when the dialog is
                        // cancelled.
                        parent.isUpdateListBook = true
                    }
                }

                // This lets the sheet ask for fresh collections; allCollection above is only the
                // snapshot taken when the sheet opened.
                override fun getAllCollection() {
                    viewModel.getAllCollection()
                }
            }
        )
        sheetDialog.show(childFragmentManager, null)
    }

    private fun showItemEditCollectionBottomSheet(collection: Collection) {
        // The sheet is shown from childFragmentManager, so it is tied to this fragment.
        ItemEditCollection.newInstance(binding.root, collection, object : OnClickItemEditCollection {
            override fun onRenameCollection(name: String) {
                // The passed collection is changed in place before the update, so the argument
                // object keeps the new name even if the update reports a duplicate.
                collection.name = name
                viewModel.updateCollection(collection)
            }

            override fun onDeleteCollection() {
                // onBackPress runs inside lifecycleScope only after deleteCollection returns, so
                // the screen leaves after the deletion call.
                lifecycleScope.launch {
                    viewModel.deleteCollection(collection)
                    onBackPress()
                }
            }
        }).show(childFragmentManager, null)
    }


    /**
     * The list and the empty-state group are always shown one at a time, never both.
     */
    private fun showEmptyListBook(isShow: Boolean) {
        if (isShow) {
            binding.rcvListBook.gone()
            binding.groupEmptyBook.visible()
        } else {
            binding.rcvListBook.visible()
            binding.groupEmptyBook.gone()
        }
    }
}
