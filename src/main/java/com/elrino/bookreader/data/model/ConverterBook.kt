package com.elrino.bookreader.data.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConverterBook {
    fun stringToBookmarks(string: String): List<Bookmarks> {
        // The anonymous TypeToken keeps the List<Bookmarks> element type that erasure would drop.
        return Gson().fromJson(string, object : TypeToken<List<Bookmarks>>() {}.type)
    }

    fun bookmarksToString(list: List<Bookmarks>): String {
        return Gson().toJson(list)
    }
}
