/*
 * Runs the launch screen: it fetches remote config into preferences, reads a file path from the
 * launching intent, loads and shows a splash ad, then routes the user. The splash ad loads only
 * once both the remote fetch and billing setup have finished, and whichever finishes second starts
 * loadSplash; a purchased user skips ads entirely. Every ad callback meets at
 * calculateShowAdsSplash, which keeps the splash up for at least ADS_DELAY before onShowSplash.
 * Navigation goes through an optional first-open language picker, then to the reader for an opened
 * file, to onboarding on first launch, or to the main screen. The shared flags isFetchedRemote,
 * isShowInterAds and isOnStop decide which callback path runs and whether navigation may happen.
 */
package com.elrino.bookreader.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.ads.control.admob.Admob
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.ads.wrapper.StatusAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.AdCallback
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.onboarding.OnBoardingActivity
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.utils.FileUtils
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.isSameDay
import com.elrino.bookreader.utils.isSameYear
import com.google.android.gms.ads.AdError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ltl.elrino.languageopen.Language
import com.ltl.elrino.languageopen.LanguageFirstOpen
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Launch activity whose ad, config and routing flow is driven from initView and the lifecycle
 * callbacks below; the layout id is handed to the base class.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(R.layout.activity_splash) {
    @Inject
    lateinit var preferenceHelper: SharedPreferenceHelper
    /**
     * The launching intent's data URI, or null for a normal launch; fileFromContentUri copies from
     * it when the path cannot be opened directly.
     */
    private var data: Uri? = null
    /**
     * Path of the file to open; when empty, the app routes to onboarding or main and uses the
     * plain splash ad unit.
     */
    private var pathFile: String = ""
    /**
     * Display name of the opened file, taken from the end of its path or URI.
     */
    private var fileName: String = ""
    /**
     * Time at which the splash ad load began, used to measure how long the splash has been
     * visible.
     */
    private var startLoadSplashAds: Long = 0
    /**
     * Chooses the ad path: when true, showing and the resume fallback go through the
     * interstitial-style calls; otherwise they go through the app-open calls.
     */
    private var isShowInterAds = false
    private var isSplashLoaded = false
    /**
     * Assigned only in initView, and only when isFirstOpenApp is true.
     */
    private lateinit var languageFirstOpen: LanguageFirstOpen
    /**
     * LiveData so the native ad can arrive after the language picker has already been given this
     * holder.
     */
    private var adNativeLanguage = MutableLiveData<ApNativeAd>()
    /**
     * True between onStop and onStart; navigation callbacks return early while it is set, and the
     * onResume fallback takes over later.
     */
    private var isOnStop: Boolean = false

    override fun initView() {
        // Started first so the fetch runs while the rest of setup happens; its listener may be the
        // trigger for loadSplash.
        setupRemoteConfig()

        // The picker object exists only on first open, matching the only case in which
        // preLoadAdNativeLanguage runs.
        if (preferenceHelper.isFirstOpenApp) languageFirstOpen = LanguageFirstOpen(this)

        // Published through the companion object so it can be reached from outside; onDestroy
        // clears it.
        currentInstance = this
        data = intent.data
        // Only a launch with a data URI, such as opening a file from another app, fills pathFile
        // and fileName.
        if (data != null) {
            getDataIntent()
        }

        // If billing is not ready yet, this listener becomes the other trigger: it starts
        // loadSplash only if the remote fetch has already completed, and otherwise leaves that to
        // the fetch listener.
        if (!AppPurchase.getInstance().initBillingFinish) {
            AppPurchase.getInstance().setBillingListener({ status ->
                runOnUiThread {
                    Log.d(TAG, "initView: setBillingListener $status")
                    if (isFetchedRemote) loadSplash()
                }
            }, 5000)
        }

        // Resets the daily and yearly reading counters before any other screen reads them.
        checkDayReadBook()

        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_SPLASH)

        FileUtils.loadSampleFile(this@SplashActivity, preferenceHelper)
    }

    @SuppressWarnings("Deprecated")
    private fun getDataIntent() {
        try {
            pathFile = FileUtils.getPathFromData(this, intent).toString()
            if (TextUtils.isEmpty(pathFile) && !TextUtils.isEmpty(intent.dataString)) {
                pathFile = intent.dataString!!
                val index = pathFile.indexOf(":")
                // skip the "://" that follows the scheme
                if (index > 0) pathFile = pathFile.substring(index + 3)
                pathFile = Uri.decode(pathFile)
            }
            // Paths of the form ".../raw:/sdcard/Download/x.pdf" keep only the part after the
            // marker, "/sdcard/Download/x.pdf", which is five characters past the marker's index.
            if (!TextUtils.isEmpty(pathFile) && pathFile.contains("/raw:")) {
                pathFile = pathFile.substring(pathFile.indexOf("/raw:") + 5)
            }

            if (TextUtils.isEmpty(fileName)) {
                // Falls back to the URI path when no file path was resolved.
                var name = if (TextUtils.isEmpty(pathFile)) data!!.path!! else pathFile
                if (!TextUtils.isEmpty(name)) {
                    val idx: Int = name.lastIndexOf(File.separator)
                    // A separator at index 0 does not count, so "/x.pdf" is kept whole, while
                    // "/a/x.pdf" becomes "x.pdf".
                    if (idx > 0) name = name.substring(idx + 1)
                    fileName = name
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set once by whichever remote-config listener runs first; the billing listener reads it to
     * decide whether it may start loadSplash.
     */
    private var isFetchedRemote = false

    /**
     * Loads the splash ad in one of three modes chosen by the remote value typeLoadSplashAd.
     * "sametime" and "alternate" use the app-open loaders with appOpenAdLoadCallback, and any
     * other value uses the interstitial loader. Every path ends in calculateShowAdsSplash.
     */
    private fun loadSplash() {
        if (!AppPurchase.getInstance().isPurchased) {
            val splashId =
                if (pathFile.isNotEmpty()) "YOUR_APP_OPEN_SPLASH_FROM_FILE_AD_UNIT_ID" else "YOUR_APP_OPEN_SPLASH_AD_UNIT_ID"
            startLoadSplashAds = System.currentTimeMillis()
            val splashLoading = preferenceHelper.typeLoadSplashAd
            // Passed as false; in this class the show goes through calculateShowAdsSplash and
            // onShowSplash instead.
            val showSplashIfReady = false
            if (splashLoading == "sametime") {
                AperoAd.getInstance().loadAppOpenSplashSameTime(
                    this,
                    splashId,
                    ADS_LOADING_TIMEOUT,
                    0,
                    showSplashIfReady,
                    appOpenAdLoadCallback
                )
            } else if (splashLoading == "alternate") {
                AperoAd.getInstance().loadAppOpenSplashAlternate(
                    this,
                    splashId,
                    ADS_LOADING_TIMEOUT,
                    0,
                    showSplashIfReady,
                    appOpenAdLoadCallback
                )
            } else {
                // In the interstitial mode, the resume app-open ad is turned off for this
                // activity, and isShowInterAds is set so onResume uses the interstitial fallback.
                AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
                isShowInterAds = true
                AperoAd.getInstance().loadSplashInterstitialAds(
                    this,
                    splashId,
                    ADS_LOADING_TIMEOUT,
                    0,
                    showSplashIfReady,
                    object : AperoAdCallback() {
                        override fun onAdSplashReady() {
                            super.onAdSplashReady()
                            // Callbacks can arrive after the activity is closing, so they stop
                            // here rather than scheduling a show on a dead screen.
                            if (isFinishing || isDestroyed) return
                            isSplashLoaded = true
                            calculateShowAdsSplash()
                        }

                        override fun onNextAction() {
                            super.onNextAction()
                            if (isFinishing || isDestroyed) return
                            isSplashLoaded = true
                            calculateShowAdsSplash()
                        }
                    }
                )
            }
        } else {
            navigateNextScreen()
        }
    }

    /**
     * Shared callback for the two app-open loading modes. When the result is an interstitial or
     * onNextAction, isShowInterAds is set so onShowSplash shows it through AperoAd. A ready
     * app-open ad, or a failed load, leaves the flag alone and goes to the AppOpenManager show
     * path.
     */
    private var appOpenAdLoadCallback: AperoAdCallback = object : AperoAdCallback() {
        override fun onAdSplashReady() {
            super.onAdSplashReady()
            if (isFinishing || isDestroyed) return
            calculateShowAdsSplash()
        }

        override fun onNextAction() {
            super.onNextAction()
            if (isFinishing || isDestroyed) return
            isShowInterAds = true
            calculateShowAdsSplash()
        }

        override fun onAdFailedToLoad(adError: ApAdError?) {
            super.onAdFailedToLoad(adError)
            // A failed load still runs calculateShowAdsSplash; the show call's failure or
            // next-action callback is what moves the user on.
            if (isFinishing || isDestroyed) return
            calculateShowAdsSplash()
        }

        override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
            super.onInterstitialLoad(interstitialAd)
            if (isFinishing || isDestroyed) return
            isShowInterAds = true
            calculateShowAdsSplash()
        }
    }

    override fun onStart() {
        super.onStart()
        isOnStop = false
    }

    /**
     * Runs on the first resume and again whenever the user returns, for example after the app was
     * sent to the background while an ad was pending. The library is asked to show the splash that
     * could not be shown earlier, and each outcome leads to navigateNextScreen. The branch follows
     * isShowInterAds so the check matches the kind of ad that was loaded.
     */
    override fun onResume() {
        super.onResume()
        if (!isShowInterAds) {
            AppOpenManager.getInstance().onCheckShowAppOpenSplashWhenFail(
                this, object : AdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // A file launch navigates at once; otherwise navigation waits 100 ms on
                        // the main looper.
                        if (pathFile != "") {
                            navigateNextScreen()
                        } else {
                            Handler(mainLooper).postDelayed({ navigateNextScreen() }, 100)
                        }
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        navigateNextScreen()
                    }

                    override fun onAdFailedToShow(adError: AdError?) {
                        super.onAdFailedToShow(adError)
                        navigateNextScreen()
                    }
                }, 1000
            )
        } else {
            Admob.getInstance().onCheckShowSplashWhenFail(
                this, object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        isSplashLoaded = true
                        navigateNextScreen()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        isSplashLoaded = true
                        navigateNextScreen()
                    }
                }, 1000
            )
        }
    }

    override fun onStop() {
        super.onStop()
        isOnStop = true
    }

    override fun onDestroy() {
        // Clears the reference only if it still points to this instance, so an older splash being
        // destroyed cannot clear a newer one's entry.
        if (currentInstance === this) currentInstance = null
        super.onDestroy()
    }

    /**
     * Keeps the splash visible for at least ADS_DELAY from the start of loading. Example: a
     * callback 1200 ms after loading began posts onShowSplash with a 1800 ms delay, so it runs at
     * 3000 ms; a callback at 4500 ms calls it at once. If loadSplash never ran, startLoadSplashAds
     * is 0 and the show is immediate.
     */
    private fun calculateShowAdsSplash() {
        val time: Long = System.currentTimeMillis()
        val distanceTime = time - startLoadSplashAds
        if (distanceTime >= ADS_DELAY) {
            onShowSplash()
        } else {
            Handler(mainLooper).postDelayed(
                { this@SplashActivity.onShowSplash() }, ADS_DELAY - distanceTime
            )
        }
    }

    /**
     * The language picker is shown only while isShowLanguageFirstOpen is set. If the user
     * completes it, the chosen language is saved and applied, the next screen opens, and then the
     * flag is cleared so the picker is not shown again. If the user leaves without choosing, the
     * splash simply finishes.
     */
    private fun navigateNextScreen() {
        if (preferenceHelper.isShowLanguageFirstOpen) {
            FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_LANGUAGE_FIRST_OPEN)
            configLanguageFirstOpenApp()
            languageFirstOpen.startLanguageFirstOpen { itemLanguage, isDone ->
                if (isDone) {
                    preferenceHelper.language = itemLanguage
                    changeLanguage(itemLanguage)
                    navigateToMainScreen()
                    preferenceHelper.isShowLanguageFirstOpen = false
                } else {
                    finish()
                }
            }
        } else {
            navigateToMainScreen()
        }
    }

    /**
     * Shows the loaded ad, choosing the show call from the same mode value that loadSplash used.
     * Each callback leads to navigateNextScreen. It does nothing while the activity is stopped;
     * the onResume fallback handles that case instead.
     */
    private fun onShowSplash() {
        if (isOnStop) return
        if (preferenceHelper.typeLoadSplashAd == "sametime" || preferenceHelper.typeLoadSplashAd == "alternate") {
            if (isShowInterAds) {
                AperoAd.getInstance()
                    .onShowSplash(this, object : AperoAdCallback() {
                        override fun onNextAction() {
                            super.onNextAction()
                            if (isOnStop) return
                            navigateNextScreen()
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            if (isOnStop) return
                            navigateNextScreen()
                        }
                    })
            } else {
                AppOpenManager.getInstance()
                    .showAppOpenSplash(this, object : AdCallback() {
                        override fun onAdFailedToShow(adError: AdError?) {
                            super.onAdFailedToShow(adError)
                            if (isOnStop) return
                            navigateNextScreen()
                        }

                        override fun onNextAction() {
                            super.onNextAction()
                            // Here, unlike the other callbacks, isOnStop is not checked, but
                            // navigateToMainScreen still checks it.
                            if (pathFile != "") {
                                navigateNextScreen()
                            } else {
                                Handler(mainLooper).postDelayed({ navigateNextScreen() }, 100)
                            }
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            if (pathFile != "") {
                                navigateNextScreen()
                            } else {
                                Handler(mainLooper).postDelayed({ navigateNextScreen() }, 100)
                            }
                        }
                    })
            }
        } else {
            // The interstitial mode always shows through AperoAd, whatever isShowInterAds holds.
            AperoAd.getInstance()
                .onShowSplash(this, object : AperoAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        if (isOnStop) return
                        navigateNextScreen()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        if (isOnStop) return
                        navigateNextScreen()
                    }
                })
        }
    }

    /**
     * Routing priority: an opened file comes first, then onboarding on first launch, then the main
     * screen. CLEAR_TASK together with NEW_TASK starts the target as the root of a fresh task, so
     * the splash is not left behind it.
     */
    private fun navigateToMainScreen() {
        if (isOnStop) return
        val intent: Intent
        if (pathFile.isNotEmpty()) {
            openWithFile(pathFile)
        } else if (preferenceHelper.isFirstOpenApp) {
            intent = Intent(this, OnBoardingActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            goToActivity(this@SplashActivity, intent, false)
        } else {
            intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            goToActivity(this@SplashActivity, intent, false)
        }
    }

    /**
     * Decides how to open an external file. A path inside the app's own data directory goes to the
     * main screen, not the reader. A file that exists goes straight to the reader. Otherwise, with
     * permission, the content URI is copied to local storage and this method runs again on the
     * copy. Without permission, a toast is shown and the main screen opens.
     */
    private fun openWithFile(path: String) {
        if (isInsideAppDataDir(path)) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            goToActivity(this@SplashActivity, intent, false)
        } else if (File(path).exists()) {
            navigateToReaderActivity(path)
        } else if (isPermissionGranted()) {
            if (intent.data != null) {
                fileFromContentUri(baseContext, intent.data!!)
            }
            // Runs after the copy attempt whether or not it succeeded. When the copy succeeds the
            // reader has already been started, and when it fails the main screen.
            finish()
        } else {
            Toast.makeText(this, getString(R.string.request_permission), Toast.LENGTH_SHORT).show()
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            goToActivity(this@SplashActivity, intent, false)
        }
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. Example: with
     * dataDir "/data/user/0/app", the path "/data/user/0/app/../app/files/a.epub" becomes
     * "/data/user/0/app/files/a.epub" and matches. The added separator keeps "/data/user/0/appX/a"
     * from matching. If resolution throws, the path is treated as inside, which routes to the main
     * screen.
     */
    private fun isInsideAppDataDir(path: String): Boolean {
        return try {
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val canonical = File(path).canonicalPath
            canonical == dataDir || canonical.startsWith(dataDir + File.separator)
        } catch (e: Exception) {
            true
        }
    }

    /**
     * The reader receives a BookEntity built from the path alone, with "OTHER" as the source it
     * was opened from.
     */
    private fun navigateToReaderActivity(pathFile: String) {
        val intent = Intent(this, ReaderActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("book_entity_bundle_key", BookEntity(path = pathFile))
        bundle.putString("open_from", "OTHER")
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        goToActivity(this@SplashActivity, intent, false)
    }

    @SuppressWarnings("Deprecated")
    private fun fileFromContentUri(context: Context, contentUri: Uri) {
        fileName = File(contentUri.toString()).name
        fileName = fileName.replace("%20", "_")
        val tempFile =
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

        Log.d(TAG, "fileFromContentUri: file path " + tempFile.path)
        // An earlier copy with the same name is reopened without being copied again.
        if (tempFile.exists()) {
            openWithFile(tempFile.path)

        } else {
            var outputStream: FileOutputStream? = null
            var inputStream: InputStream? = null
            try {
                tempFile.createNewFile()
                outputStream = FileOutputStream(tempFile)
                // A null stream throws here. Like any copy failure it is logged, the partial copy
                // is deleted and the main screen opens.
                inputStream = context.contentResolver.openInputStream(contentUri)!!
                var length = 0
                // Copies in 1024-byte chunks, flushing after each write, until read returns -1 at
                // the end of the stream.
                val buffer = ByteArray(1024)
                length = inputStream.read(buffer)
                while (length != -1) {
                    outputStream.write(buffer, 0, length)
                    outputStream.flush()
                    length = inputStream.read(buffer)
                }
                inputStream.close()
                outputStream.close()
                // Reopens through openWithFile; the copy now exists, so it leads to the reader
                // unless it falls inside the app data directory.
                openWithFile(tempFile.path)
            } catch (e: Exception) {
                Log.e(TAG, "fileFromContentUri: ", e)
                e.printStackTrace()
                inputStream?.close()
                outputStream?.close()
                tempFile.delete()
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                goToActivity(this@SplashActivity, intent, false)
            }
        }
    }

    /**
     * Compares today with the stored last-open time. A new day resets today's reading time and
     * stores now. A new year also resets the yearly book count. Example: a last open on Dec 31 and
     * a launch on Jan 1 trigger both resets. The year check sits inside the day check because the
     * same day always means the same year.
     */
    private fun checkDayReadBook() {
        val calendarCurrentDay = Calendar.getInstance()
        val calendarLastOpenApp = Calendar.getInstance()
        calendarLastOpenApp.timeInMillis = preferenceHelper.dayOpenApp

        if (!calendarCurrentDay.isSameDay(calendarLastOpenApp)) {
            preferenceHelper.readingTimeToday = 0
            preferenceHelper.dayOpenApp = calendarCurrentDay.timeInMillis

            if (!calendarCurrentDay.isSameYear(calendarLastOpenApp)) {
                preferenceHelper.readedBookInYear = 0
                preferenceHelper.yearOpenApp = calendarCurrentDay.timeInMillis
            }
        }
    }

    /**
     * Fetches remote values with a 30-second timeout, reusing a cached fetch younger than an hour.
     * The values are copied into preferences only when the task succeeds and its result is true;
     * otherwise the earlier stored values stay. Both listeners share the isFetchedRemote guard, so
     * only the first of them to run starts loadSplash and the native preload.
     */
    private fun setupRemoteConfig() {
        isFetchedRemote = false
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(FIREBASE_REMOTE_TIMEOUT)
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result) {
                    preferenceHelper.isShowBannerMain = (
                        firebaseRemoteConfig.getBoolean(
                            "banner_main"
                        )
                    )
                    preferenceHelper.isShowNativeLanguage = (
                        firebaseRemoteConfig.getBoolean(
                            "native_language"
                        )
                    )
                    preferenceHelper.isShowAppResume = (
                        firebaseRemoteConfig.getBoolean(
                            "appopen_resume"
                        )
                    )
                    preferenceHelper.isShowInterReadFile = (
                        firebaseRemoteConfig.getBoolean(
                            "inter_read_file"
                        )
                    )
                    preferenceHelper.isShowBannerReader = (
                        firebaseRemoteConfig.getBoolean(
                            "banner_reader"
                        )
                    )
                    preferenceHelper.isHideNavigation = (
                        firebaseRemoteConfig.getBoolean(
                            "hide_navigation"
                        )
                    )
                    preferenceHelper.newUILanguageFirstOpen = (
                        firebaseRemoteConfig.getString(
                            "first_open_language"
                        )
                    )
                    // The remote value chosen here is read by loadSplash and onShowSplash to pick
                    // the ad mode.
                    preferenceHelper.typeLoadSplashAd = (
                        firebaseRemoteConfig.getString(
                            "splash_ad_loading"
                        )
                    )
                }
                if (isFetchedRemote) return@addOnCompleteListener
                isFetchedRemote = true
                // Loads only if billing is already set up; otherwise the billing listener from
                // initView starts loadSplash once billing reports.
                if (AppPurchase.getInstance().initBillingFinish) {
                    loadSplash()
                }
                if (preferenceHelper.isFirstOpenApp) preLoadAdNativeLanguage()
            }.addOnFailureListener {
                if (isFetchedRemote) return@addOnFailureListener
                isFetchedRemote = true
                if (AppPurchase.getInstance().initBillingFinish) {
                    loadSplash()
                }
                if (preferenceHelper.isFirstOpenApp) preLoadAdNativeLanguage()
            }
    }

    /**
     * Loads the native ad for the language picker ahead of time, only for non-purchasers with the
     * remote switch on. postValue is used because the callback thread is not known. A failed load
     * posts an ad object with a failure status, so whoever observes the LiveData still gets a
     * value.
     */
    private fun preLoadAdNativeLanguage() {
        if (!AppPurchase.getInstance()
                .isPurchased && preferenceHelper.isShowNativeLanguage
        ) {
            AperoAd.getInstance().loadNativeAdResultCallback(
                this@SplashActivity,
                "YOUR_NATIVE_LANGUAGE_AD_UNIT_ID",
                R.layout.view_native_ads_language_first,
                object : AperoAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)
                        adNativeLanguage.postValue(nativeAd)
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        super.onAdFailedToLoad(adError)
                        adNativeLanguage.postValue(ApNativeAd(StatusAd.AD_LOAD_FAIL))
                    }
                })
        } else {
            LanguageFirstOpen.setShowNative(false)
        }
    }

    private fun configLanguageFirstOpenApp() {
        // Preselects the device language. Example: with the "old" list [en, es, pt, fr, de], a
        // German device gets index 4. A language absent from the list falls back to index 0.
        val currentLanguage = Locale.getDefault().language
        val listLanguage = setupListLanguage()
        val index = listLanguage.indexOfFirst { it.code == currentLanguage }
        LanguageFirstOpen.setIcCheckLanguage(if (index < 0) 0 else index)
        LanguageFirstOpen.setNativeAdsLanguage(adNativeLanguage)
        LanguageFirstOpen.setLanguagesLimitItem(listLanguage)
        LanguageFirstOpen.setShowNative(!AppPurchase.getInstance().isPurchased && preferenceHelper.isShowNativeLanguage)
        LanguageFirstOpen.setTitleLanguage(getString(R.string.language))
        // The limit equals the list size, so every language built by setupListLanguage is offered.
        LanguageFirstOpen.setCountLimit(listLanguage.size)
        LanguageFirstOpen.setColorTitle(R.color.black_0D)
        LanguageFirstOpen.setCenterTitle(true)
        LanguageFirstOpen.setScreenMode(0)
        LanguageFirstOpen.setBgToolbar(R.color.white)
        LanguageFirstOpen.setStatusBarColor(R.color.white)
        LanguageFirstOpen.setColorDone(R.color.black_0D)
        LanguageFirstOpen.setBackgroundItem(R.drawable.bg_ghost_white_corner_8dp)
        LanguageFirstOpen.setIcCheckedLanguage(R.drawable.ic_check_round)
    }

    /**
     * Three languages are always included. The remote value "new" adds five more for eight in
     * total, "old" adds two for five, and any other value keeps the base three.
     */
    private fun setupListLanguage(): List<Language> =
        mutableListOf<Language>().apply {
            add(
                Language(
                    "en",
                    getString(R.string.english),
                    R.drawable.ic_language_en,
                    false
                )
            )
            add(
                Language(
                    "es",
                    getString(R.string.spanish),
                    R.drawable.ic_language_es,
                    false
                )
            )
            add(
                Language(
                    "pt",
                    getString(R.string.portuguese),
                    R.drawable.ic_language_pt,
                    false
                )
            )
            if (preferenceHelper.newUILanguageFirstOpen == "new") {
                add(Language("hi", getString(R.string.india), R.drawable.ic_language_hi, false))
                add(
                    Language(
                        "de",
                        getString(R.string.german),
                        R.drawable.ic_language_de,
                        false
                    )
                )
                add(
                    Language(
                        "fr",
                        getString(R.string.french),
                        R.drawable.ic_language_fr,
                        false
                    )
                )
                add(
                    Language(
                        "in",
                        getString(R.string.indonesian),
                        R.drawable.ic_language_indo,
                        false
                    )
                )
                add(Language(
                    "vi",
                    getString(R.string.vietnamese),
                    R.drawable.ic_language_vietnam,
                    false
                ))
            } else if (preferenceHelper.newUILanguageFirstOpen == "old") {
                add(Language("fr", getString(R.string.french), R.drawable.ic_language_fr, false))
                add(
                    Language(
                        "de",
                        getString(R.string.german),
                        R.drawable.ic_language_de,
                        false
                    )
                )
            }
        }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the whole process exits with status 0.
        exitProcess(0)
    }

    companion object {
        const val TAG = "SplashActivity"
        /**
         * Minimum time the splash stays up before the ad is shown, in milliseconds.
         */
        private const val ADS_DELAY: Long = 3000
        /**
         * Load timeout in milliseconds, passed to each splash loader.
         */
        private const val ADS_LOADING_TIMEOUT: Long = 30000
        /**
         * In seconds, as setFetchTimeoutInSeconds expects.
         */
        private const val FIREBASE_REMOTE_TIMEOUT: Long = 30
        /**
         * Set in initView and cleared in onDestroy only by the instance it points to.
         */
        var currentInstance: SplashActivity? = null
    }
}
