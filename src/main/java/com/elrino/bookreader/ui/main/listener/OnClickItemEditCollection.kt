/*
 * Callbacks for renaming a collection to a given name or deleting one.
 */
package com.elrino.bookreader.ui.main.listener

interface OnClickItemEditCollection {
    fun onRenameCollection(name: String)
    fun onDeleteCollection()
}
