/*
 * Converts between pixels and dp using the context's display density, e.g. 48 dp at density 3.0 is
 * 144 px.
 */
package com.elrino.bookreader.utils

import android.content.Context

object DimensionUtils {

    fun convertPxToDp(px : Float, context: Context) : Float {
        return px / (context.resources.displayMetrics.density)
    }

    fun convertDpToPx(dp : Float, context: Context) : Float{
        return dp * (context.resources.displayMetrics.density)
    }
}
