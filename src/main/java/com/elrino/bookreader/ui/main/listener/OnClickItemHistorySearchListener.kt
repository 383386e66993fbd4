/*
 * Callbacks for search history entries, either selecting or deleting one, both passing position
 * and entry.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.SearchHistory

interface OnClickItemHistorySearchListener {
    fun onClickItem(position: Int, item: SearchHistory)
    fun onClickDelete(position: Int, item: SearchHistory)
}
