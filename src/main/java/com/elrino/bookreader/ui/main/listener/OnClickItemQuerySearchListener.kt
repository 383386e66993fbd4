/*
 * Callback for choosing a book from search results, with its position.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.BookEntity

interface OnClickItemQuerySearchListener {
    fun onClickItem(position: Int, item: BookEntity)
}
