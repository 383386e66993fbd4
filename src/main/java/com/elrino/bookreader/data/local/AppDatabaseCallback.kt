/*
 * Seeds two default collections, with ids 0 and 1, when Room first creates the database.
 */
package com.elrino.bookreader.data.local

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabaseCallback : RoomDatabase.Callback() {
    /**
     * Runs only when the database is created, not on every open.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        val finished = ContentValues()
        finished.put("name", "Finished")
        finished.put("coverImage", "img_finished_reader")
        // Ids 0 and 1 are the defaults that the DAO's collectionId > 1 queries leave out.
        finished.put("collectionId", 0)
        // If a row with this id already exists, the insert is skipped rather than failing.
        db.insert("tblCollection", SQLiteDatabase.CONFLICT_IGNORE, finished)

        val wantToRead = ContentValues()
        wantToRead.put("name", "Want to read")
        wantToRead.put("coverImage", "img_want_read")
        wantToRead.put("collectionId", 1)
        db.insert("tblCollection", SQLiteDatabase.CONFLICT_IGNORE, wantToRead)
    }
}
