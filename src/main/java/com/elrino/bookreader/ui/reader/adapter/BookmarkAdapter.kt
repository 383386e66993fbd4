/*
 * Shows a list of bookmarks as rows with a chapter title and page label, and reports taps back
 * through two callbacks. Assigning `list` swaps in the data and redraws the rows. Each holder
 * binds one bookmark, routing a row tap to `actionClick` with the page index and a trash tap to
 * `actionRemove` with the whole bookmark.
 */
package com.elrino.bookreader.ui.reader.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Bookmarks
import com.elrino.bookreader.databinding.ItemBookmarksBinding

class BookmarkAdapter(
    private val activity: Activity,
    private val actionClick: (Int) -> Unit,
    private val actionRemove: (Bookmarks) -> Unit
) : RecyclerView.Adapter<BookmarkAdapter.ViewHolder>() {

    /**
     * Replacing the list calls notifyDataSetChanged, so every row is rebound rather than diffed.
     */
    var list: List<Bookmarks> = ArrayList()
        set(value) {
            value.let {
                field = it
                notifyDataSetChanged()
            }
        }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBookmarksBinding.inflate(activity.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(private val binding : ItemBookmarksBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bookmarks: Bookmarks){
            // An empty chapter name falls back to the no_title string, so the row never shows a
            // blank title.
            val chapter = bookmarks.chapter.ifEmpty { activity.getString(R.string.no_title) }
            binding.apply {
                txtChapter.text = chapter
                // The page label is the localized word followed by a space and the raw index, e.g.
                // "Page 12" for index 12.
                txtPage.text = activity.getString(R.string.page) + " " + bookmarks.pageIndex
                imvTrash.setOnClickListener {
                    actionRemove.invoke(bookmarks)
                }
                root.setOnClickListener {
                    actionClick.invoke(bookmarks.pageIndex)
                }
            }

        }

    }

}
