/*
 * Actions for a book from a more-options dialog: sharing, marking as reading or finished, and
 * managing collections.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.Collection

interface OnClickItemMoreDialogListener {
    fun onShareBook()
    fun onMarkCurrentReading()
    fun onMarkAsFinish()
    fun getAllCollection()
    fun onAddToCollection(collection: Collection)
    /**
     * Takes only a name, unlike onAddToCollection, which takes an existing Collection.
     */
    fun onAddNewCollection(collectionName: String)
    fun onRemoveFromCollection()
}
