/*
 * Shows the home screen: reading-goal figures and two book lists, "reading now" and "want to
 * read", filled from HomeViewModel LiveData. initView sets up the adapters, goal widgets and click
 * listeners, then getBookData raises the loading overlay and asks the view model for both lists.
 * The two loads can finish in either order, so each list handler checks the other load's pending
 * flag before hiding the overlay, and shows a sample book when both lists come back empty. The
 * per-book "more" sheet passes collection, finish, share and remove actions back to the view
 * model, and the add-to-collection result is reported by a snackbar or a toast.
 */
package com.elrino.bookreader.ui.main.home

import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.databinding.FragmentHomeBinding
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
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    /**
     * This getter runs on every access, and the cast throws if the fragment is hosted by any
     * activity other than MainActivity.
     */
    private val parent: MainActivity get() = baseActivity as MainActivity
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Both adapters are assigned in setupBookAdapter, which initView calls first; reading them
     * before that throws.
     */
    private lateinit var bookAdapterReadingNow: BookAdapter
    private lateinit var bookAdapterWantToRead: BookAdapter

    override fun initView() {
        setupBookAdapter()
        setupReadingGoal()
        setOnClickListener()
        getBookData()
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_HOME)
        // Clears a leftover add-to-collection result so an earlier snackbar or toast is not shown
        // again; the observer ignores null.
        if (viewModel.resultAddBookToCollection.value != null) {
            viewModel.resultAddBookToCollection.value = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Another screen sets this flag on MainActivity. The lists reload only when it is set, and
        // resetting it stops later resumes from reloading again.
        if (parent.isUpdateListBook) {
            getBookData()
            parent.isUpdateListBook = false
        }
    }

    /**
     * Each load's observer handles its own result; the overlay stays up until neither load is
     * pending.
     */
    fun getBookData() {
        showLoading(true)
        viewModel.getAllBookReadingNow()
        viewModel.getBooksWantToRead(parent)
    }

    /**
     * Reads the goal figures straight from the view model. It runs again after each list update
     * and after the goal settings sheet calls back, so the figures follow the latest data.
     */
    private fun setupReadingGoal() {
        binding.txtReadingTime.text = viewModel.getReadingTime(requireContext())
        binding.txtReadBook.text = viewModel.getReadedBookInYear(requireContext())
        binding.doubleCircleProgressBar.innerProgress = viewModel.getPercentNumberReadBook()
        binding.doubleCircleProgressBar.outerProgress = viewModel.getPercentReadingTime()
    }

    override fun observeViewModel() {
        viewModel.apply {
            // Each new emission redraws the list and refreshes the goal figures, because finished
            // or read books can change the counts.
            listBookReadingNow.observe(viewLifecycleOwner) {
                handleListReadingBook(it)
                setupReadingGoal()
            }
            bookWantToRead.observe(viewLifecycleOwner) {
                handleListWantToRead(it.books)
                setupReadingGoal()
            }
            resultAddBookToCollection.observe(viewLifecycleOwner) {
                it?.let {
                    // A non-negative first value means the book was added, and the second value is
                    // the target collection, used in the message and the "view" action. A negative
                    // value means the book was already in that collection, so only a toast is
                    // shown.
                    if (it.first >= 0) {
                        DialogUtils.showCustomSnackBar(
                            binding.root,
                            String.format(
                                getString(R.string.added_to_collection),
                                it.second.name
                            ),
                            R.drawable.ic_bookmark,
                            getString(R.string.view)
                        ) {
                            navigate(
                                HomeFragmentDirections.actionHomeFragmentToListBookFragment()
                                    .setDetailCollection(it.second)
                            )
                        }
                    } else {
                        parent.showToast(R.string.book_exists_in_collection)
                    }
                }
            }
        }
    }

    private fun showItemMoreBottomSheet(
        book: BookEntity,
        collectionId: Int,
        canRemove: Boolean
    ) {
        // Reading-now books arrive here with collectionId -1 and canRemove true; want-to-read
        // books arrive with BOOK_WANT_TO_READ and false.
        ItemMoreDialog(
            false, book.isFinished,
            canRemove, viewModel.listCollection, object : OnClickItemMoreDialogListener {
                override fun onAddNewCollection(collectionName: String) {
                    viewModel.addNewCollection(collectionName)
                }

                override fun onAddToCollection(collection: Collection) {
                    viewModel.addBookToCollection(collection, book)
                }

                override fun onMarkCurrentReading() {

                }

                override fun onMarkAsFinish() {
                    // collectionId is passed through unchanged, so the view model knows which list
                    // the finished book came from.
                    viewModel.markBookFinished(book, collectionId)
                }

                override fun onShareBook() {
                    FirebaseAnalyticsUtils.eventShareBook()
                    FileUtils.shareFile(requireContext(), book.path)
                }

                override fun onRemoveFromCollection() {
                    // On confirm, only a call from the reading-now list (collectionId -1) removes
                    // anything; other ids close the dialog with no effect.
                    DialogUtils.showConfirmDialog(requireContext(),
                        title = getString(R.string.remove_book),
                        content = String.format(
                            getString(R.string.confirm_remove_book),
                            getString(R.string.reading_now)
                        ),
                        negative = getString(R.string.cancel),
                        positive = getString(R.string.delete),
                        onClickPositive = {
                            if (collectionId == -1) {
                                viewModel.removeBookFromReadingNow(book, parent)
                            }
                        })
                }

                override fun getAllCollection() {
                    // The sheet asks for this before it lists viewModel.listCollection.
                    viewModel.getAllCollection()
                }
            }).show(childFragmentManager, null)
    }

    private fun setupBookAdapter() {
        // reading now
        bookAdapterReadingNow = BookAdapter(object : OnClickItemBookListener {
            override fun onClick(position: Int, item: BookEntity) {
                parent.goToReaderActivity(item)
            }

            override fun onMoreClick(position: Int, book: BookEntity) {
                showItemMoreBottomSheet(book, -1, true)
            }
        })
        // Both lists use the same ratio, so their covers look alike.
        bookAdapterReadingNow.setImageRatio(0.38f, 1.43f)
        binding.rcvBookReading.adapter = bookAdapterReadingNow
        // want to read
        bookAdapterWantToRead = BookAdapter(object : OnClickItemBookListener {
            override fun onClick(position: Int, item: BookEntity) {
                parent.goToReaderActivity(item)
            }

            override fun onMoreClick(position: Int, book: BookEntity) {
                showItemMoreBottomSheet(book, ListCollectionAdapter.BOOK_WANT_TO_READ, false)
            }
        })
        bookAdapterWantToRead.setImageRatio(0.38f, 1.43f)
        binding.rcvBookWantToRead.adapter = bookAdapterWantToRead
    }

    private fun setOnClickListener() {
        binding.imgReadingActivitySettings.setOnClickListener {
            // The callback refreshes the goal figures as soon as the settings sheet applies new
            // goals.
            GoalSettingsFragment.newInstance {
                setupReadingGoal()
            }.show(childFragmentManager, null)
        }
        binding.txtSeeAll.setOnClickListener {
            // No stored collection exists for reading now, so one is built on the spot with -1 as
            // its last argument, the same -1 this fragment uses for reading-now books.
            navigate(
                HomeFragmentDirections.actionHomeFragmentToListBookFragment()
                    .setTitle(R.string.reading_now)
                    .setDetailCollection(
                        Collection(getString(R.string.reading_now), "", -1)
                    )
            )
        }
        binding.txtSeeAllWantToRead.setOnClickListener {
            // The collection comes from the last want-to-read result and is null if that load has
            // not delivered yet.
            navigate(
                HomeFragmentDirections.actionHomeFragmentToListBookFragment()
                    .setDetailCollection(viewModel.bookWantToRead.value?.collection)
                    .setTitle(R.string.want_to_read)
            )
        }
        binding.imgSearch.setOnClickListener {
            navigate(R.id.action_homeFragment_to_searchFragment)
        }
    }

    /**
     * Handles the reading-now result. If the want-to-read load is still pending, it leaves the
     * overlay and the sample book to the want-to-read handler. For example, an empty reading-now
     * list that arrives after an empty want-to-read result hides the overlay and shows the sample
     * book.
     */
    private fun handleListReadingBook(listReadingNow: List<BookEntity>) {
        if (listReadingNow.isEmpty()) {
            // reading now
            binding.groupReadingNow.gone()
            // want to read
            if (!viewModel.isLoadingBookWantToRead)
            {
                showLoading(false)
                binding.txtWantToRead.visible()
                binding.rcvBookWantToRead.visible()
                // A null value means want-to-read has not loaded yet, so nothing is chosen here;
                // the sample is shown only when that result exists and is empty.
                if (viewModel.bookWantToRead.value != null && viewModel.bookWantToRead.value!!.books.isEmpty()) {
                    bookAdapterWantToRead.submitList(
                        listOf(
                            FileUtils.readFileDataSample(
                                parent
                            )
                        )
                    )
                }
            }
        } else {
            // reading now
            if (binding.groupReadingNow.isGone) {
                binding.groupReadingNow.visible()
            }
            // Each list comes from its own adapter, so this submit does not affect the
            // want-to-read list.
            bookAdapterReadingNow.submitList(listReadingNow)
            showEmptyScreen(false)
            // want to read
            if (!viewModel.isLoadingBookWantToRead) {
                showLoading(false)
                if (viewModel.bookWantToRead.value != null && viewModel.bookWantToRead.value!!.books.isEmpty()) {
                    bookAdapterWantToRead.submitList(null)
                    showEmptyScreen(true)
                }
            }
        }
    }

    /**
     * Mirrors handleListReadingBook with the roles swapped: the reading-now pending flag decides
     * whether this handler may hide the overlay or show the sample book.
     */
    private fun handleListWantToRead(listWantToRead: List<BookEntity>) {
        if (listWantToRead.isEmpty()) {
            // want to read
            binding.groupWantToRead.gone()

            if (!viewModel.isLoadingBookReadingNow) {
                showLoading(false)
                binding.txtWantToRead.visible()
                binding.rcvBookWantToRead.visible()
                // Checks the same way: the sample appears only when reading now has delivered an
                // empty list, not when it has not loaded yet.
                if (viewModel.listBookReadingNow.value != null && viewModel.listBookReadingNow.value!!.isEmpty()) {
                    bookAdapterWantToRead.submitList(
                        listOf(
                            FileUtils.readFileDataSample(
                                parent
                            )
                        )
                    )
                }
            }
        } else {
            // want to read
            if (binding.groupWantToRead.isGone) {
                binding.groupWantToRead.visible()
            }
            // The scroll runs after the adapter commits the new list, so the first book is in view
            // once the list has been updated.
            bookAdapterWantToRead.submitList(listWantToRead) {
                binding.rcvBookWantToRead.scrollToPosition(0)
            }
            // If reading now is still loading, the overlay stays up and the reading-now handler
            // hides it later.
            if (!viewModel.isLoadingBookReadingNow) {
                showLoading(false)
            }
            showEmptyScreen(false)
        }
    }

    /**
     * Called with false whenever a list has books, and with true only by the reading-now handler
     * when want-to-read has loaded empty.
     */
    private fun showEmptyScreen(isEmpty: Boolean) {
        if (isEmpty) {
            binding.groupNothingToShow.visible()
        } else {
            binding.groupNothingToShow.gone()
        }
    }

    /**
     * Raised only in getBookData; each list handler lowers it only when the other load is no
     * longer pending.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.flLoading.visible()
        } else {
            binding.flLoading.gone()
        }
    }
}
