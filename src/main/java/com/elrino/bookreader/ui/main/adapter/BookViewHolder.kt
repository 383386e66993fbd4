/*
 * Base class for book row holders. It keeps the view binding, lets subclasses narrow getBinding to
 * their own binding type, and requires each subclass to implement onBind.
 */
package com.elrino.bookreader.ui.main.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elrino.bookreader.data.model.BookEntity

abstract class BookViewHolder(private val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root) {
    protected open fun getBinding(): ViewBinding = binding
    abstract fun onBind(position: Int, book: BookEntity)
}
