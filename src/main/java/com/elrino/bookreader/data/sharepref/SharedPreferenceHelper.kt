/*
 * Wraps one injected SharedPreferences with typed get/put helpers and named properties for app
 * settings, reading goals, cloud account lists, Dropbox credentials and ad and feature flags.
 * Every write goes through one Editor created at construction and is committed with apply(). Goal
 * settings and account lists are stored as Gson JSON strings and parsed again on each read.
 * Dropbox credentials are read back with the Dropbox SDK's own reader. Nothing is cached, so each
 * property get reads the stored value again.
 */
package com.elrino.bookreader.data.sharepref

import android.content.SharedPreferences
import com.elrino.bookreader.data.model.AccountModel
import com.elrino.bookreader.data.model.Duration
import com.elrino.bookreader.data.model.GoalSettings
import com.dropbox.core.oauth.DbxCredential
import com.google.api.services.drive.Drive
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class SharedPreferenceHelper @Inject constructor(private val sharePref: SharedPreferences){

    /**
     * One Editor is shared by every write; apply() updates memory at once and writes to disk in
     * the background, so a following get already sees the new value.
     */
    private val edit: SharedPreferences.Editor = sharePref.edit()

    fun putInt(key: String, value: Int) {
        edit.putInt(key, value)
        edit.apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return sharePref.getInt(key, defaultValue)
    }

    fun putString(key: String, value: String) {
        edit.putString(key, value)
        edit.apply()
    }

    /**
     * The Android getString is nullable; the elvis keeps this non-null, and a missing key yields
     * the default, "" unless one is given.
     */
    fun getString(key: String, defaultValue: String = ""): String {
        return sharePref.getString(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        edit.putBoolean(key, value)
        edit.apply()
    }

    /**
     * Unlike the other getters there is no default parameter, so each caller states one.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharePref.getBoolean(key, defaultValue)
    }

    fun putFloat(key: String, value: Float) {
        edit.putFloat(key, value)
        edit.apply()
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return sharePref.getFloat(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        edit.putLong(key, value)
        edit.apply()
    }

    fun getLong(key: String, defaultValue: Long = 0): Long {
        return sharePref.getLong(key, defaultValue)
    }

    /**
     * Falls back to "en" until a language code has been saved.
     */
    var language: String
        get() = getString(CURRENT_LANGUAGE_CODE, "en")
        set(code) = putString(CURRENT_LANGUAGE_CODE, code)

    var goalSettings: GoalSettings
        get() {
            val json = getString(GOAL_SETTINGS)
            // An empty string, which includes nothing stored, yields GoalSettings(Duration(), 0)
            // instead of being parsed.
            return if (json.isNotEmpty()) {
                Gson().fromJson(json, GoalSettings::class.java)
            } else GoalSettings(Duration(), 0)
        }
        set(value) {
            val json: String = Gson().toJson(value, GoalSettings::class.java)
            putString(GOAL_SETTINGS, json)
        }

     /**
      * Elements of any type T are written, but getListGgDriveAccount reads them back as
      * AccountModel, so each element must serialize to AccountModel's JSON fields.
      */
     fun <T> setListGgDriveAccount(list: List<T>) {
        val json: String = Gson().toJson(list)
        putString(DATA_ACCOUNT_GOOGLE_DRIVE, json)
    }

     fun getListGgDriveAccount(): List<AccountModel> {
        // The "[]" default makes an empty list, not a parse error, when no accounts were saved.
        val json = getString(DATA_ACCOUNT_GOOGLE_DRIVE, "[]")
        // The anonymous TypeToken subclass keeps the List<AccountModel> type argument, which a
        // plain class literal would lose to erasure.
        val token: TypeToken<List<AccountModel>> = object : TypeToken<List<AccountModel>>() {}
        return Gson().fromJson(json, token.type)
    }

    /**
     * Reads true until false is stored.
     */
    var isFirstOpenApp: Boolean
        get() = getBoolean(FIRST_OPEN_APP, true)
        set(value) = putBoolean(FIRST_OPEN_APP, value)

    // Setting goals
    var dayOpenApp: Long
        get() = getLong(DAY_OPEN_APP, 0)
        set(value) = putLong(DAY_OPEN_APP, value)

    var yearOpenApp: Long
        get() = getLong(YEAR_OPEN_APP, 0)
        set(value) = putLong(YEAR_OPEN_APP, value)

    var readingTimeToday: Long
        get() = getLong(READING_TIME_DAY, 0)
        set(value) = putLong(READING_TIME_DAY, value)

    /**
     * Like the other goal counters it defaults to 0, and this class changes it only through
     * explicit sets.
     */
    var readedBookInYear: Int
        get() = getInt(READED_BOOK_IN_YEAR, 0)
        set(value) = putInt(READED_BOOK_IN_YEAR, value)

    // check drop box
    fun storeCredentialLocally(key: String, credential: String) {
        // Stores the caller's string unchanged under the caller's key, so getLocalCredential must
        // be given the same key.
        edit
            .putString(key, credential)
            .apply()
    }

    fun getLocalCredential(key: String): DbxCredential? {
        // Reads sharePref directly with a null default so a missing key returns null; the
        // getString helper would turn it into "" and pass that to the parser.
        val credential = sharePref.getString(key, null)
        return if (credential == null) {
            // A malformed stored string makes readFully throw rather than return null.
            null
        } else DbxCredential.Reader.readFully(credential)
    }

    fun removeCredentialDropBoxLocally(key: String) {
        // After removal, getLocalCredential returns null for this key.
        edit.remove(key).apply()
    }

    fun <T> setListDropBoxAccount(list: List<T>) {
        val json: String = Gson().toJson(list)
        // The key is a literal rather than a companion constant, so it must stay identical to the
        // one in getListDropBoxAccount.
        putString("KEY_ACCOUNT_DROPBOX", json)
    }

    fun getListDropBoxAccount(): List<AccountModel> {
        val json = getString("KEY_ACCOUNT_DROPBOX", "[]")
        val token: TypeToken<List<AccountModel>> = object : TypeToken<List<AccountModel>>() {}
        return Gson().fromJson(json, token.type)
    }

    /**
     * Like most flags below it defaults to true, so the feature counts as on until false is
     * stored.
     */
    var isShowBannerMain: Boolean
        get() = getBoolean(REMOTE_BANNER_MAIN, true)
        set(value) = putBoolean(REMOTE_BANNER_MAIN, value)

    var isShowNativeLanguage: Boolean
        get() = getBoolean(REMOTE_NATIVE_LANGUAGE, true)
        set(value) = putBoolean(REMOTE_NATIVE_LANGUAGE, value)

    var isShowAppResume: Boolean
        get() = getBoolean(REMOTE_APPOPEN_RESUME, true)
        set(value) = putBoolean(REMOTE_APPOPEN_RESUME, value)

    var isShowInterReadFile: Boolean
        get() = getBoolean(REMOTE_INTER_READ_FILE, true)
        set(value) = putBoolean(REMOTE_INTER_READ_FILE, value)

    var isShowBannerReader: Boolean
        get() = getBoolean(REMOTE_BANNER_READER, true)
        set(value) = putBoolean(REMOTE_BANNER_READER, value)

    var isShowLanguageFirstOpen: Boolean
        get() = getBoolean(LANGUAGE_FIRST_OPEN, true)
        set(value) = putBoolean(LANGUAGE_FIRST_OPEN, value)

    /**
     * Unlike most flags here it starts false until set.
     */
    var isLoadedFileSample: Boolean
        get() = getBoolean(LOAD_FILE_SAMPLE, false)
        set(value) = putBoolean(LOAD_FILE_SAMPLE, value)

    var isShowTutorialReader: Boolean
        get() = getBoolean(IS_SHOW_TUTORIAL_READER, true)
        set(value) = putBoolean(IS_SHOW_TUTORIAL_READER, value)

    var isShowTutorialUpload: Boolean
        get() = getBoolean(SHOW_TUTORIAL_UPLOAD, true)
        set(value) = putBoolean(SHOW_TUTORIAL_UPLOAD, value)

    var isHideNavigation: Boolean
        get() = getBoolean(IS_HIDE_NAVIGATION, true)
        set(value) = putBoolean(IS_HIDE_NAVIGATION, value)

    var newUILanguageFirstOpen: String
        get() = getString("first_open_language", "new")
        set(value) = putString("first_open_language", value)

    var isShowTutorialManualUpload: Boolean
        get() = getBoolean(SHOW_TUTORIAL_MANUAL_UPLOAD, true)
        set(value) = putBoolean(SHOW_TUTORIAL_MANUAL_UPLOAD, value)

    var isAutoUpload: Boolean
        get() = getBoolean(AUTO_UPLOAD_FILE, false)
        set(value) = putBoolean(AUTO_UPLOAD_FILE, value)

    var typeLoadSplashAd: String
        get() = getString("splash_ad_loading", "sametime")
        set(value) = putString("splash_ad_loading",value)

    /** Where the Drive and Dropbox clients send their calls; "" for Dropbox means its real hosts. */
    var driveRootUrl: String
        get() = getString("drive_root_url", Drive.DEFAULT_ROOT_URL)
        set(value) = putString("drive_root_url", value)

    var dropboxServer: String
        get() = getString("dropbox_server", "")
        set(value) = putString("dropbox_server", value)

    /**
     * These strings name the stored entries, and changing one orphans values already saved under
     * the old string. Public keys can be read by other classes; private ones back only the flag
     * properties above.
     */
    companion object {
        const val SHARED_PREFERENCE_NAME = "Book_Reader"
        const val CURRENT_LANGUAGE_CODE = "current_language_code"
        const val DATA_ACCOUNT_GOOGLE_DRIVE = "KEY_ACCOUNT_GG_DRIVE"
        const val FIRST_OPEN_APP = "FIRST_OPEN_APP"

        const val DAY_OPEN_APP = "DAY_OPEN_APP"
        const val YEAR_OPEN_APP = "YEAR_OPEN_APP"
        const val READING_TIME_DAY = "READING_TIME_DAY"
        const val GOAL_SETTINGS = "GOAL_SETTINGS"
        const val READED_BOOK_IN_YEAR = "READED_BOOK_IN_YEAR"
        private const val REMOTE_BANNER_MAIN = "remote_banner_main"
        private const val REMOTE_NATIVE_LANGUAGE = "remote_native_language"
        private const val REMOTE_APPOPEN_RESUME = "remote_appopen_resume"
        private const val REMOTE_INTER_READ_FILE = "remote_inter_read_file"
        private const val REMOTE_BANNER_READER = "remote_banner_reader"
        private const val LANGUAGE_FIRST_OPEN = "language_first_open"
        private const val LOAD_FILE_SAMPLE = "load_file_sample"
        private const val IS_SHOW_TUTORIAL_READER = "is_show_tutorial_reader"
        private const val SHOW_TUTORIAL_UPLOAD = "show_tutorial_upload"
        // The stored string drops the is_ prefix that the constant name has.
        private const val IS_HIDE_NAVIGATION = "hide_navigation"
        private const val SHOW_TUTORIAL_MANUAL_UPLOAD = "show_tutorial_manual_upload"
        private const val AUTO_UPLOAD_FILE = "auto_upload_file"
    }

}
