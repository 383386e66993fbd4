package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.Collection

interface OnClickItemMoreDialogListener {
    fun onShareBook()
    fun onMarkCurrentReading()
    fun onMarkAsFinish()
    fun getAllCollection()
    fun onAddToCollection(collection: Collection)
    /**
     * The name is nullable, so implementations must handle a null name.
     */
    fun onAddNewCollection(collectionName: String?)
    fun onRemoveFromCollection()
}
