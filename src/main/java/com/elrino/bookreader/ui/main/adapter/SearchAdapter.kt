/*
 * Shows either the search history or the books matching the typed query, never both at once. The
 * mode in viewType applies to every position, so it chooses the row layout, which list is indexed
 * and what getItemCount returns. setType does not redraw; the redraw comes from assigning
 * listHistory or listQuerySearch, whose setters empty the old list and notify. History rows report
 * taps and delete taps to one listener, and query rows report taps to the other.
 */
package com.elrino.bookreader.ui.main.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.SearchHistory
import com.elrino.bookreader.databinding.ItemHistorySearchBinding
import com.elrino.bookreader.databinding.ItemQuerySearchBinding
import com.elrino.bookreader.ui.main.listener.OnClickItemHistorySearchListener
import com.elrino.bookreader.ui.main.listener.OnClickItemQuerySearchListener

class SearchAdapter(
    private val itemHistorySearchClickListener: OnClickItemHistorySearchListener,
    private val itemQuerySearchListener: OnClickItemQuerySearchListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var viewType: Int = HISTORY_SEARCH
    /**
     * Used only to choose which part of each result is highlighted. Setting it does not redraw
     * anything.
     */
    var querySearch: String = ""

    var listHistory: MutableList<SearchHistory> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field.clear()
            // The new list object is stored as it is, without being copied.
            field = value
            notifyDataSetChanged()
        }

    var listQuerySearch: MutableList<BookEntity> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field.clear()
            field = value
            notifyDataSetChanged()
        }


    companion object {
        const val HISTORY_SEARCH = 1
        const val QUERY_SEARCH = 2
    }


    fun setType(viewType: Int) {
        this.viewType = viewType
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same type, which is why one adapter never mixes history rows
        // and query rows.
        return viewType
    }

    inner class ViewHolderHistory(var binding: ItemHistorySearchBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    inner class ViewHolderQuerySearch(var binding: ItemQuerySearchBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value other than HISTORY_SEARCH, QUERY_SEARCH included, builds a query row.
        return if (viewType == HISTORY_SEARCH) {
            ViewHolderHistory(
                ItemHistorySearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ViewHolderQuerySearch(
                ItemQuerySearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // Must match onCreateViewHolder: any non-history mode counts the query list.
        return if (viewType == HISTORY_SEARCH) {
            listHistory.size
        } else {
            listQuerySearch.size
        }
    }

    fun updateListHistoryAfterRemove(position: Int) {
        // After removal, all rows are redrawn so that the positions captured by the click
        // listeners are bound again.
        listHistory.removeAt(position)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderHistory) {
            holder.binding.tvName.text = listHistory[position].name
            holder.binding.ivDelete.setOnClickListener {
                // Both callbacks receive the position and entry as they were at bind time.
                itemHistorySearchClickListener.onClickDelete(position, listHistory[position])
            }
            holder.itemView.setOnClickListener {
                itemHistorySearchClickListener.onClickItem(position, listHistory[position])
            }
        } else if (holder is ViewHolderQuerySearch) {
            val entity = listQuerySearch[position]
            val name = entity.name.lowercase()
            val spannable: Spannable
            // Highlight the query in the book name, or in the author when the name has no match
            if (name.indexOf(querySearch.lowercase()) != -1) {
                // The index is found in the lowercased name and applied to the original name, with
                // the query's length as the span length. For example, name "The Hobbit" and query
                // "hob" give start 4, which colours characters 4 to 6, "Hob".
                val startIndex = name.indexOf(querySearch.lowercase())
                spannable = SpannableString(entity.name)
                spannable.setSpan(ForegroundColorSpan(Color.BLACK), startIndex, startIndex + querySearch.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Used only when the name has no match. In that case the row shows the author's
                // text, not the title.
                val author = entity.author.lowercase()
                val startIndex = author.indexOf(querySearch.lowercase())
                spannable = SpannableString(entity.author)
                // The database also matches what indexOf does not find (% and _ are wildcards there)
                if (startIndex != -1) spannable.setSpan(ForegroundColorSpan(Color.BLACK), startIndex, startIndex + querySearch.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Only the matched part is coloured black; the rest keeps the layout's text colour.
            holder.binding.tvName.setText(spannable)
            holder.itemView.setOnClickListener {
                itemQuerySearchListener.onClickItem(position, listQuerySearch[position])
            }
        }
    }
}
