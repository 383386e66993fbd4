/*
 * Shows a list of languages with one row marked active by a tick and reports the chosen language
 * through actionLanguage. lastPositionLanguageActive holds the active index. It is set when the
 * list is assigned and when an active row binds, and it is read when a click moves the selection.
 * The selection lives in each Language's mutable isActive flag, so clicks change the list items
 * themselves.
 */
package com.elrino.bookreader.ui.main.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.data.model.Language
import com.elrino.bookreader.databinding.ItemLanguageBinding
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible

class LanguageAdapter(
    val context: Context,
    private val actionLanguage: (language: Language) -> Unit
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Replacing the list redraws every row and records the active entry's position, also when its
     * row is off screen.
     */
    var listLanguage: List<Language> = arrayListOf()
        set(value) {
            field = value
            // With no active entry, indexOfFirst gives -1, which is coerced to 0, so a later click
            // clears row 0 (already false) before marking the new row.
            lastPositionLanguageActive = value.indexOfFirst { it.isActive }.coerceAtLeast(0)
            notifyDataSetChanged()
        }

    var lastPositionLanguageActive = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false)
        return LanguageViewHolder(binding)
    }

    /**
     * The listener captures the position and Language from this bind, and a click on the row that
     * is already active does nothing.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = listLanguage[position]
        holder.bindData(language, position)
        holder.itemView.setOnClickListener {
            if (!language.isActive) {
                language.isActive = true
                holder.binding.imgSelectLanguage.visible()
                actionLanguage(language)
                holder.onChangeActiveLanguage(position)
            }
        }
    }

    override fun getItemCount() = listLanguage.size

    inner class LanguageViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(language: Language, position: Int) {
            if (language.isActive) {
                // Each bind of an active row calls actionLanguage, so the callback also runs on
                // the first load and on rebinds after scrolling or notifyItemChanged, not only on
                // clicks.
                actionLanguage(language)
                lastPositionLanguageActive = position
                binding.imgSelectLanguage.visible()
            } else {
                binding.imgSelectLanguage.gone()
            }
            binding.imgFlagLanguage.setImageResource(language.icon)
            binding.txtNameLanguage.text = language.name
        }

        /**
         * The old entry is found through the position stored before this call. The stored position
         * is updated when the new row rebinds after notifyItemChanged.
         */
        fun onChangeActiveLanguage(position: Int) {
            // Example: if row 2 is active and row 5 is clicked, row 2 is cleared, row 5 is set,
            // and both rows are redrawn.
            listLanguage[lastPositionLanguageActive].isActive = false
            listLanguage[position].isActive = true
            notifyItemChanged(lastPositionLanguageActive)
            notifyItemChanged(position)
        }
    }
}
