/*
 * Stores a bookmark list in one Room text column as Gson JSON; as a provided converter, an
 * instance must be given to the database builder.
 */
package com.elrino.bookreader.data.model

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class ConverterBook {
    @TypeConverter
    fun stringToBookmarks(string: String): List<Bookmarks> {
        // TypeToken keeps the element type, so elements come back as Bookmarks.
        return Gson().fromJson(string, object : TypeToken<List<Bookmarks>>() {}.type)
    }

    @TypeConverter
    fun bookmarksToString(list: List<Bookmarks>): String {
        return Gson().toJson(list)
    }
}
