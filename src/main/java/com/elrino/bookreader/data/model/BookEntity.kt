package com.elrino.bookreader.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Entity represent for a book in data
 * @param bookId: id of the book
 * @param name: name of the book
 * @param path: path of the book
 * @param size: size of book
 * @param date: date of the book
 * @param progress: progress of book
 */
@Entity(tableName = "tblBook")
data class BookEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = COLUMN_ID)
    var bookId: Long = 0,

    @ColumnInfo(name = COLUMN_NAME)
    var name: String = "",

    @ColumnInfo(name = COLUMN_PATH)
    var path: String = "",

    @ColumnInfo(name = COLUMN_AUTHOR)
    var author: String = "",

    @ColumnInfo(name = COLUMN_SIZE)
    var size: Int = 0,

    @ColumnInfo(name = COLUMN_DATE)
    var date: Long = 0,

    @ColumnInfo(name = COLUMN_PROGRESS)
    var progress: Int = 0,

    @ColumnInfo(name = COLUMN_COVER)
    var cover: String = "",

    @ColumnInfo(name = COLUMN_IS_FINISHED)
    var isFinished: Boolean = false,

    @ColumnInfo(name = COLUMN_INFO)
    var bookInfo: String = "",

    @ColumnInfo(name = COLUMN_BOOKMARK)
    var bookmark: MutableList<Bookmarks> = mutableListOf()
) : Serializable {

    /**
     * Ignored fields are not persisted and are false again on every object Room loads.
     */
    @Ignore
    var isSelect: Boolean = false

    /**
     * Boolean used to mark if this book is a sample.
     */
    @Ignore
    var isSampleFile: Boolean = false

    /**
     * Raw SQL in DAO uses these names, so renaming a constant means updating those queries too.
     */
    companion object {
        const val COLUMN_ID = "bookId"
        const val COLUMN_NAME = "name"
        const val COLUMN_PATH = "path"
        const val COLUMN_AUTHOR = "author"
        const val COLUMN_SIZE = "size"
        const val COLUMN_DATE = "date"
        const val COLUMN_PROGRESS = "Progress"
        const val COLUMN_COVER = "cover"
        const val COLUMN_IS_FINISHED = "isFinished"
        const val COLUMN_INFO = "bookInfo"
        /**
         * A list cannot be a column by itself, so it is stored through the registered
         * ConverterBook type converter.
         */
        const val COLUMN_BOOKMARK = "bookmark"
    }
}
