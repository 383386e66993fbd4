/*
 * Room row in tblCollection naming a collection and its cover image; it is also Parcelable.
 */
package com.elrino.bookreader.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "tblCollection")
data class Collection(
    var name: String = "",

    var coverImage: String = "",

    @PrimaryKey(autoGenerate = true)
    var collectionId: Int = 0
) : Parcelable
