/*
 * Shows the bookmarks of one book as a vertical list inside ReaderActivity, which `getParent`
 * assumes is the host activity. `newInstance` puts the book into the arguments, and `initView`
 * reads it back and wires the adapter. A tap jumps the reader view to that page and closes the
 * panel. A delete asks for confirmation and then updates both the activity and the local list.
 * After that, each emission of the activity's `bookmarksListener` replaces the list, and the
 * empty-state view is toggled on every change.
 */
package com.elrino.bookreader.ui.reader.more.bookmarks

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.FragmentBookmarksBinding
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.ui.reader.adapter.BookmarkAdapter
import com.elrino.bookreader.ui.reader.more.MoreViewModel
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import com.example.bookreader.widgets.FBReaderView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment(R.layout.fragment_bookmarks) {
    private val viewModel: MoreViewModel by viewModels()
    private lateinit var readerView: FBReaderView
    internal lateinit var adapter: BookmarkAdapter
    lateinit var bookEntity: BookEntity
    override fun initView() {
        readerView = (getParent().binding.readerView)
        // If the argument is missing or is not a BookEntity, the cast throws and an empty
        // BookEntity is used instead.
        bookEntity = try {
            arguments?.getSerializable("book_entity_bundle_key") as BookEntity
        } catch (e: Exception) {
            BookEntity()
        }
        adapter = BookmarkAdapter(requireActivity(), {
            readerView.app.textView.gotoPage(it)
            getParent().setBookmarkCurrentPage()
            getParent().showMoreFragment(false)
        }, { data ->
            getParent().showAlertPopup(
                R.string.delete_bookmark,
                R.string.message_delete_bookmark,
                true,
                R.string.delete,
                R.string.cancel,
                {
                    // The activity drops the bookmark first. The local list and the empty tip are
                    // then updated directly, so the screen changes without waiting for
                    // `bookmarksListener`.
                    getParent().removeBookmark(data)
                    bookEntity.bookmark.remove(data)
                    showTips(bookEntity.bookmark.isEmpty())
                    adapter.list = bookEntity.bookmark
                },
                {

                }
            )
        })
        binding.rcvBookmarks.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.rcvBookmarks.adapter = adapter
        showTips(bookEntity.bookmark.isEmpty())
        adapter.list = bookEntity.bookmark
    }

    override fun observeViewModel() {
        getParent().bookmarksListener.observe(this) {
            showTips(it.isEmpty())
            // The copy is kept mutable, so removals in the delete handler do not alter the list
            // that was emitted.
            bookEntity.bookmark = it.toMutableList()
            adapter.list = bookEntity.bookmark
        }
    }

    private fun getParent() = activity as ReaderActivity
    private fun showTips(isShow: Boolean) {
        if (isShow)
            binding.lnNoData.visible()
        else
            binding.lnNoData.gone()
    }

    companion object {
        fun newInstance(bookEntity: BookEntity): BookmarksFragment {
            val args = Bundle()
            // This key must match the one read in `initView`.
            args.putSerializable("book_entity_bundle_key", bookEntity)
            val fragment = BookmarksFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
