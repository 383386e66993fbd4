/*
 * Binds one row of the collection list in one of two forms: the fixed add entry, or a collection
 * with its cover and name. Each form sets a new root click listener, so a recycled holder does not
 * keep the other form's action. The add entry calls onAddNewCollection, and a collection row
 * passes its list index and collection to onClick.
 */
package com.elrino.bookreader.ui.main.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Collection
import com.elrino.bookreader.databinding.ItemCollectionBinding
import com.elrino.bookreader.ui.main.listener.OnClickItemCollectionListener
import com.bumptech.glide.Glide

class CollectionViewHolder(
    private val binding: ItemCollectionBinding,
    private val onClickListener: OnClickItemCollectionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun onFirstBind() {
        binding.imgCollection.setImageResource(R.drawable.ic_circle_add)
        binding.txtCollectionName.text = itemView.context.getString(R.string.new_collection)
        binding.root.setOnClickListener { onClickListener.onAddNewCollection() }
    }

    /**
     * Here position is the index in the collection list, which the adapter has already shifted
     * past the add entry.
     */
    fun onBind(position: Int, collection: Collection) {
        bindData(collection)
        setClickListener(position, collection)
    }

    private fun bindData(collection: Collection) {
        binding.run {
            // The default collection image shows while the cover loads and also if the load fails.
            // The load runs asynchronously into imgCollection.
            Glide.with(itemView.context)
                .load(collection.coverImage)
                .error(R.drawable.img_default_collection)
                .placeholder(R.drawable.img_default_collection)
                .into(binding.imgCollection)
            txtCollectionName.text = collection.name
        }
    }

    private fun setClickListener(position: Int, collection: Collection) {
        binding.root.setOnClickListener { onClickListener.onClick(position, collection) }
    }

}
