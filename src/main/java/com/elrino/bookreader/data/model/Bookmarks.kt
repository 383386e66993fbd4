/*
 * A bookmark as a chapter string and page index; Gson names them Chapter and PageIndex.
 */
package com.elrino.bookreader.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Bookmarks(
    @SerializedName("Chapter")
    var chapter: String = "",
    @SerializedName("PageIndex")
    var pageIndex: Int = -1
) : Serializable
