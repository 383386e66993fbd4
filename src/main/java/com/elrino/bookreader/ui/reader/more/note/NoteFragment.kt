/*
 * Lists the open book's notes, which are stored as bookmarks, and lets the user jump to a note or
 * delete it. getInstance stores a file extension in the arguments, and initView reads it to choose
 * how a tap navigates. observeViewModel renders MoreViewModel.dataNote through handleListNote and
 * reloads whenever the activity's noteUpdateListener fires. Then it requests the first load.
 * readerView and adapter are lateinit and set in initView, so initView must have run before
 * observeViewModel uses them.
 */
package com.elrino.bookreader.ui.reader.more.note

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.databinding.FragmentNoteBinding
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.ui.reader.adapter.NotesAdapter
import com.elrino.bookreader.ui.reader.more.MoreViewModel
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import com.example.bookreader.app.Storage
import com.example.bookreader.widgets.FBReaderView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment<FragmentNoteBinding>(R.layout.fragment_note) {
    companion object {
        private const val EXTENSION_KEY = "extension_key"

        /**
         * Use this instead of the constructor so that the extension is kept in the fragment's
         * arguments, which the framework restores when it recreates the fragment.
         */
        fun getInstance(ext: String): NoteFragment {
            val args = Bundle().apply {
                putString(EXTENSION_KEY, ext)
            }
            val fragment = NoteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so the note list lives only as long as the fragment does.
     */
    private val viewModel by viewModels<MoreViewModel>()
    lateinit var readerView: FBReaderView

    private lateinit var adapter: NotesAdapter

    override fun initView() {
        readerView = getParent().binding.readerView
        // Without an extension argument, every tap goes through the text-position branch below.
        val ext = arguments?.get(EXTENSION_KEY) ?: ""
        // The row's delete icon asks for confirmation first; it then removes the note from the
        // book's bookmarks, saves via bookmarksUpdate, then reloads the list.
        adapter = NotesAdapter(
            getParent(),
            actionClick = { bookmark ->
                getParent().showMoreFragment(false)
                // PDF notes are located by page, other formats by text position
                if (ext == "pdf") {
                    // PDF notes carry a page number, so navigation ignores start and end.
                    readerView.app.textView.gotoPage(bookmark.currentPage)
                } else {
                    // The note's start and end positions are wrapped into the reader's
                    // index-position type for navigation.
                    readerView.gotoPosition(
                        FBReaderView.ZLTextIndexPosition(
                            bookmark.start,
                            bookmark.end
                        )
                    )
                }
            },
            actionDelete = { bookmark ->
                getParent().showAlertPopup(
                    R.string.delete_note,
                    R.string.are_you_sure_to_delete_this_note,
                    true,
                    R.string.delete,
                    R.string.cancel,
                    positiveCallback = {
                        readerView.book.info.bookmarks.remove(bookmark)
                        readerView.bookmarksUpdate()
                        viewModel.getListNote(readerView)
                    }, negativeCallback = {})
            }
        )
        binding.rcvNotes.adapter = adapter
        // Vertical and not reversed, so notes appear in the order the adapter receives them.
        binding.rcvNotes.layoutManager = LinearLayoutManager(getParent(), RecyclerView.VERTICAL, false)
    }

    override fun observeViewModel() {
        // Every emission is routed to handleListNote, which updates the loading, empty and list
        // states.
        viewModel.dataNote.observe(this) {
           handleListNote(it)
        }

        // Only the signal matters; its value is ignored and the full list is fetched again.
        getParent().noteUpdateListener.observe(this) {
            viewModel.getListNote(readerView)
        }

        // Initial load; later loads come from deletions and update signals.
        viewModel.getListNote(readerView)
    }

    private fun handleListNote(resource: Resource<List<Storage.Bookmark>>) {
        when (resource) {
            is Resource.Loading -> {
                showProgressLoading(true)
            }

            is Resource.Success -> {
                showProgressLoading(false)
                // Success with null data leaves both the list and the empty-state view as they
                // were.
                resource.data?.let {
                    if (it.isEmpty()) {
                        binding.lnNoData.visible()
                    } else {
                        binding.lnNoData.gone()
                    }
                    adapter.listNote = it
                }
            }

            is Resource.DataError -> {
                // Only the spinner is hidden on error, so the last list shown stays on screen.
                showProgressLoading(false)
            }

            else -> {}
        }
    }

    private fun showProgressLoading(isShow: Boolean) {
        binding.progressView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun getParent(): ReaderActivity {
        return activity as ReaderActivity
    }
}
