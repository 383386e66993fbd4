/*
 * Book option actions: sharing, marking as finished, and adding to, removing from or viewing
 * collections.
 */
package com.elrino.bookreader.ui.main.listener

import com.elrino.bookreader.data.model.Collection

interface OnClickOptionItemMoreListener {
    fun onShareBook()
    fun onMarkAsFinish()
    /**
     * Takes no name, unlike the same-named method in OnClickItemMoreDialogListener.
     */
    fun onAddNewCollection()
    fun onAddToCollection(collection: Collection)
    fun onRemoveFromCollection()
    fun onViewBookInCollection(collection: Collection)
    fun getAllCollection()
}
