package com.elrino.bookreader.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
@Parcelize
data class Collection(
    var name: String = "",

    var coverImage: String = "",

    var collectionId: Int = 0
) : Parcelable
