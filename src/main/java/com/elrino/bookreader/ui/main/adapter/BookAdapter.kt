/*
 * Shows books in one of two layouts. orientationItem picks the layout for the whole list and is
 * returned as every row's view type. Image sizes set by setImageRatio are passed into each holder
 * when it is created, and clicks go to the listener given in the constructor. ListAdapter diffs
 * each new list with BookDiffCallBack, and sortedBy reorders the current list and submits it
 * again.
 */
package com.elrino.bookreader.ui.main.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.ItemHorizontalBookBinding
import com.elrino.bookreader.databinding.ItemVerticalBookBinding
import com.elrino.bookreader.ui.main.listener.OnClickItemBookListener

class BookAdapter(
    private val onClickItemBookListener: OnClickItemBookListener
) : ListAdapter<BookEntity, BookViewHolder>(BookDiffCallBack) {

    /**
     * Both sizes stay null until setImageRatio runs; holders created before then keep the image
     * size from their layout.
     */
    private var imageBookWidth: Int? = null
    private var imageBookHeight: Int? = null

    /**
     * Any value other than ITEM_VERTICAL makes onCreateViewHolder build horizontal holders.
     */
    var orientationItem: Int = ITEM_VERTICAL

    override fun getItemViewType(position: Int): Int = orientationItem

    companion object {
        const val ITEM_VERTICAL = 1
        const val ITEM_HORIZONTAL = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        return if (viewType == ITEM_VERTICAL) {
            VerticalBookViewHolder(
                binding = ItemVerticalBookBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClickItemBookListener,
                imageWidthView = imageBookWidth,
                imageHeightView = imageBookHeight
            )
        } else {
            HorizontalBookViewHolder(
                binding = ItemHorizontalBookBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onClickItemBookListener,
                imageWidthView = imageBookWidth,
                imageHeightView = imageBookHeight
            )
        }
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        // getItem reads from the list that ListAdapter last committed, so the position refers to
        // that list.
        holder.onBind(position, getItem(position))
    }

    /**
     * Copies the list first. ListAdapter ignores a submission that is the same instance as its
     * current list, so a caller that changes a list and submits that same list again still gets a
     * diff.
     */
    override fun submitList(list: List<BookEntity>?) {
        super.submitList(list?.toList())
    }

    /**
     * Width is a fraction of the device screen width in pixels, and height is that width times
     * heightRatioWidth. For example, on a 1080 px screen, ratios 0.3 and 1.5 give 324 px and 486
     * px. Call it before holders are created, because the sizes are read only in
     * onCreateViewHolder.
     */
    fun setImageRatio(widthRatioScreen: Float, heightRatioWidth: Float) {
        imageBookWidth =
            (Resources.getSystem().displayMetrics.widthPixels * widthRatioScreen).toInt()
        imageBookHeight = (imageBookWidth?.times(heightRatioWidth))?.toInt()
    }

    // 1: by author, 2: by name, otherwise: newest first
    fun sortedBy(type: Int) {
        val result = when (type) {
            1 -> currentList.sortedBy { it.author }
            2 -> currentList.sortedBy { it.name }
            else -> currentList.sortedByDescending { it.date }
        }
        // The sort already returns a new list, so this call skips the copy in submitList. Kotlin's
        // sort is stable, so books with equal keys keep their current order.
        super.submitList(result)
    }
}
