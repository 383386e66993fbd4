/*
 * Lists book search results with cover, title and author, and passes the tapped book to
 * actionClick. The list is swapped whole through listResultSearch, whose setter redraws every row.
 */
package com.elrino.bookreader.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.ItemResultSearchBinding
import com.bumptech.glide.Glide

class ResultSearchAdapter(
    private val context: Context,
    private val actionClick: (BookEntity) -> Unit
) : RecyclerView.Adapter<ResultSearchAdapter.ViewHolder>() {

    var listResultSearch: List<BookEntity> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ViewHolder(val binding: ItemResultSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemResultSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listResultSearch.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = listResultSearch[position]
        // The generic book image is shown both while the cover loads and when it fails to load.
        Glide.with(context).load(entity.cover).error(R.drawable.img_book).placeholder(R.drawable.img_book).into(holder.binding.imgBook)
        // An empty author string shows the unknown-author text instead.
        holder.binding.txtAuthor.text = entity.author.ifEmpty { context.getString(R.string.unknown_author) }
        holder.binding.txtTitle.text = entity.name
        // The listener captures this row's entity, so a tap reports the book that was bound at
        // that time.
        holder.binding.root.setOnClickListener {
            actionClick(entity)
        }
    }
}
