/*
 * Extension functions that expand a bottom sheet dialog, optionally to full screen height, clear a
 * dialog's background and size its window as fractions of the screen.
 * showWithTransparentBackground chains them in order: background first, then show, then the layout
 * size.
 */
package com.elrino.bookreader.utils

import android.app.Dialog
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elrino.bookreader.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

fun BottomSheetDialog.showExpanded(){
    // Looks up the Material bottom sheet container; if the dialog has no such view, nothing
    // happens.
    val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheet?.let {
        val behavior = BottomSheetBehavior.from(it)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

fun BottomSheetDialog.showFullScreen(){
    val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
    bottomSheet?.let {
        val behavior = BottomSheetBehavior.from(it)
        it.layoutParams.let { params ->
            params.height = Resources.getSystem().displayMetrics.heightPixels
            bottomSheet.layoutParams = params
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }
}

fun Dialog.setTransparentBackground(){
    when(this){
        is BottomSheetDialog -> {
            findViewById<View>(R.id.design_bottom_sheet)?.apply {
                    setBackgroundResource(android.R.color.transparent)
                }
            }

        else -> {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}

fun Dialog.setLayoutParamsRatio(
    ratioWidth : Float? = null,
    ratioHeight : Float? = null
){
    // A null ratio keeps WRAP_CONTENT; 0.9 on a 1080-pixel-wide screen gives 972.0, which toInt
    // turns into 972.
    val width = ratioWidth?.let {
        it * Resources.getSystem().displayMetrics.widthPixels
    } ?: ViewGroup.LayoutParams.WRAP_CONTENT

    val height = ratioHeight?.let {
        it * Resources.getSystem().displayMetrics.heightPixels
    } ?: ViewGroup.LayoutParams.WRAP_CONTENT

    window?.setLayout(width.toInt(), height.toInt())
}

fun Dialog.showWithTransparentBackground(){
    setTransparentBackground()
    show()
    setLayoutParamsRatio(0.9f)
}
