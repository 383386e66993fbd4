/*
 * Shows a non-focusable popup of selection actions and forwards each tap to the assigned
 * SelectionListener. The inflated layout holds three panels, csLeft, csRight and layoutColor, and
 * the private helpers switch which of them is visible. The arrows move between the two action
 * panels, highlight opens the colour panel, and back returns to csLeft. Copy and share also
 * dismiss the popup, while the other actions leave it open.
 */
package com.example.bookreader.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.example.bookreader.R
import com.example.bookreader.app.SelectionListener

/**
 * parentView is only the inflation parent: with attachToRoot false, the content takes its layout
 * params from it without being added to it.
 */
class SubSelectionPopup(val context: Context, private val parentView: ViewGroup) : PopupWindow(context) {
    /**
     * Every view is nullable and every handler uses a safe call, so an id missing from the layout
     * leaves that control unwired instead of failing.
     */
    private val txtCopy: TextView?
    private val txtHighLight: TextView?
    private val txtNote: TextView?
    private val txtShare: TextView?
    private val txtTranslate: TextView?
    private val imvRight: ImageView?
    private val imvLeft: ImageView?
    private val csLeft: ConstraintLayout?
    private val csRight: ConstraintLayout?
    private val layoutColor: ConstraintLayout?
    private val imvBack: ImageView?
    private val colorYellow: ImageView?
    private val colorGreen: ImageView?
    private val colorBlue: ImageView?
    private val colorRed: ImageView?
    private val colorPurple: ImageView?
    private val listColor = listOf(
        0xFFFCEA7A.toInt(), 0xFFCAEB82.toInt(), 0xFFB3D7FB.toInt(), 0xFFF3B3C9.toInt(), 0xFFD2B3F9.toInt()
    )
    private val imvTrash: ImageView?


    var listener: SelectionListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_selection, parentView, false)
        setContentView(contentView)
        setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.bg_gray_corner_4dp, null))
        // Because the popup is neither focusable nor outside-touchable, it does not take focus or
        // close on outside taps. It stays up while the view beneath keeps receiving touches.
        isFocusable = false
        isOutsideTouchable = false
        txtCopy = contentView.findViewById(R.id.txtCopy)
        txtHighLight = contentView.findViewById(R.id.txtHighlight)
        txtNote = contentView.findViewById(R.id.txtNote)
        txtShare = contentView.findViewById(R.id.txtShare)
        txtTranslate = contentView.findViewById(R.id.txtTranslate)
        imvRight = contentView.findViewById(R.id.imvRight)
        imvLeft = contentView.findViewById(R.id.imvLeft)
        csRight = contentView.findViewById(R.id.csRight)
        csLeft = contentView.findViewById(R.id.csLeft)
        layoutColor = contentView.findViewById(R.id.layoutColor)
        imvBack = contentView.findViewById(R.id.imvBack)
        imvTrash = contentView.findViewById(R.id.imvTrash)
        colorYellow = contentView.findViewById(R.id.colorYellow)
        colorGreen = contentView.findViewById(R.id.colorGreen)
        colorBlue = contentView.findViewById(R.id.colorBlue)
        colorRed = contentView.findViewById(R.id.colorRed)
        colorPurple = contentView.findViewById(R.id.colorPurple)
        txtCopy?.setOnClickListener {
            listener?.onCopy()
            dismiss()
        }

        // Highlight keeps the popup open and swaps to the colour panel so a colour can be picked
        // next.
        txtHighLight?.setOnClickListener {
            listener?.onHighLight()
            showColorView(true)
        }

        txtNote?.setOnClickListener {
            listener?.onNote()
        }
        txtShare?.setOnClickListener {
            listener?.onShare()
            dismiss()
        }
        txtTranslate?.setOnClickListener {
            listener?.onTranslate()
        }
        imvRight?.setOnClickListener {
            slideToLeft()
        }
        imvLeft?.setOnClickListener {
            slideToRight()
        }

        imvBack?.setOnClickListener {
            showColorView(false)
        }
        // Each swatch passes its own entry of listColor, indexes 0 to 4 from yellow to purple. The
        // 0xFF prefix makes these fully opaque ARGB values, and toInt() is needed because such
        // literals exceed the Int range.
        colorYellow?.setOnClickListener {
            listener?.onChangeColor(listColor[0])
        }
        colorGreen?.setOnClickListener {
            listener?.onChangeColor(listColor[1])
        }
        colorBlue?.setOnClickListener {
            listener?.onChangeColor(listColor[2])
        }
        colorRed?.setOnClickListener {
            listener?.onChangeColor(listColor[3])
        }
        colorPurple?.setOnClickListener {
            listener?.onChangeColor(listColor[4])
        }
        imvTrash?.setOnClickListener{
            listener?.onDeleteHighlight()
        }
    }

    private fun slideToLeft() {
        csLeft?.visibility = View.GONE
        csRight?.visibility = View.VISIBLE
    }

    /**
     * Returns the popup to its initial state, with the colour panel hidden and csLeft shown, for
     * example before showing it again.
     */
    fun resetState() {
        showColorView(false)
    }

    private fun slideToRight() {
        csRight?.visibility = View.GONE
        csLeft?.visibility = View.VISIBLE
    }

    /**
     * Each branch leaves exactly one panel visible. Leaving the colour panel always lands on
     * csLeft, whichever action panel was shown before.
     */
    private fun showColorView(isShow: Boolean) {
        if (isShow) {
            layoutColor?.visibility = View.VISIBLE
            csRight?.visibility = View.GONE
            csLeft?.visibility = View.GONE
        } else {
            layoutColor?.visibility = View.GONE
            csRight?.visibility = View.GONE
            csLeft?.visibility = View.VISIBLE
        }
    }

}
