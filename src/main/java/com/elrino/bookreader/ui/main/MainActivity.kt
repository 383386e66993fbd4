/*
 * Hosts the app's bottom-navigation shell. It links the nav host to the bottom bar, reacts to
 * network changes by showing or hiding the banner and preloading an interstitial, and observes the
 * upload LiveData held in BookApp. Upload events drive the layoutAutoUploadFile strip through
 * handleViewAfterUpload and animationLoading. These switch tabs, refresh the visible Home or
 * Library fragment and finally post null back to the LiveData to hide the strip. Books open
 * through goToReaderActivity, which shows a ready interstitial first and launches the reader for a
 * result. initView registers a network callback that onDestroy unregisters.
 */
package com.elrino.bookreader.ui.main

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.billing.AppPurchase
import com.ads.control.funtion.PurchaseListener
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.databinding.ActivityMainBinding
import com.elrino.bookreader.ui.main.home.HomeFragment
import com.elrino.bookreader.ui.main.library.LibraryFragment
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.utils.DimensionUtils
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.NetworkConnectivity
import com.elrino.bookreader.utils.customSetupWithNavController
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main) {
    private val viewModel: MainViewModel by viewModels()
    /**
     * Set after the first banner load; later initAds calls take the shimmer branch instead of
     * loading again.
     */
    var hasLoadAd = false
    private val TAG = MainActivity::class.simpleName
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController
    /**
     * Set when the reader returns RESULT_OK or an upload adds books; nothing in this class resets
     * it to false.
     */
    var isUpdateListBook = false
    /**
     * Kept so onDestroy can unregister the same callback instance that initView registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    @Inject
    lateinit var networkConnectivity: NetworkConnectivity
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity is started; result codes other than RESULT_OK are ignored.
     */
    private val registerResultBookActivity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    isUpdateListBook = true
                }
            }
        }

    override fun initView() {
        if (viewModel.preferenceHelper.isAutoUpload) {
            BookApp.scanAndAutoUpload(this, viewModel.dataRepository, true)
        }
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        // A null tint list lets the menu icons keep their own colors instead of being tinted by
        // selection state.
        binding.bottomAppBar.itemIconTintList = null
        NavigationUI.customSetupWithNavController(
            binding.bottomAppBar,
            navController
        )

        binding.bottomAppBar.menu.clear()
        binding.bottomAppBar.inflateMenu(R.menu.menu_main)

        (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override
                // Registration delivers onAvailable at once when a default network already exists,
                // so this is also the first ad load. It runs on a connectivity thread, hence
                // runOnUiThread. initAds rechecks purchase and connection state itself.
                fun onAvailable(network: Network) {
                    Log.d(TAG, "onAvailable: network")
                    runOnUiThread { initAds() }
                }

                override
                // Only the banner container is hidden; hasLoadAd stays true, so the next
                // onAvailable replays the shimmer instead of reloading the banner.
                fun onLost(network: Network) {
                    Log.d(TAG, "onLost: network")
                    runOnUiThread { showAdsBanner(false) }
                }
            }.also { networkCallback = it })

        AppPurchase.getInstance().setPurchaseListener(object : PurchaseListener {
            // After a purchase the launcher intent is started with CLEAR_TOP and CLEAR_TASK, so
            // the task is rebuilt and initAds runs again with isPurchased set.
            override fun onProductPurchased(productId: String?, transactionDetails: String?) {
                val intent: Intent? =
                    packageManager.getLaunchIntentForPackage(packageName)
                intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            override fun displayErrorMessage(message: String?) {
            }

            override fun onUserCancelBilling() {}

        })
    }

    override fun observeViewModel() {
        // LiveData redelivers its last value to new observers. onDestroy therefore sets this to an
        // empty string, which the isNotEmpty check skips, so a recreated activity does not show
        // the dialog again.
        BookApp.liveDataCallbackUpload.observe(this) {
            if (it.isNotEmpty()) {
                binding.bottomAppBar.selectedItemId = R.id.libraryFragment
                showDialogStatusUpload(this, 1, it)
                FirebaseAnalyticsUtils.eventUploadSuccess()
                isUpdateListBook = true
            }
        }
        // A non-null value is destructured into status, count and origin; a null value, posted
        // when a finished upload is cleared, hides the strip.
        BookApp.liveDataCallbackUploadAuto.observe(this) { resultUpload ->
            resultUpload?.let { (status, numOfBookUpload, isFromMain) ->
                handleViewAfterUpload(status, numOfBookUpload, isFromMain)
            } ?: run {
                binding.layoutAutoUploadFile.root.gone()
            }
        }

        BookApp.liveDataCallbackUploadManual.observe(this) { resultUpload ->
            resultUpload?.let { (status, numOfBookUpload) ->
                handleViewAfterUpload(status, numOfBookUpload, false)
                // A manual upload that finishes with zero new books still moves to the library
                // tab, although the strip itself is hidden by handleViewAfterUpload.
                if (status == 2 && numOfBookUpload == 0) {
                    binding.bottomAppBar.selectedItemId = R.id.libraryFragment
                }
            } ?: run {
                binding.layoutAutoUploadFile.root.gone()
            }
        }
    }

    /**
     * Status 1 means in progress and 2 means finished; any other status leaves the views
     * unchanged. isFromMain only chooses the text and tab while in progress.
     */
    private fun handleViewAfterUpload(
        status: Int,
        numOfBookUpload: Int,
        isFromMain: Boolean
    ) {
        when (status) {
            // upload in progress
            1 -> {
                if (isFromMain) {
                    binding.layoutAutoUploadFile.tvStatusUploadFile.text =
                        getString(R.string.synchronizing_data)
                    binding.bottomAppBar.selectedItemId = R.id.homeFragment
                } else {
                    binding.layoutAutoUploadFile.tvStatusUploadFile.text =
                        getString(R.string.loading_data)
                    binding.bottomAppBar.selectedItemId = R.id.libraryFragment
                }
                animationLoading(true)
            }

            // upload finished
            2 -> {
                // For example, status 2 with 3 books shows "3" followed by the completed text and
                // the success icon, then refreshes the list. With 0 books the strip is hidden and
                // both LiveData are reset to null.
                if (numOfBookUpload > 0) {
                    isUpdateListBook = true
                    binding.layoutAutoUploadFile.tvStatusUploadFile.text =
                        String.format("$numOfBookUpload" + " " + getString(R.string.upload_completed))
                    animationLoading(false)
                    // Only the fragment matching the current destination is refreshed, and only if
                    // it is visible; the first child of the nav host's fragment manager is taken
                    // as that fragment.
                    if (navController.currentDestination!!.id == R.id.libraryFragment) {
                        val current =
                            navHostFragment.childFragmentManager.fragments[0] as LibraryFragment
                        if (current.isVisible) {
                            current.getData()
                        }
                    } else if (navController.currentDestination!!.id == R.id.homeFragment) {
                        val home = navHostFragment.childFragmentManager.fragments[0] as HomeFragment
                        if (home.isVisible) {
                            home.getBookData()
                        }
                    }
                } else {
                    binding.layoutAutoUploadFile.root.gone()
                    BookApp.liveDataCallbackUploadAuto.postValue(null)
                    BookApp.liveDataCallbackUploadManual.postValue(null)
                }
            }
        }
    }

    /**
     * Both paddings are converted from dp to pixels on each call: 12dp horizontal in both states,
     * with 8dp vertical added only once the upload has finished.
     */
    private fun animationLoading(isStart: Boolean) {
        val startPaddingPx =
            DimensionUtils.convertDpToPx(12f, this@MainActivity).toInt()
        val paddingPx =
            DimensionUtils.convertDpToPx(8f, this@MainActivity).toInt()
        binding.layoutAutoUploadFile.root.visible()
        if (isStart) {
            binding.layoutAutoUploadFile.root.setPadding(
                startPaddingPx,
                0,
                startPaddingPx,
                0
            )
            // Progress mode: the spinner animation plays and the success icon is hidden.
            binding.layoutAutoUploadFile.progressUploadFile.playAnimation()
            binding.layoutAutoUploadFile.progressUploadFile.visible()
            binding.layoutAutoUploadFile.imgUploadSuccess.gone()
            binding.layoutAutoUploadFile.lnStatusUploadFile.visible()
        } else {
            binding.layoutAutoUploadFile.root.setPadding(
                startPaddingPx,
                paddingPx,
                startPaddingPx,
                paddingPx
            )
            binding.layoutAutoUploadFile.progressUploadFile.cancelAnimation()
            binding.layoutAutoUploadFile.progressUploadFile.gone()
            binding.layoutAutoUploadFile.imgUploadSuccess.visible()
            // The success state stays visible for 1000 ms before the fade-out starts. Once the
            // fade ends, the strip is hidden and both upload LiveData are set to null, so
            // observers see no stale status when they resubscribe.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    val animFadeOut: Animation =
                        AnimationUtils.loadAnimation(this@MainActivity, R.anim.fade_out_2s)
                    animFadeOut.setAnimationListener(object : Animation.AnimationListener {
                        override
                        fun onAnimationStart(animation: Animation) {
                        }

                        override
                        fun onAnimationEnd(animation: Animation) {
                            binding.layoutAutoUploadFile.root.gone()
                            BookApp.liveDataCallbackUploadAuto.postValue(null)
                            BookApp.liveDataCallbackUploadManual.postValue(null)
                        }

                        override
                        fun onAnimationRepeat(animation: Animation) {
                        }
                    })
                    binding.layoutAutoUploadFile.root.startAnimation(animFadeOut)
                },
                1000L
            )
        }
    }

    /**
     * The book is passed as a Serializable under book_entity_bundle_key. Both branches start the
     * reader through registerResultBookActivity, so RESULT_OK sets isUpdateListBook whether or not
     * an ad was shown.
     */
    fun goToReaderActivity(book: BookEntity) {
        val intent = Intent(this@MainActivity, ReaderActivity::class.java).apply {
            val bundle = Bundle()
            bundle.putSerializable("book_entity_bundle_key", book)
            putExtras(bundle)
        }
        if (!interAdsReady()) {
            registerResultBookActivity.launch(intent)
        } else {
            // When a loaded interstitial is ready it is shown first, and the reader starts from
            // onNextAction, which the callback receives once the ad flow ends.
            AperoAd.getInstance().forceShowInterstitial(
                this,
                BookApp.adInterReader,
                object : AperoAdCallback() {
                    override
                    fun onNextAction() {
                        super.onNextAction()
                        registerResultBookActivity.launch(intent)
                    }
                },
                true
            )
        }
    }

    override
    fun onDestroy() {
        // Reset before teardown so the upload dialog observer ignores the value when the activity
        // is recreated.
        BookApp.liveDataCallbackUpload.value = ""
        networkCallback?.let {
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
        super.onDestroy()
    }

    fun initAds() {
        // Ads are handled only when nothing was purchased and the device is connected; otherwise
        // the banner container is hidden and no interstitial is preloaded.
        if (AppPurchase.getInstance().isPurchased.not() && networkConnectivity.isConnected) {
            if (viewModel.preferenceHelper.isShowBannerMain) {
                if (!hasLoadAd) {
                    showAdsBanner(true)
                    AperoAd.getInstance()
                        .loadBanner(
                            this@MainActivity,
                            "YOUR_BANNER_MAIN_AD_UNIT_ID"
                        )
                    hasLoadAd = true
                } else {
                    binding.bannerAds.gone()
                    binding.shimmerReload.root.visible()
                    this.showAdsBanner(true)
                    // lifecycleScope is tied to this activity, so the one-second shimmer delay is
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        delay(1000)
                        runOnUiThread {
                            binding.bannerAds.visible()
                            binding.shimmerReload.root.gone()
                        }
                    }
                }
            } else {
                showAdsBanner(false)
            }
            // Interstitial preloading depends only on its own preference, not on whether the
            // banner preference is on.
            if (viewModel.preferenceHelper.isShowInterReadFile) {
                preloadAdInterReader()
            }
        } else {
            showAdsBanner(false)
        }
    }

    private fun preloadAdInterReader() {
        // The loaded ad is stored in BookApp.adInterReader, and a load is requested only when that
        // shared ad is missing or not ready.
        if (!interAdsReady()) {
            AperoAd.getInstance().getInterstitialAds(
                this@MainActivity,
                "YOUR_INTER_READER_AD_UNIT_ID",
                object : AperoAdCallback() {
                    override
                    fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        BookApp.adInterReader = interstitialAd
                    }
                }
            )
        }
    }

    /**
     * True only when an interstitial is held and reports isReady; goToReaderActivity and
     * preloadAdInterReader both use this check.
     */
    private fun interAdsReady() =
        BookApp.adInterReader != null &&
                BookApp.adInterReader!!.isReady

    fun showNavigationBottom(isShow: Boolean) {
        if (isShow) {
            binding.bottomAppBar.visible()
        } else {
            binding.bottomAppBar.gone()
        }
    }

    /**
     * Toggles only the frAds container; the banner is neither loaded nor released here.
     */
    fun showAdsBanner(isShow: Boolean) {
        if (isShow) {
            binding.frAds.visible()
        } else {
            binding.frAds.gone()
        }
    }
}
