/*
 * Shows each collection as a row with a cover, a caption, its name and a count of its books, and
 * passes the tapped collection to the callback given at construction. Data arrives only through
 * updateListCollection, which replaces the whole list and redraws every row. Cover size is
 * computed by setImageRatio from the screen width and applied to every bound row. Until
 * setImageRatio is called, both sizes stay null and each row's image is given 0 by 0.
 */
package com.elrino.bookreader.ui.main.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.data.model.CollectionWithBooks
import com.elrino.bookreader.databinding.ItemCollectionMainBinding
import com.bumptech.glide.Glide

class ListCollectionAdapter(
    private val context: Context,
    private val onClickCollectionListener: (Collection) -> Unit
) : RecyclerView.Adapter<ListCollectionAdapter.ViewHolder>() {
    /**
     * Owned by the adapter and changed only by updateListCollection. The caller's elements are
     * added here, so the caller's list object itself is not kept.
     */
    private val listCollection: MutableList<CollectionWithBooks> = mutableListOf()

    private var imageBookWidth: Int? = null
    private var imageBookHeight: Int? = null

    companion object {
        /**
         * These collection ids get fixed captions and bundled images. Any other id is treated as a
         * user collection with its own stored cover.
         */
        const val BOOK_FINISHED_READ = 0
        const val BOOK_WANT_TO_READ = 1
    }

    inner class ViewHolder(
        val binding: ItemCollectionMainBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCollectionMainBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listCollection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The layout params are changed in place on every bind, so recycled rows also take the
        // current computed size.
        val layoutParams = holder.binding.imgCollection.layoutParams
        layoutParams.width = this.imageBookWidth ?: 0
        layoutParams.height = this.imageBookHeight ?: 0

        val collection = listCollection[position].collection

        holder.binding.txtNameCollection.text = collection.name
        when (collection.collectionId) {
            BOOK_FINISHED_READ -> {
                holder.binding.txtDetailCollection.text =
                    context.resources.getString(R.string.books_finished_read)
                Glide.with(context)
                    .load(R.drawable.img_finished_reader)
                    .placeholder(R.drawable.img_finished_reader)
                    .into(holder.binding.imgCollection)
            }

            BOOK_WANT_TO_READ -> {
                holder.binding.txtDetailCollection.text =
                    context.resources.getString(R.string.books_want_to_read)
                Glide.with(context)
                    .load(R.drawable.img_want_read)
                    .placeholder(R.drawable.img_want_read)
                    .into(holder.binding.imgCollection)
            }

            else -> {
                holder.binding.txtDetailCollection.text =
                    context.resources.getString(R.string.books_owner)
                // User collections load their stored cover, with the generic collection image
                // shown while it loads.
                Glide.with(context)
                    .load(collection.coverImage)
                    .placeholder(R.drawable.img_user_collection)
                    .into(holder.binding.imgCollection)
            }
        }

        val amount = if (listCollection[position].books.isNotEmpty()) {
            listCollection[position].books.size
        } else {
            0
        }

        // The amount always equals the book count. The plural string is used only above one, so 0
        // and 1 both take the singular, e.g. "3" plus books but "1" plus book.
        holder.binding.txtAmount.text = "$amount ${
            context.getString(
                if (amount > 1) {
                    R.string.books
                } else {
                    R.string.book
                }
            )
        }"

        holder.itemView.setOnClickListener {
            // The list is indexed again at click time, using the position captured when the row
            // was bound.
            onClickCollectionListener(listCollection[position].collection)
        }
    }

    fun updateListCollection(newListCollection: List<CollectionWithBooks>) {
        this.listCollection.clear()
        this.listCollection.addAll(newListCollection)
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    fun setImageRatio(
        widthRatioScreen: Float = 0.3F,
        heightRatioWidth: Float = 1.5F,
    ) {
        // Uses the system display metrics, so the width is that of the whole screen. For example,
        // 1080 px with the defaults gives 324 px wide and 486 px high.
        val screenWidthPixels = Resources.getSystem().displayMetrics.widthPixels
        imageBookWidth = (screenWidthPixels * widthRatioScreen).toInt()
        imageBookHeight = (imageBookWidth!! * heightRatioWidth).toInt()
    }
}
