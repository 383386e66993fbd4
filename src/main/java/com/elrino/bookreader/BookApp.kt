/*
 * Sets up the application process. onCreate records the instance for getInstance, configures ad
 * loading through the AperoAd library, registers two subscription ids with AppPurchase and then
 * starts Firebase analytics. The companion also runs book imports on Dispatchers.IO in
 * GlobalScope, so they keep running after any screen is closed. Each import reports through
 * LiveData: phase 1 when it starts, then phase 2 with the number of books inserted. Only paths
 * with no stored book are parsed and inserted, and starting an automatic scan cancels a running
 * manual import, but not the other way round.
 */
package com.elrino.bookreader

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ads.control.admob.Admob
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.billing.AppPurchase
import com.ads.control.config.AdjustConfig
import com.ads.control.config.AperoAdConfig
import com.android.billingclient.api.ProxyBillingActivity
import com.elrino.bookreader.data.DataRepositorySource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.ui.splash.SplashActivity
import com.elrino.bookreader.utils.FileUtils
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.example.bookreader.app.Storage
import com.google.android.gms.ads.AdActivity
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltAndroidApp
class BookApp : Hilt_BookApp() {
    private val ADJUST_TOKEN = "ADJUST_TOKEN_HERE"
    private val EVENT_PURCHASE_ADJUST = "EVENT_PURCHASE_ADJUST_HERE"
    private var elrinoAdConfig: AperoAdConfig? = null
    private var listTestDevice = mutableListOf<String>()

    companion object {
        private lateinit var instance: BookApp

        // Reading this before onCreate has run throws UninitializedPropertyAccessException,
        // because instance is a lateinit that is assigned only in onCreate.
        fun getInstance() : BookApp{
            return instance
        }

        var adInterReader: ApInterstitialAd? = null

        // Holding the job lets a later call cancel it; here only jobUploadManual is ever
        // cancelled, by scanAndAutoUpload.
        var jobUploadAuto: Job? = null
        var jobUploadManual: Job? = null
        val liveDataCallbackUpload = MutableLiveData<String>()
        // The first value is only ever posted as 1 (started) or 2 (finished); the third echoes the
        // scanInMain argument unchanged.
        val liveDataCallbackUploadAuto =
            MutableLiveData<Triple<Int, Int, Boolean>>() //<TYPE_SCAN, COUNT, IN_MAIN>
        val liveDataCallbackUploadManual = MutableLiveData<Pair<Int, Int>>() //<TYPE_SCAN, COUNT>
        // countUpdate is cumulative and a phase-2 message is posted once per list that
        // scanAllBookPath emits. For example, two emitted lists that add 3 and then 2 books post
        // (2, 3, x) and then (2, 5, x).
        fun scanAndAutoUpload(
            context: Context,
            dataRepository: DataRepositorySource,
            scanInMain: Boolean
        ) {
            jobUploadManual?.cancel()
            jobUploadAuto = GlobalScope.launch(Dispatchers.IO) {
                liveDataCallbackUploadAuto.postValue(Triple(1, 0, scanInMain))
                var countUpdate = 0
                val storage = Storage(context)
                FileUtils.scanAllBookPath().collect { list ->
                    list.forEach { path ->
                        dataRepository.getBookByPath(path).collect { storedBooks ->
                            if (storedBooks.isEmpty()) {
                                // getBookFromFile can return null; such a path is neither inserted
                                // nor counted, so it is looked up and tried again on the next
                                // scan.
                                val newBook =
                                    FileUtils.getBookFromFile(
                                        context,
                                        storage,
                                        File(path)
                                    )
                                if (newBook != null) {
                                    countUpdate++
                                    dataRepository.insertBook(newBook)
                                }
                            }
                        }
                    }
                    liveDataCallbackUploadAuto.postValue(
                        Triple(
                            2,
                            countUpdate,
                            scanInMain
                        )
                    )
                }
            }
        }

        fun uploadManual(
            listFile: List<BookEntity>,
            context: Context,
            dataRepository: DataRepositorySource
        ) {
            // Each picked entry is looked up by path, and only paths missing from the repository
            // are parsed from disk. Picking files that are already imported therefore ends with
            // (2, 0).
            jobUploadManual =
                GlobalScope.launch(Dispatchers.IO) {
                    liveDataCallbackUploadManual.postValue(Pair(1, 0))
                    val storage = Storage(context)
                    var countUpdate = 0
                    listFile.forEach { book ->
                        val path = book.path
                        dataRepository.getBookByPath(path).collect {
                            if (it.isEmpty()) {
                                val newBook =
                                    FileUtils.getBookFromFile(
                                        context,
                                        storage,
                                        File(book.path)
                                    )
                                newBook?.let { bookEntity ->
                                    countUpdate++
                                    dataRepository.insertBook(bookEntity)
                                }
                            }
                        }
                    }
                    // The finishing (2, count) message is posted 200 ms after the last lookup or
                    // insert.
                    delay(200)
                    liveDataCallbackUploadManual.postValue(Pair(2, countUpdate))
                }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // instance is assigned before the ad, billing and analytics setup runs, so code reached
        // from those calls can already use getInstance.
        initAds()
        initBilling()
        FirebaseAnalyticsUtils.init(this)
    }
    private fun initAds() {
        // The app-open ad on resume is turned off for three activities: the splash screen, the ad
        // activity and the billing proxy activity.
        AppOpenManager.getInstance().disableAppResumeWithActivity(
            SplashActivity::class.java
        )

        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(AdActivity::class.java)

        AppOpenManager.getInstance()
            .disableAppResumeWithActivity(ProxyBillingActivity::class.java)
        elrinoAdConfig = AperoAdConfig(this, 0, "production")


        val adjustConfig = AdjustConfig(true, ADJUST_TOKEN)
        adjustConfig.setEventNamePurchase(EVENT_PURCHASE_ADJUST)
        // These fields are set before the config is passed to AperoAd.init below. listTestDevice
        // is never added to, so the list passed here is empty.
        elrinoAdConfig?.apply {
            idAdResume = "ADMOB_RESUME_AD_UNIT_ID"
            setListDeviceTest(listTestDevice)
            setAdjustConfig(adjustConfig)
            facebookClientToken = getString(R.string.facebook_client_token)
        }


        AperoAd.getInstance().init(this, elrinoAdConfig, false)
        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        Admob.getInstance().setDisableAdResumeWhenClickAds(true)
        AppOpenManager.getInstance().setSplashAdId("ADMOB_SPLASH_AD_UNIT_ID")

    }
    private fun initBilling() {
        // listIAP stays empty, so billing is set up with no one-time products, only the monthly
        // and yearly subscription ids.
        val listIAP: MutableList<String> = ArrayList()
        val listSubscription: MutableList<String> = ArrayList()
        listSubscription.add("com.bookreader.month.vip")
        listSubscription.add("com.bookreader.year.vip")
        AppPurchase.getInstance().initBilling(this, listIAP, listSubscription)
    }
}
