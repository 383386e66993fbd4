/*
 * Click callbacks for a book item that carry its position and BookEntity.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.BookEntity

interface OnClickItemBookListener {
    fun onClick(position: Int, item: BookEntity)

    /**
     * The empty default body lets implementers ignore the more-button click.
     */
    fun onMoreClick(position: Int, book: BookEntity) {}
}
