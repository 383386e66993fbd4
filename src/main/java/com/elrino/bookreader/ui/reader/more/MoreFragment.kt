/*
 * Shows the reader's side panel for one book. The book comes from the fragment arguments and feeds
 * three pager tabs: contents, that book's bookmarks, and notes built from Storage.getExt for the
 * book file's URI. The pages, tab bar and title are wired up in initView. The host must be a
 * ReaderActivity, which supplies the fragment manager and closes the panel.
 */
package com.elrino.bookreader.ui.reader.more

import android.net.Uri
import androidx.fragment.app.viewModels
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.FragmentMoreBinding
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.ui.reader.adapter.MorePagerAdapter
import com.elrino.bookreader.ui.reader.more.bookmarks.BookmarksFragment
import com.elrino.bookreader.ui.reader.more.contents.ContentsFragment
import com.elrino.bookreader.ui.reader.more.note.NoteFragment
import com.example.bookreader.app.Storage
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class MoreFragment :  Hilt_MoreFragment(R.layout.fragment_more) {
    private lateinit var adapter: MorePagerAdapter
    private val viewModel: MoreViewModel by viewModels()
    override fun initView() {
        // Falls back to an empty book when the argument is missing or of the wrong type
        val book = try {
            arguments?.getSerializable("book_entity_bundle_key") as BookEntity
        } catch (e: Exception) {
            BookEntity()
        }

        // List order sets the tab order: contents first, bookmarks second, notes third.
        val listFragment = listOf<BaseFragment<*>>(
            ContentsFragment(),
            BookmarksFragment.newInstance(book),
            NoteFragment.getInstance(
                Storage.getExt(
                    requireContext(),
                    Uri.fromFile(File(book.path))
                )
            ),
        )
        // The adapter takes the host activity's supportFragmentManager, not this fragment's child
        // manager.
        adapter = MorePagerAdapter(parent, parent.supportFragmentManager, listFragment)


        binding.viewPager.adapter = adapter
        // Tab titles come from the adapter attached just above, so the adapter must be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.btnBack.setOnClickListener {
            parent.showMoreFragment(false)
        }

        // A TextView only runs a marquee while selected, so this lets a long book name scroll.
        binding.txtTitle.isSelected = true
        binding.txtTitle.text = book.name
    }

    /**
     * If the fragment is detached or the host is not a ReaderActivity, this cast throws.
     */
    private val parent get() = (activity as ReaderActivity)
    override fun observeViewModel() {
    }

}
