/*
 * Looks up a drawable's resource id by name; getIdentifier returns 0 when no resource matches.
 */
package com.elrino.bookreader.utils

import android.content.Context

object ImageUtils {

    fun getImage(context: Context, imageName : String?) : Int {
        return context.resources.getIdentifier(imageName, "drawable", context.packageName)
    }

}
