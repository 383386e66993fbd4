/*
 * Binds one book in the horizontal layout: name, author, a circular progress indicator and the
 * cover image. The image size given at creation is applied once to the cover's layout params, and
 * a null dimension keeps the value from the layout. Each bind also sets a new root click listener
 * that reports the position and the book.
 */
package com.elrino.bookreader.ui.main.adapter

import android.view.View
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.ItemHorizontalBookBinding
import com.elrino.bookreader.ui.main.listener.OnClickItemBookListener
import com.elrino.bookreader.utils.invisible
import com.elrino.bookreader.utils.visible
import com.bumptech.glide.Glide

class HorizontalBookViewHolder(
    private val binding: ItemHorizontalBookBinding,
    private val onClickListener: OnClickItemBookListener,
    imageWidthView: Int?,
    imageHeightView: Int?
) : BookViewHolder(binding) {
    init {
        // Changes the existing layout params in place. Doing this in init means it runs once per
        // holder rather than on every bind.
        binding.imgBook.layoutParams.apply {
            imageWidthView?.let { width = it }
            imageHeightView?.let { height = it }
        }
    }

    override fun getBinding(): ItemHorizontalBookBinding = binding
    override fun onBind(position: Int, book: BookEntity) {
        bindData(book)
        setClickListener(position, book)
    }

    private fun bindData(book: BookEntity) {
        binding.run {
            txtNameBook.text = book.name
            txtAuthor.text = book.author
            // Progress is hidden only for a book that is unstarted and unfinished, so a finished
            // book shows the indicator even at 0. The indicator takes a fraction, so a progress of
            // 40 is shown as 0.4.
            if (book.progress == 0 && !book.isFinished) {
                circleProgressBar2.invisible()
            } else {
                if (circleProgressBar2.visibility == View.INVISIBLE) circleProgressBar2.visible()
                circleProgressBar2.isFinished = book.isFinished
                circleProgressBar2.progress = book.progress / 100.0f
            }
            // Passing the view to Glide.with ties the load to that view. The square placeholder
            // shows while the cover loads and if the load fails.
            Glide.with(binding.imgBook)
                .load(book.cover)
                .placeholder(R.drawable.img_test_square_book)
                .error(R.drawable.img_test_square_book)
                .into(binding.imgBook)
        }
    }

    private fun setClickListener(position: Int, book: BookEntity) {
        binding.root.setOnClickListener {
            onClickListener.onClick(position, book)
        }
    }

}
