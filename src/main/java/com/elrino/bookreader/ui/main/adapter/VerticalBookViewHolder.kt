/*
 * Binds one book into a vertical card: title, author, cover, a circular reading-progress indicator
 * and a more button. Taps on the card and on that button go to OnClickItemBookListener. Optional
 * sizes passed at construction set the cover's layout size once, for the life of the holder.
 */
package com.elrino.bookreader.ui.main.adapter

import android.view.View
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.ItemVerticalBookBinding
import com.elrino.bookreader.ui.main.listener.OnClickItemBookListener
import com.elrino.bookreader.utils.invisible
import com.elrino.bookreader.utils.visible
import com.bumptech.glide.Glide

class VerticalBookViewHolder(
    private val binding: ItemVerticalBookBinding,
    private val onClickListener: OnClickItemBookListener,
    imageWidthView: Int?,
    imageHeightView: Int?
) : BookViewHolder(binding) {
    init {
        binding.imgBook.layoutParams.apply {
            // A null width or height keeps the value from the layout file.
            imageWidthView?.let { this.width = imageWidthView }
            imageHeightView?.let { this.height = imageHeightView }
        }
    }

    override fun onBind(position: Int, book: BookEntity) {
        bindData(book)
        setClickListener(position, book)
    }

    private fun bindData(book: BookEntity) {
        binding.txtNameBook.text = book.name
        binding.txtAuthor.text = book.author

        Glide.with(binding.imgBook)
            .load(book.cover)
            .placeholder(R.drawable.img_test_book)
            .error(R.drawable.img_test_book)
            .into(binding.imgBook)

        // The indicator is hidden only for an unstarted, unfinished book. A finished book with
        // progress 0 still shows it.
        if (book.progress == 0 && !book.isFinished) {
            binding.circleProgressBar.invisible()
        } else {
            // Recycled holders may have it hidden from a previous book, so it is shown again here.
            if (binding.circleProgressBar.visibility == View.INVISIBLE) {
                binding.circleProgressBar.visible()
            }
            binding.circleProgressBar.isFinished = book.isFinished
            // Progress is stored as a percent and passed on as a fraction, e.g. 45 becomes 0.45.
            binding.circleProgressBar.progress = book.progress / 100F
        }

        // Books with an id of zero or below get no more button. The else branch shows it again for
        // holders recycled from such a book.
        if (book.bookId <= 0) {
            binding.imgMore.invisible()
        } else {
            binding.imgMore.visible()
        }
    }

    private fun setClickListener(position: Int, book: BookEntity) {
        // Listeners are set again on every bind, so a recycled holder reports its current position
        // and book.
        binding.root.setOnClickListener {
            onClickListener.onClick(position, book)
        }

        binding.imgMore.setOnClickListener {
            onClickListener.onMoreClick(position, book)
        }
    }
}
