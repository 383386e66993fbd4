/*
 * Lists cloud files in one untyped list that can also end with a single load-more footer. A
 * FileConnect entry gets view type 0 and any other object gets type 1. setFileConnectList replaces
 * the entries, addLastItem appends the footer and records its index, and deleteLastItem removes it
 * by that index. Selected files are kept in a separate list, matched by equality, and after each
 * toggle the whole selection is passed to actionClick. How a thumbnail is loaded depends on
 * connectType matching one of two string resources.
 */
package com.elrino.bookreader.ui.main.upload.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.FileConnect
import com.elrino.bookreader.data.model.LoadMore
import com.elrino.bookreader.databinding.ItemBookUploadBinding
import com.elrino.bookreader.databinding.ItemLoadmoreBinding
import com.bumptech.glide.Glide
import java.util.Locale
import org.apache.commons.codec.binary.Base64

class FileConnectAdapter(
    private val context: Context,
    private val connectType: String,
    private val actionClick: (List<FileConnect>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds FileConnect rows plus an optional footer object, so every read checks the element's
     * type.
     */
    private var fileConnectList: MutableList<Any> = mutableListOf()

    private var listSelectBook: MutableList<FileConnect> = arrayListOf()
    /**
     * Index of the appended footer, or -1 when there is none.
     */
    private var positionItemLoadMore = -1
    private var type = 0

    fun addLastItem(item: Any) {
        // The call is ignored when the last entry is already a LoadMore, so repeated calls add no
        // second footer.
        if (fileConnectList[fileConnectList.size - 1] is LoadMore) {
            return
        }
        type = 1
        fileConnectList.add(item)
        // The index is recorded so that deleteLastItem can remove exactly this entry later.
        positionItemLoadMore = fileConnectList.size - 1
        notifyItemInserted(fileConnectList.size - 1)
    }

    fun deleteLastItem() {
        // The -1 guard makes a repeated call do nothing.
        if (positionItemLoadMore != -1) {
            fileConnectList.removeAt(positionItemLoadMore)
            notifyItemRemoved(positionItemLoadMore)
            positionItemLoadMore = -1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setFileConnectList(listFileConnect: List<FileConnect>) {
        // listSelectBook is not cleared, so files in the new list that equal earlier selections
        // still show as checked.
        fileConnectList.clear()
        fileConnectList.addAll(listFileConnect)
        // The new list holds no load-more item.
        positionItemLoadMore = -1
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemBookUploadBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ViewHolderLoadMore(val binding: ItemLoadmoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        return if (fileConnectList[position] is FileConnect) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemBookUploadBinding.inflate(LayoutInflater.from(context), parent, false)
                ViewHolder(binding)
            }

            else -> {
                val binding = ItemLoadmoreBinding.inflate(LayoutInflater.from(context), parent, false)
                ViewHolderLoadMore(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fileConnect = fileConnectList[position]
        if (fileConnect is FileConnect) {
            // The MIME type is upper-cased with the default locale, and the size is shown without
            // formatting.
            val type = fileConnect.mimeType
                .uppercase(Locale.getDefault())
            val fileInfo = "$type - ${fileConnect.size}"
            // connectType is compared with localized strings. For any other value no thumbnail is
            // loaded.
            when (connectType) {
                context.getString(R.string.google_drive) -> {
                    Glide.with(context).load(Uri.parse(fileConnect.thumbnailLink))
                        .error(R.drawable.img_default_book_upload).into((holder as ViewHolder).binding.imgAvatarBook)
                }
                context.getString(R.string.dropbox) -> {
                    // For Dropbox, thumbnailLink holds Base64 text, which is decoded to raw bytes
                    // that Glide loads as the image.
                    Glide.with(context).load(
                        Base64.decodeBase64(
                            fileConnect.thumbnailLink
                        )
                    ).error(R.drawable.img_default_book_upload).into((holder as ViewHolder).binding.imgAvatarBook)
                }
            }
            (holder as ViewHolder).binding.run {
                txtNameBook.text = fileConnect.name
                txtInformationFile.text = fileInfo
                // Membership uses equals, so an equal but distinct FileConnect object also counts
                // as selected.
                if (listSelectBook.contains(fileConnectList[position])) {
                    imgSelectBook.setImageResource(R.drawable.ic_checkbox_true)
                } else {
                    imgSelectBook.setImageResource(R.drawable.ic_checkbox_false)
                }
                imgSelectBook.setOnClickListener {
                    // Toggling happens first, so actionClick receives the selection after this
                    // tap.
                    checkSelectBook(fileConnect, holder)
                    actionClick(listSelectBook)
                }
            }
        }
    }

    /**
     * Adds or removes the file and sets the icon directly on the holder, with no adapter
     * notification.
     */
    private fun checkSelectBook(fileConnect: FileConnect, holder: ViewHolder) {
        if (listSelectBook.contains(fileConnect)) {
            listSelectBook.remove(fileConnect)
            holder.binding.imgSelectBook.setImageResource(R.drawable.ic_checkbox_false)
        } else {
            listSelectBook.add(fileConnect)
            holder.binding.imgSelectBook.setImageResource(R.drawable.ic_checkbox_true)
        }
    }

    override fun getItemCount(): Int {
        return fileConnectList.size
    }
}
