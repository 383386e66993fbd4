/*
 * A clickable header opens a drop-down popup of three sort options (author, title, recent) and
 * reports the choice through onItemClick. itemSelected holds a zero-based choice, while
 * onItemClick and setDefaultItem use one-based codes. Clicking the header toggles the popup.
 * isExpanded and the arrow rotation are reset only in the popup's dismiss listener, so every way
 * of closing it keeps them in step.
 */
package com.elrino.bookreader.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.PopupWindowSortBinding

class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Zero-based index of the current option; it drives the title text and which popup row is
     * highlighted.
     */
    private var itemSelected = 0
    var onItemClick: ((Int) -> Unit)? = null
    private lateinit var popupBinding: PopupWindowSortBinding
    private lateinit var popupWindow: PopupWindow
    private var isExpanded = false
    private val title: TextView
    private val iconSpinner: ImageView

    init {
        inflate(context, R.layout.spinner_custom_layout, this)
        title = findViewById(R.id.txtTitleSpinner)
        iconSpinner = findViewById(R.id.imgIconSpinner)
        title.text = context.getString(R.string.author)
        initPopupWindow(context)
        setActionView()
    }

    private fun initPopupWindow(context: Context) {
        popupBinding = PopupWindowSortBinding.inflate(LayoutInflater.from(context))
        // The popup is 40% of the screen width, for example 432 px on a 1080 px display.
        var width = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        width *= 0.4f
        // The last argument makes the popup focusable.
        popupWindow = PopupWindow(
            popupBinding.root,
            width.toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.bg_white_corner_8dp))
        popupWindow.elevation = 10f
        popupWindow.animationStyle = R.style.animation_popupwindow
        popupWindow.setOnDismissListener {
            iconSpinner.animate().rotation(0f).start()
            isExpanded = false
        }
    }

    private fun setActionView() {
        this.setOnClickListener {
            if (isExpanded) {
                collapse()
            } else {
                expanded()
            }
        }
        setOnItemClickListener()
    }

    // typeSort: 1 = author, 2 = title, 3 = recent
    fun setDefaultItem(typeSort: Int) {
        // Converts the one-based code to the zero-based index; a code outside 1 to 3 still changes
        // the index but leaves the title unchanged.
        itemSelected = typeSort - 1
        when (typeSort) {
            1 -> title.text = context.getString(R.string.author)
            2 -> title.text = context.getString(R.string.title)
            3 -> title.text = context.getString(R.string.recent)
        }
        setTextColorItemSelected()
    }

    private fun expanded() {
        isExpanded = true
        showPopupWindow()
    }

    private fun collapse() {
        popupWindow.dismiss()
    }

    private fun showPopupWindow() {
        // Rows are recoloured before showing, so the highlight matches itemSelected even after
        // setDefaultItem.
        setTextColorItemSelected()
        // Anchored below this view, shifted right by its start padding and 15 px down.
        popupWindow.showAsDropDown(
            this,
            paddingStart,
            15,
            Gravity.START
        )
        iconSpinner.animate().rotation(180f).start()
    }

    private fun setOnItemClickListener() {
        with(popupBinding) {
            txtSortByAuthor.setOnClickListener {
                // Tapping the option already selected does nothing and leaves the popup open.
                // Otherwise the popup closes, the callback gets the one-based code, and then the
                // index and title are updated.
                if (itemSelected != 0) {
                    popupWindow.dismiss()
                    onItemClick?.invoke(1)
                    itemSelected = 0
                    title.text = context.getString(R.string.author)
                }
            }
            txtSortByTitle.setOnClickListener {
                if (itemSelected != 1) {
                    popupWindow.dismiss()
                    onItemClick?.invoke(2)
                    itemSelected = 1
                    title.text = context.getString(R.string.title)
                }
            }
            txtSortByRecent.setOnClickListener {
                if (itemSelected != 2) {
                    popupWindow.dismiss()
                    onItemClick?.invoke(3)
                    itemSelected = 2
                    title.text = context.getString(R.string.recent)
                }
            }
        }
    }

    private fun setTextColorItemSelected() {
        // The selected row gets grey_37 and the other two get grey_6B.
        popupBinding.txtSortByAuthor.setTextColor(
            ContextCompat.getColor(
                context,
                if (itemSelected == 0) R.color.grey_37 else R.color.grey_6B
            )
        )
        popupBinding.txtSortByTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (itemSelected == 1) R.color.grey_37 else R.color.grey_6B
            )
        )
        popupBinding.txtSortByRecent.setTextColor(
            ContextCompat.getColor(
                context,
                if (itemSelected == 2) R.color.grey_37 else R.color.grey_6B
            )
        )
    }

}
