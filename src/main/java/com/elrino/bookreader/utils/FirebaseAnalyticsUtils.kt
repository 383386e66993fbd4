/*
 * Wraps Firebase Analytics in a singleton: init stores the FirebaseAnalytics instance, and each
 * event function fills a Bundle, or passes none, and logs a fixed event name. The constants are
 * the string values that callers pass as the file type, source, status and screen parameters. init
 * must run before any event function, since each one reads the lateinit field.
 */
package com.elrino.bookreader.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtils {

    const val EVENT_TYPE_PDF = "pdf"
    const val EVENT_TYPE_EPUB = "epub"
    const val EVENT_TYPE_FB2 = "fb2"
    const val EVENT_TYPE_MOBI = "mobi"
    const val EVENT_TYPE_UNKNOWN = "unknown"

    const val SRC_OTHER_APP = "other_app"
    const val SRC_NORMAL = "normal"

    const val STATUS_SUCCESS = "success"
    const val STATUS_FAIL = "fail"

    const val QUICK_OPEN = "quick_open"

    const val SCREEN_HOME = "home"
    const val SCREEN_SPLASH = "splash"
    const val SCREEN_GOOGLE_DRIVE = "google_drive"
    const val SCREEN_ON_THIS_PHONE = "on_this_phone"
    const val SCREEN_DROP_BOX = "dropbox"
    const val SCREEN_UP_LOAD = "upload"
    const val SCREEN_UP_LOAD_SEARCH_ONLINE = "upload_search_online"
    const val SCREEN_SEARCH = "search"
    const val SCREEN_LIBRARY = "library"
    const val SCREEN_DETAIL_READ = "detail_read"
    const val SCREEN_ON_BOARDING = "onboarding"
    const val SCREEN_READING_NOW = "reading_now"

    const val SCREEN_FINISHED = "finished"
    const val SCREEN_WANT_TO_READ = "want_to_read"
    const val SCREEN_MY_OWN = "my_own"

    const val SCREEN_COLLECTION = "collection"
    const val SCREEN_SETTING = "setting"
    const val SCREEN_LANGUAGE_SETTING = "language_setting"
    const val SCREEN_LANGUAGE_FIRST_OPEN = "language_first_open"

    private lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * FirebaseAnalytics.getInstance returns the app's shared instance, so calling init again
     * stores the same object.
     */
    fun init(context: Context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * Logs open_book with src, type and status as string parameters, meant to be the SRC_,
     * EVENT_TYPE_ and STATUS_ constants; the values are not checked.
     */
    fun eventOpenFile(src : String, type : String, status: String){
        val bundle = Bundle()

        bundle.run {
            putString("src", src)
            putString("type", type)
            putString("status", status)
        }
        firebaseAnalytics.logEvent("open_book", bundle)
    }

    /**
     * Uses a custom event named screen_name rather than Firebase's screen_view, with one of the
     * SCREEN_ constants as its parameter.
     */
    fun eventScreenName(screenName : String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        firebaseAnalytics.logEvent("screen_name", bundle)
    }

    /**
     * This and the following events carry no parameters, only the event name.
     */
    fun eventUploadSuccess(){
        firebaseAnalytics.logEvent("upload_success", null)
    }

    fun eventNewCollectionSuccess(){
        firebaseAnalytics.logEvent("new_collection_success", null)
    }

    fun eventShareBook(){
        firebaseAnalytics.logEvent("share_book", null)
    }

    fun eventSearchDetail(){
        firebaseAnalytics.logEvent("search_detail", null)
    }

    fun eventRate(){
        firebaseAnalytics.logEvent("rate", null)
    }

    fun eventBookMark(){
        firebaseAnalytics.logEvent("book_mark", null)
    }
}
