/*
 * Shows collections with one extra leading entry for creating a new collection, so the adapter
 * always reports one row more than listCollection holds. Position 0 binds that entry, and each
 * later position maps to listCollection index position minus one. submitList replaces the whole
 * list and redraws every row without diffing.
 */
package com.elrino.bookreader.ui.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.databinding.ItemCollectionBinding
import com.elrino.bookreader.ui.main.listener.OnClickItemCollectionListener

class CollectionAdapter(private val onClickItemCollectionListener: OnClickItemCollectionListener) :
    RecyclerView.Adapter<CollectionViewHolder>() {
    /**
     * Setting this field directly does not refresh the view; submitList sets it and then notifies.
     */
    var listCollection: List<Collection> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        return CollectionViewHolder(
            binding = ItemCollectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickItemCollectionListener
        )
    }

    // The first item is the "new collection" entry
    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        if (position == 0) holder.onFirstBind()
        else holder.onBind(position.minus(1), listCollection[position.minus(1)])
    }

    override fun getItemCount() = listCollection.size.plus(1)

    fun submitList(list: List<Collection>?) {
        // A null list becomes empty, which leaves only the add entry on screen.
        listCollection = list ?: emptyList()
        notifyDataSetChanged()
    }
}
