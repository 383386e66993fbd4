/*
 * Lists notes, each with a background color, its text and an optional name, and reports taps
 * through two callbacks. Assigning `listNote` swaps the data and rebinds every row. Each holder
 * sends a tap on the text or the name to `actionClick`, and a tap on the delete icon to
 * `actionDelete`.
 */
package com.elrino.bookreader.ui.reader.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.ItemNotesBinding
import com.example.bookreader.app.Storage.Bookmark

class NotesAdapter(
    private val activity: Activity,
    private val actionClick: (Bookmark) -> Unit,
    private val actionDelete: (Bookmark) -> Unit
) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    inner class NoteViewHolder(private val binding: ItemNotesBinding)
        : RecyclerView.ViewHolder(binding.root)
    {

        fun bind(note: Bookmark) {
            // A color of 0 means none was set, so the yellow_fc resource color is used instead.
            if (note.color != 0) {
                binding.txtNote.setBackgroundColor(note.color)
            } else {
                binding.txtNote.setBackgroundColor(
                    ResourcesCompat
                        .getColor(
                            activity.resources,
                            R.color.yellow_fc,
                            null)
                )
            }
            // Line breaks become spaces so a multi-line note reads as one line in the row.
            binding.txtNote.text = note.text.replace("\n", " ")
            // The name view is hidden when the name is null or empty, and shown again otherwise,
            // because recycled holders may carry the previous row's visibility.
            if (note.name.isNullOrEmpty()) {
                binding.txtName.visibility = View.GONE
            } else {
                binding.txtName.visibility = View.VISIBLE
                binding.txtName.text = note.name.replace("\n", " ")
            }

            binding.txtNote.setOnClickListener {
                actionClick.invoke(note)
            }

            // The name is clickable too, so tapping either text opens the same note.
            binding.txtName.setOnClickListener {
                actionClick.invoke(note)
            }

            binding.imgDelete.setOnClickListener {
                actionDelete.invoke(note)
            }
        }
    }

    var listNote: List<Bookmark> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.bind(listNote[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding = ItemNotesBinding.inflate(activity.layoutInflater,parent,false)
        return NoteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listNote.size
    }

}
