/*
 * Callbacks for tapping a collection at a position, or asking for a new one.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.Collection

interface OnClickItemCollectionListener {
    fun onClick(position: Int, collection: Collection)
    fun onAddNewCollection()
}
