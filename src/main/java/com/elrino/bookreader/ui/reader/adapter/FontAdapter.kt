/*
 * Lists fonts by name and passes the tapped Font to `actionClick`. Assigning `listFont` swaps the
 * data and redraws every row. The context given at construction is cast to Activity to get a
 * layout inflater, so it has to be an Activity.
 */
package com.elrino.bookreader.ui.reader.adapter

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.data.model.Font
import com.elrino.bookreader.databinding.ItemFontBinding

class FontAdapter(
    private val context: Context,
    private val actionClick: (Font) -> Unit
) : RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    inner class FontViewHolder(private val binding : ItemFontBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(font: Font) {
            binding.txtFontName.text = font.nameFont
            // Only the name text view takes clicks, not the whole row.
            binding.txtFontName.setOnClickListener {
                actionClick.invoke(font)
            }
        }
    }

    var listFont: List<Font> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    : FontViewHolder {
        val binding = ItemFontBinding.inflate(
            (context as Activity).layoutInflater,
            parent,
            false
        )
        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.bind(listFont[position])
    }

    override fun getItemCount(): Int {
        return listFont.size
    }

}
