package com.elrino.bookreader.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun View.gone(){
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}

fun View.invisible(){
    visibility = View.INVISIBLE
}

/**
 * Walks up from this view: returns the first CoordinatorLayout or the content FrameLayout, else
 * the outermost FrameLayout passed, else null. A null receiver returns null.
 */
fun View?.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null

    do {
        // We've found a CoordinatorLayout, use it
        if (view is CoordinatorLayout) return view

        // If we're the application's content view, use it
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) return view

            // Otherwise remember this view as the fallback
            fallback = view
        }
        // A parent that is not a View, as at the root, ends the walk.
        view?.parent.let {
            view = if (it is View) it else null
        }
    } while (view != null)

    return fallback
}
