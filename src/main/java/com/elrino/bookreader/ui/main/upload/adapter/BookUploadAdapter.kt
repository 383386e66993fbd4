/*
 * Shows books as rows with the name, an upper-cased file suffix with a formatted size, a cover
 * image with a fallback drawable, and a checkbox. Assigning listBook redraws every row. Selection
 * lives in each BookEntity's isSelect flag: a checkbox tap flips that flag on the shared entity
 * and hands the book to actionCheck, and later binds read the same flag.
 */
package com.elrino.bookreader.ui.main.upload.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.ItemBookUploadBinding
import com.elrino.bookreader.utils.FileUtils
import com.bumptech.glide.Glide

class BookUploadAdapter(private val actionCheck: (BookEntity) -> Unit) : RecyclerView.Adapter<BookUploadAdapter.BookUploadViewHolder>() {

    /**
     * Assigning a new list always triggers a full redraw through notifyDataSetChanged, because no
     * diff is computed.
     */
    var listBook: List<BookEntity> = listOf<BookEntity>()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class BookUploadViewHolder(val binding: ItemBookUploadBinding) : RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookUploadViewHolder {
        val binding = ItemBookUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BookUploadViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookUploadViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val book = listBook[position]
        // A non-empty suffix is upper-cased, so "pdf" becomes "PDF". An empty suffix stays empty,
        // and the info text then starts with " - ".
        val type = FileUtils.getSuffixNameFile(book.path).let { if (it != "") it.uppercase() else "" }
        val fileInfo = type + " - " + FileUtils.convertFileSize(book.size.toLong())
        holder.binding.run {
            txtNameBook.text = book.name
            txtInformationFile.text = fileInfo
            Glide.with(holder.itemView.context).load(book.cover)
                .error(R.drawable.img_default_book_upload)
                .into(imgAvatarBook)
            if (book.isSelect) {
                imgSelectBook.setImageResource(R.drawable.ic_checkbox_true)
            } else {
                imgSelectBook.setImageResource(R.drawable.ic_checkbox_false)
            }
            // The listener is replaced on every bind, so it always refers to the book now shown in
            // this row.
            imgSelectBook.setOnClickListener {
                // The icon is chosen from the old flag value before it is flipped, so false shows
                // the checked icon.
                if (!book.isSelect) {
                    imgSelectBook.setImageResource(R.drawable.ic_checkbox_true)
                } else {
                    imgSelectBook.setImageResource(R.drawable.ic_checkbox_false)
                }
                // The entity itself is changed, so the choice survives scrolling because the check
                // at the top of the bind reads this flag.
                book.isSelect = !book.isSelect
                actionCheck(book)
            }
        }
    }

    override fun getItemCount(): Int {
        return listBook.size
    }
}
