/*
 * Shows the open book's table of contents as a list. initView takes the top-level TOC subtrees
 * from the parent ReaderActivity's reader view and passes them, with the current TOC element, to
 * ContentTreeAdapter. Tapping an entry closes the more panel and jumps to that entry's reference.
 */
package com.elrino.bookreader.ui.reader.more.contents

import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.FragmentContentBinding
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.ui.reader.adapter.ContentTreeAdapter
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContentsFragment :
    Hilt_ContentsFragment<FragmentContentBinding>(R.layout.fragment_content) {
    override fun initView() {
        val readerView = getParent().binding.readerView
        // If the model or TOC tree is null, the list is empty and the no-data view is shown.
        val data = readerView.app?.Model?.TOCTree?.subtrees() ?: emptyList()
        val adapter = ContentTreeAdapter(getParent(), data, readerView.app.currentTOCElement) {
            getParent().showMoreFragment(false)
            readerView.gotoPosition(it.reference)
        }
        binding.rcvContent.adapter = adapter
        if (data.isEmpty()) {
            binding.lnNoData.visible()
        } else {
            binding.lnNoData.gone()
        }
    }

    /**
     * The fragment must be hosted by ReaderActivity, or this cast throws.
     */
    private fun getParent(): ReaderActivity {
        return activity as ReaderActivity
    }

    override fun observeViewModel() {

    }
}
