/*
 * Tells ListAdapter how to compare books. The same bookId means the same row, and equal hash codes
 * count as unchanged content, so a row is rebound only when its hash differs.
 */
package com.elrino.bookreader.ui.main.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elrino.bookreader.data.model.BookEntity

object BookDiffCallBack : DiffUtil.ItemCallback<BookEntity>() {
    override fun areItemsTheSame(oldItem: BookEntity, newItem: BookEntity) =
        oldItem.bookId == newItem.bookId

    override fun areContentsTheSame(oldItem: BookEntity, newItem: BookEntity) =
        oldItem.hashCode() == newItem.hashCode()

}
