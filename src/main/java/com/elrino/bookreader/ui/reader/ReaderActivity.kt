/*
 * Hosts the book reader screen: it opens the book passed in the intent, asking for storage
 * permission first when needed, and then hands the loaded book to the FBReaderView. The view
 * model's stateLoadBook result drives loading, the error dialog or a successful setup, and only
 * that setup wires the toolbar buttons, search and the page seek bar. Reader callbacks, seek bar
 * drags and search results all pass through updatePage, which keeps the page labels, the seek bar
 * and the bookmark checkbox in step with the text view's pagePosition. Leaving through
 * onBackPressed saves the position, progress and bookmarks before the result is returned.
 */
package com.elrino.bookreader.ui.reader

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.billing.AppPurchase
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseActivity
import com.elrino.bookreader.data.Resource
import com.elrino.bookreader.data.model.BookEntity
import com.elrino.bookreader.data.model.Bookmarks
import com.elrino.bookreader.databinding.ActivityReaderBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.listener.SettingBookReaderListener
import com.elrino.bookreader.ui.reader.dialog.SettingBottomSheetDialog
import com.elrino.bookreader.ui.reader.more.MoreFragment
import com.elrino.bookreader.ui.splash.SplashActivity
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.NetworkConnectivity
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.hideNavigation
import com.elrino.bookreader.utils.visible
import com.example.bookreader.app.Storage
import com.example.bookreader.app.TTFManager
import com.example.bookreader.interfaces.SearchListener
import com.example.bookreader.widgets.FBReaderView
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.geometerplus.zlibrary.core.view.ZLViewEnums

/**
 * Receives the reader's own events through FBReaderView.Listener, settings changes through
 * SettingBookReaderListener and search results through SearchListener.
 */
@AndroidEntryPoint
class ReaderActivity : Hilt_ReaderActivity(R.layout.activity_reader),
    SettingBookReaderListener, SearchListener {
    /**
     * Opens the book, records reading time and holds the preference helper and repository used
     * across this screen.
     */
    private val viewModel: ReaderViewModel by viewModels()
    private lateinit var bookEntity: BookEntity
    private lateinit var animIn: Animation
    private lateinit var animOut: Animation
    private lateinit var settingBottomSheet: SettingBottomSheetDialog
    private lateinit var ttf: TTFManager
    /**
     * Tracks whether the reader is in full screen, because onActionShowFullScreen toggles between
     * entering and leaving it.
     */
    private var isShowFullScreen = false
    /**
     * Cached page count used by updatePage and the seek bar. It is refreshed in setupSeekBar and
     * after the toolbar slides back in.
     */
    private var totalPage = 0
    /**
     * Set in onResume and compared in onPause to measure one visible reading session.
     */
    private var timeStartReading: Long = 0
    /**
     * Gets true posted whenever the reader reports a bookmark update, so observers of notes can
     * refresh.
     */
    val noteUpdateListener = MutableLiveData<Boolean>()
    /**
     * Gets the whole bookmark list posted after each add, remove or font-size relocation.
     */
    val bookmarksListener = MutableLiveData<List<Bookmarks>>()
    /**
     * Analytics source of the open; changed only when the intent's open_from extra is "OTHER".
     */
    private var openFileFrom: String = FirebaseAnalyticsUtils.SRC_NORMAL
    private var openFileType: String = ""
    /**
     * Set only by the load result; onBackPressed saves the book only when this is true.
     */
    private var isLoadBookSuccess = false
    /**
     * Current page and page count saved when a font change starts.
     */
    private var pageBeforeChange = 0
    private var totalPageBeforeChange = 0
    /**
     * Tutorial overlay built once in inflateViewControl and attached to the root by showControls.
     */
    private lateinit var viewControl: ViewGroup
    /**
     * Pending job that attaches the tutorial, kept so a tap on any control can cancel it.
     */
    private var jobShowControl: Job? = null
    /**
     * Starts true, so the first hideTutorialView call removes the overlay and later calls do
     * nothing.
     */
    private var isShowTutorial = true

    @Inject
    lateinit var networkConnectivity: NetworkConnectivity

    /**
     * Reads the BookEntity, configures the reader for PDF or other formats, then opens the book at
     * once or only after the permission flow. The listeners, animations, back button, tutorial
     * overlay and settings sheet are set up here in either case.
     */
    override fun initView() {
        ttf = TTFManager(this)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.white, null)
        // The extension is taken from the file path and lowercased, so "PDF" and "pdf" both switch
        // the reader into PDF mode.
        bookEntity = intent.getSerializableExtra("book_entity_bundle_key") as BookEntity
        val path = bookEntity.path
        val uri = Uri.fromFile(File(path))
        val ext = Storage.getExt(this, uri)
        openFileType = ext.lowercase(Locale.ROOT)
        binding.readerView.config(openFileType == "pdf")
        // Files outside the bundled samples need storage access before they can be opened
        if (!bookEntity.isSampleFile && !isPermissionGranted()) {
            showAlertPopup(
                title = R.string.permission_request,
                message = R.string.permission_description,
                isCancelOnTouchSide = false,
                positiveButton = R.string.ok,
                negativeButton = R.string.cancel,
                positiveCallback = {
                    dialog?.dismiss()
                    AppOpenManager.getInstance().disableAdResumeByClickAction()
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // Newer SDKs go through the base class's requestPermission. Older ones ask
                        // for read and write storage at runtime with request code 10, which
                        // onRequestPermissionsResult checks.
                        requestPermission()
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ), 10
                        )
                    }
                },
                negativeCallback = {
                    onBackPressed()
                }
            )
        } else viewModel.openBook(this, bookEntity)

        // The reader needs the activity and window before it can handle full screen and
        // brightness.
        binding.readerView.apply {
            setActivity(this@ReaderActivity)
            setWindow(window)
            listener = object : FBReaderView.Listener {
                override fun ttsStatus(isPlaying: Boolean) {
                }

                // After a page turn, syncs the bookmark checkbox and refreshes the labels and seek
                // bar without navigating again (fromSeekBar false), then closes any open selection
                // popups.
                override fun onScrollingFinished(pageIndex: ZLViewEnums.PageIndex) {
                    setBookmarkCurrentPage()
                    updatePage(binding.readerView.app.textView.pagePosition().Current, false)
                    binding.readerView.dismissAll()
                }

                override fun onBookmarksUpdate() {
                    noteUpdateListener.postValue(true)
                }

                // Recomputes the seek bar before showing it, so it reflects the current page count
                // and position, then toggles the page bar.
                override fun onActionShowNavigation() {
                    setupSeekBar()
                    if (binding.rlPage.visibility == View.GONE) {
                        binding.rlPage.visible()
                    } else {
                        binding.rlPage.gone()
                    }
                }

                // The flag flips only after the call, so it records the state just entered.
                override fun onActionShowFullScreen() {
                    if (isShowFullScreen) {
                        exitFullScreen()
                    } else {
                        showFullScreen()
                    }
                    isShowFullScreen = !isShowFullScreen
                }

                // Opens an input popup of at most 50 characters, prefilled with the bookmark's
                // current name. Saving renames the bookmark and stamps its last-changed time.
                override fun onActionNote(bookmark: Storage.Bookmark?) {
                    showInputPopup(
                        title = getString(R.string.add_note),
                        maxLength = 50,
                        prefix = bookmark?.name,
                        positiveButton = getString(R.string.save),
                        negativeButton = getString(R.string.cancel),
                        positiveCallback = {
                            bookmark?.name = it
                            bookmark?.last = System.currentTimeMillis()
                            if (binding.readerView.book.info.bookmarks != null) {
                                // The reader is told to refresh its bookmarks only when the book
                                // has a bookmark list.
                                binding.readerView.bookmarksUpdate()
                                binding.readerView.dismissAll()
                            }
                        },
                        negativeCallback = {
                        }
                    )
                }

                override fun onActionCopy(text: String?) {
                    val clipboard =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.text = text
                    showToast(R.string.coppied_to_clipboard)
                }

                override fun onDismissDialog() {}
                // On M and later the text goes out as a read-only PROCESS_TEXT intent; older
                // versions use a plain text SEND. Either intent is then aimed only at activities
                // from the Google Translate package.
                override fun onActionTranslate(text: String) {
                    val sendIntent = Intent()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        sendIntent.action = Intent.ACTION_PROCESS_TEXT
                        sendIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                        sendIntent.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
                    } else {
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
                    }
                    sendIntent.type = "text/plain"
                    // Lists every activity able to take the intent. Each one whose package name
                    // contains the Translate package is given the intent as an explicit component
                    // and started.
                    val resInfoList =
                        packageManager.queryIntentActivities(
                            sendIntent,
                            0
                        )
                    var foundTranslateApp = false
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        if (packageName.contains("com.google.android.apps.translate")) {
                            sendIntent.component = ComponentName(
                                resolveInfo.activityInfo.packageName,
                                resolveInfo.activityInfo.name
                            )
                            startActivity(sendIntent)
                            foundTranslateApp = true
                        }
                    }
                    // No translate app handled the text: fall back to the web translator
                    if (!foundTranslateApp) {
                        try {
                            val language = viewModel.preferenceHelper.language
                            // Builds a web translate URL whose source is "auto" and whose target
                            // is the app's language preference, with the raw text appended.
                            // Failures to start a browser are only logged.
                            val url = String.format(
                                "https://translate.google.com/#%s/%s/%s",
                                "auto",
                                language,
                                text
                            )
                            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(webIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSearchClose() {
                }
            }
            setSearchListener(this@ReaderActivity)
        }

        animIn = AnimationUtils.loadAnimation(this, R.anim.slide_in)
        animOut = AnimationUtils.loadAnimation(this, R.anim.slide_out)
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_DETAIL_READ)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // The overlay is only built here; showControls attaches it after a successful load.
        inflateViewControl()

        // The sheet gets the file type so it can offer options suited to PDF or other formats. Its
        // setting changes come back through the listener methods below.
        settingBottomSheet = SettingBottomSheetDialog(this, viewModel, openFileType)
        settingBottomSheet.setSettingBookListener(this)
    }

    /**
     * Shows the banner frame only when there is no purchase, the reader-banner preference is on
     * and the network is connected. Otherwise the frame is hidden.
     */
    private fun initAds() {
        if (!AppPurchase.getInstance().isPurchased && viewModel.preferenceHelper.isShowBannerReader && networkConnectivity.isConnected) {
            binding.frAds.visible()
            AperoAd.getInstance().loadBanner(
                this,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            )
        } else {
            binding.frAds.gone()
        }
    }

    /**
     * Restyles the SearchView's inner text field with the app's hint and text colours. The
     * existing typeface is kept but forced to the normal style.
     */
    private fun initSearchView() {
        val theTextArea =
            binding.svSearch.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
        theTextArea.setHintTextColor(ContextCompat.getColor(this, R.color.grey_6B))
        theTextArea.setTextColor(getColor(R.color.grey_1F))
        val face = theTextArea.typeface
        theTextArea.setTypeface(face, Typeface.NORMAL)
    }

    override fun onResume() {
        super.onResume()
        timeStartReading = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Sessions of 3000 ms or less, and books with bookId 0, are not recorded. For example, 2.5
        // s of reading adds nothing.
        val timeReadBook = System.currentTimeMillis() - timeStartReading
        if (timeReadBook > 3000 && bookEntity.bookId != 0L)
            viewModel.addTimeReadingBook(timeReadBook)
    }

    /**
     * Loading shows the spinner, and DataError hides ads and leaves via an error dialog. Any other
     * state counts as success, and its data is cast to Storage.FBook.
     */
    override fun observeViewModel() {
        viewModel.stateLoadBook.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showLoading(true)
                }
                is Resource.DataError -> {
                    showLoading(false)
                    setupEventOpenFile(FirebaseAnalyticsUtils.STATUS_FAIL)
                    isLoadBookSuccess = false
                    binding.frAds.gone()
                    showAlertDialog(
                        getString(R.string.error),
                        getString(R.string.cannot_open_this_book),
                        false
                    ) {
                        onBackPressed()
                    }
                }
                else -> {
                    showLoading(false)
                    initAds()
                    isLoadBookSuccess = true
                    // The book must be loaded first, because the bookmark sync and the page labels
                    // below read the text view's page position.
                    binding.readerView.loadBook(it.data as Storage.FBook)
                    val bundle = Bundle()
                    bundle.putSerializable("book_entity_bundle_key", bookEntity)
                    // The contents panel gets the same book entity bundle this activity received.
                    addFragment(
                        binding.frameMore.id,
                        MoreFragment(),
                        MoreFragment::class.java.canonicalName,
                        bundle
                    )
                    setBookmarkCurrentPage()
                    showControls()
                    setupEventOpenFile(FirebaseAnalyticsUtils.STATUS_SUCCESS)
                    initSearchView()
                    // Stores a base font ratio only when none exists yet (0f). For example, a font
                    // size of 24 stores 1.5.
                    if(viewModel.preferenceHelper.getFloat("ratio_font_size_book") == 0f) {
                        viewModel.preferenceHelper.putFloat("ratio_font_size_book", getFontSize() / 16f)
                    }
                    // Button and seek bar listeners are attached only here, so controls do nothing
                    // until a book has loaded.
                    eventClick()
                }
            }
        }

        // Automatic and manual uploads share one banner. A null value, which handleViewAfterUpload
        // posts once its fade ends, hides it.
        BookApp.liveDataCallbackUploadAuto.observe(this) {
            if (it != null) {
                handleViewAfterUpload(it.first, it.second)

            } else {
                binding.tvUploadSuccess.gone()
            }
        }

        BookApp.liveDataCallbackUploadManual.observe(this) {
            if (it != null) {
                handleViewAfterUpload(it.first, it.second)

            } else {
                binding.tvUploadSuccess.gone()
            }
        }
    }

    /**
     * Only status 2 shows the upload banner. When bookIdSuccess is positive, the banner fades out
     * 1000 ms later and both upload LiveData values are reset to null, which hides it through the
     * observers above.
     */
    private fun handleViewAfterUpload(status: Int, bookIdSuccess: Int) {
        if (status == 2) {
            if (bookIdSuccess > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val animFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
                    animFadeOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            binding.tvUploadSuccess.gone()
                            BookApp.liveDataCallbackUploadAuto.postValue(null)
                            BookApp.liveDataCallbackUploadManual.postValue(null)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    binding.tvUploadSuccess.startAnimation(animFadeOut)
                }, 1000)
            }
            binding.tvUploadSuccess.visible()
        }
    }

    /**
     * The seek bar is zero-based: 200 pages give max 199, and page 57 gives progress 56. A single
     * page gets max 1 so the bar keeps some range.
     */
    private fun setupSeekBar() {
        binding.apply {
            totalPage = readerView.app.textView.pagePosition().Total
            val currentPage = readerView.app.textView.pagePosition().Current
            if (totalPage == 1) sbPage.max = 1
            else sbPage.max = totalPage - 1
            sbPage.progress = currentPage - 1
            updatePage(currentPage, fromSeekBar = false)
        }

    }

    /**
     * Every toolbar action first dismisses the tutorial overlay. The font and contents actions
     * also close reader popups.
     */
    private fun eventClick() {
        binding.apply {
            btnFonts.setOnClickListener {
                hideTutorialView()
                settingBottomSheet.show()
                readerView.dismissAll()
            }

            btnContents.setOnClickListener {
                hideTutorialView()
                showMoreFragment(true)
                readerView.dismissAll()
            }

            // When this listener runs, the checkbox has already toggled. Checked adds a bookmark
            // for the current page, labelled with the current table-of-contents text or an empty
            // string. Unchecked removes the first bookmark on that page.
            cbxBookmarks.setOnClickListener {
                hideTutorialView()
                val currentPage = binding.readerView.app.textView.pagePosition().Current
                if (binding.cbxBookmarks.isChecked) {
                    val bookmark = Bookmarks(
                        binding.readerView.app.currentTOCElement?.text ?: "",
                        currentPage
                    )
                    bookEntity.bookmark.add(bookmark)
                    FirebaseAnalyticsUtils.eventBookMark()
                } else {
                    bookEntity.bookmark.remove(bookEntity.bookmark.first {
                        it.pageIndex == currentPage
                    })
                }
                // Observers get the whole list, whether the bookmark was added or removed.
                bookmarksListener.postValue(bookEntity.bookmark)
            }

            sbPage.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Turns the zero-based progress back into a page number; both ends of a
                    // one-page book's bar are page 1. Only user drags navigate, so setting progress
                    // in code never loops back into gotoPage.
                    if (fromUser) updatePage(minOf(progress + 1, totalPage))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            btnSearch.setOnClickListener {
                hideTutorialView()
                showSearchView(true)
            }

            txtCancel.setOnClickListener {
                showSearchView(false)
            }

            // Previous and next step through the matches of the last search.
            imgPrev.setOnClickListener {
                readerView.app.runAction("findPrevious")
            }

            imgNext.setOnClickListener {
                readerView.app.runAction("findNext")
            }

            val searchEditText =
                binding.svSearch.findViewById<EditText>(R.id.search_src_text)
            // Only the search key acts, and an empty query gives a toast instead of a search.
            // Returning false leaves the event to the default handling.
            searchEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val contentSearch = binding.svSearch.query.toString()
                    if (contentSearch.isEmpty()) {
                        showToast(getString(R.string.search_content_cannot_be_empty), false)
                    } else {
                        hideSoftKeyBoard()
                        searchContentBook(binding.svSearch.query.toString().lowercase())
                    }
                }
                false
            }
        }
    }

    /**
     * The query arrives lowercased from the editor listener.
     */
    private fun searchContentBook(contentSearch: String) {
        binding.readerView.app.runAction("search", contentSearch)
    }

    /**
     * Opening swaps the option buttons for the search field. Closing clears the highlighted
     * matches, hides the result popup, empties the query without submitting it and logs the search
     * event.
     */
    private fun showSearchView(isShow: Boolean) {
        if (isShow) {
            binding.groupOptionReader.gone()
            binding.svSearch.visible()
            binding.txtCancel.visible()
        } else {
            binding.readerView.app.runAction("clearFindResults")
            binding.lnPopUpSearch.gone()
            binding.svSearch.setQuery("", false)
            binding.groupOptionReader.visible()
            binding.svSearch.gone()
            binding.txtCancel.gone()
            FirebaseAnalyticsUtils.eventSearchDetail()
        }
    }

    /**
     * Called from outside as well, for example to close the contents panel. Opening also hides the
     * page bar.
     */
    fun showMoreFragment(isShow: Boolean) {
        if (isShow) {
            binding.rlPage.gone()
            binding.frameMore.visibility = View.VISIBLE
            binding.frameMore.startAnimation(animIn)
        } else {
            // The panel is set GONE right after the slide-out animation starts.
            binding.frameMore.startAnimation(animOut)
            binding.frameMore.visibility = View.GONE
        }
    }

    /**
     * The new flags are ORed onto the current ones. When the hide-navigation preference is on, the
     * navigation-hiding flags are left out; otherwise they are included.
     */
    private fun showFullScreen() {
        animationHideToolBar()
        if (binding.rlPage.visibility == View.VISIBLE) {
            binding.rlPage.gone()
        }
        val uiOptions = if (viewModel.preferenceHelper.isHideNavigation) {
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or (uiOptions)
        binding.readerView.setInFullscreenMode(true)
    }

    /**
     * Replaces the UI flags outright rather than removing the full-screen bits. The
     * hide-navigation preference chooses between a light white status bar with hidden navigation
     * and a sticky immersive mode with light status bar icons.
     */
    private fun exitFullScreen() {
        animationShowToolBar()
        if (viewModel.preferenceHelper.isHideNavigation) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
            hideNavigation(window)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightStatusBars = true
        }
        binding.readerView.setInFullscreenMode(false)
    }

    /**
     * The toolbar is made visible first, then slides down from one toolbar height above. When the
     * slide ends, the page count and labels are refreshed.
     */
    private fun animationShowToolBar() {
        binding.toolbar.visible()
        val animation = TranslateAnimation(
            0f,
            0f,
            -binding.toolbar.height.toFloat(),
            0f
        )
        animation.duration = 300
        binding.toolbar.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                totalPage = binding.readerView.app.textView.pagePosition().Total
                updatePage(
                    binding.readerView.app.textView.pagePosition().Current,
                    fromSeekBar = false
                )
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * The toolbar is hidden only when the slide-up ends, so the motion stays visible.
     */
    private fun animationHideToolBar() {
        val animation = TranslateAnimation(
            0f,
            0f,
            0f,
            -binding.toolbar.height.toFloat()
        )
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.toolbar.gone()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.toolbar.startAnimation(animation)
    }

    /**
     * Back first closes the contents panel, then the search field. Only after both are closed does
     * it leave the screen.
     */
    override fun onBackPressed() {
        when {
            binding.frameMore.isVisible -> showMoreFragment(false)
            binding.svSearch.isVisible -> showSearchView(false)
            else -> {
                // Unsaved books (bookId 0) and failed loads go to MainActivity without saving.
                if (bookEntity.bookId == 0L || !isLoadBookSuccess) {
                    val intent = Intent(this, MainActivity::class.java)
                    goToActivity(this, intent, isFinish = true)
                } else {
                    // Persist reading position and progress before leaving
                    viewModel.viewModelScope.launch {
                        // viewModelScope runs on the main dispatcher, so saveBook can read the
                        // views before the repository update. The activity exits only once that
                        // update returns.
                        saveBook()
                        viewModel.dataRepository.updateBook(bookEntity)
                        runOnUiThread {
                            setResult(Activity.RESULT_OK, Intent())
                            super.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Releases the book held by the reader when the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.readerView.closeBook()
    }

    /**
     * The colour config is saved first, and reset then redraws with it.
     */
    override fun changeThemeListener(theme: String) {
        binding.readerView.saveColorConfig(theme)
        binding.readerView.reset()
    }

    override fun changeFontListener(font: String) {
        binding.readerView.setFontFB(font)
    }

    override fun changeBrightnessListener(brightness: Int) {
        binding.readerView.widget.screenBrightness = brightness
    }

    /**
     * Hides the page bar while the font size changes; setupSeekBar recomputes it the next time it
     * is shown. Errors from the reader are only logged.
     */
    override fun changeFontSizeListener(fontSize: Int) {
        try {
            binding.rlPage.gone()
            binding.readerView.setFontSizeFB(fontSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun startTrackingChangeFont() {
        // Snapshot of the page position before the font change, which stopTrackingChangeFont
        // scales against. It must run first.
        pageBeforeChange = binding.readerView.app.textView.pagePosition().Current
        totalPageBeforeChange = binding.readerView.app.textView.pagePosition().Total
    }

    override fun stopTrackingChangeFont() {
        // Moves every bookmark with the current page, its distance from that page scaled by the
        // change in the page count, within the book. For example, page 40 of 100 before and 52 of
        // 130 after moves a bookmark on page 10 to page 13. map is used only for its side effect
        // on each item.
        val page = binding.readerView.app.textView.pagePosition()
        bookEntity.bookmark.map {
            it.pageIndex = (page.Current + (it.pageIndex - pageBeforeChange) * page.Total /
                    totalPageBeforeChange).coerceIn(1, page.Total)
        }
        bookmarksListener.postValue(bookEntity.bookmark)
    }

    /**
     * Writes "current of total" and the pages left, for example 57 of 200 leaves 143. A seek bar
     * drag navigates; any other caller only moves the seek bar to match.
     */
    private fun updatePage(currentPage: Int, fromSeekBar: Boolean = true) {
        binding.apply {
            txtPage.text =
                String.format(getString(R.string.number_page), currentPage, totalPage)
            txtPageLeft.text =
                String.format(getString(R.string.number_page_left), totalPage - currentPage)
            if (fromSeekBar) {
                gotoPage(currentPage)
            } else {
                if (totalPage == 1) sbPage.progress = 0
                else sbPage.progress = currentPage - 1
            }
        }
    }

    /**
     * Page 1 goes to the book start via gotoHome, and other pages go through gotoPage. The widget
     * is then reset and repainted so the new page is drawn, and the bookmark checkbox is synced.
     */
    private fun gotoPage(page: Int) {
        val app = binding.readerView.app
        if (page == 1) app.textView.gotoHome() else app.textView.gotoPage(page)
        app.viewWidget.reset()
        app.viewWidget.repaint()
        setBookmarkCurrentPage()
    }

    override fun changeScrollOrientationListener(horizontal: Boolean) {
        binding.readerView.setScrollOrientation(horizontal)
    }

    /**
     * For PDF, the counts are pages, and the seek bar follows the match's page without navigating.
     */
    override fun onSearchPdf(currentPage: Int, totalPage: Int) {
        binding.apply {
            lnPopUpSearch.visible()
            txtDescriptionTotal.text = "$currentPage ${getString(R.string.of)} $totalPage"
            updatePage(currentPage, fromSeekBar = false)
            readerView.dismissAll()
        }
    }

    /**
     * For other formats, the counts are matches, so the page comes from the text view after the
     * search has moved it.
     */
    override fun onSearchOther(currentWord: Int, totalWord: Int) {
        binding.apply {
            lnPopUpSearch.visible()
            txtDescriptionTotal.text =
                "$currentWord ${getString(R.string.in_total_of)} $totalWord"
            updatePage(readerView.app.textView.pagePosition().Current, fromSeekBar = false)
            readerView.dismissAll()
        }
    }

    override fun onSearchFail() {
        binding.lnPopUpSearch.gone()
        showToast(R.string.no_result, false)
    }

    /**
     * Posts the toast to the UI thread, so this method can be called from any thread.
     */
    override fun onMessage(message: String) {
        runOnUiThread {
            showToast(message, false)
        }
    }

    /**
     * Does nothing when the book has no info. Otherwise it stores the position, the serialized
     * info, the progress and the current time on the entity.
     */
    private fun saveBook() {
        binding.readerView.book.info?.let { info ->
            info.position = binding.readerView.position
            bookEntity.bookInfo = info.save(this).toString()
            // Progress is a truncated percentage: page 57 of 200 gives 28, and page 3 of 400 gives
            // 0, which is stored as 1.
            val progress =
                (binding.readerView.app.textView.pagePosition().Current.toDouble() / binding.readerView.app.textView.pagePosition().Total.toDouble() * 100).toInt()
            bookEntity.progress = progress.let {
                if (it == 0) 1
                else it
            }
            bookEntity.date = System.currentTimeMillis()
        }
    }

    fun getFontSize() = binding.readerView.getFontSizeFB()
    fun getFont(): String = binding.readerView.getFontFB()
    /**
     * Reports the inverse of the reader's horizontal state.
     */
    fun getStatusFlipping() = !binding.readerView.getStatusHorizontal()
    fun getBrightness() = binding.readerView.widget.screenBrightness

    /**
     * The checkbox is checked exactly when some bookmark's pageIndex equals the current page.
     */
    fun setBookmarkCurrentPage() {
        val currentPage = binding.readerView.app.textView.pagePosition().Current
        val bookmark = bookEntity.bookmark.firstOrNull {
            it.pageIndex == currentPage
        }
        binding.cbxBookmarks.isChecked = bookmark != null
    }

    /**
     * Removes the given bookmark object, then re-syncs the checkbox in case it was on the page
     * shown.
     */
    fun removeBookmark(bookmarks: Bookmarks) {
        bookEntity.bookmark.remove(bookmarks)
        setBookmarkCurrentPage()
    }

    /**
     * Inflates the tutorial overlay with a blur of the root content (radius 10) over the window
     * background. Its zero size leaves the layout to the constraints set in showControls, and a
     * tap anywhere on it dismisses it.
     */
    private fun inflateViewControl() {
        viewControl =
            layoutInflater.inflate(R.layout.layout_tutorial_read_book, null) as ViewGroup
        val blurView = viewControl.findViewById<BlurView>(R.id.viewTutor)
        val paramsContainer = ViewGroup.LayoutParams(0, 0)
        blurView.setupWith(binding.root as ViewGroup, RenderScriptBlur(this))
            .setFrameClearDrawable(window.decorView.background)
            .setBlurRadius(10f)
        viewControl.layoutParams = paramsContainer
        viewControl.setOnClickListener {
            hideTutorialView()
        }
    }

    /**
     * Removes the overlay and cancels a pending attach. The flag makes this happen at most once
     * per activity.
     */
    private fun hideTutorialView() {
        if (isShowTutorial) {
            isShowTutorial = false
            val root = binding.root as ViewGroup
            root.removeView(viewControl)
            jobShowControl?.cancel()
        }
    }

    /**
     * Runs only while the tutorial preference is on. That preference is switched off once the
     * overlay is attached, so later loads skip it.
     */
    private fun showControls() {
        if (!viewModel.preferenceHelper.isShowTutorialReader) return
        jobShowControl?.cancel()
        // Overlay the tutorial between the toolbar and the ad area, shown only once
        jobShowControl = lifecycleScope.launch {
            val root = binding.root as ViewGroup
            root.addView(viewControl)
            val constraintLayout = binding.root as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                R.id.viewTutor,
                ConstraintSet.TOP,
                R.id.toolbar,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                R.id.viewTutor,
                ConstraintSet.START,
                R.id.readerView,
                ConstraintSet.START
            )
            constraintSet.connect(
                R.id.viewTutor,
                ConstraintSet.END,
                R.id.readerView,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.viewTutor,
                ConstraintSet.BOTTOM,
                R.id.frAds,
                ConstraintSet.TOP
            )
            constraintSet.applyTo(constraintLayout)
            viewModel.preferenceHelper.isShowTutorialReader = false
        }
    }

    /**
     * When the book came from another app, the analytics source is set to SRC_OTHER_APP, and any
     * SplashActivity still held statically is finished and cleared. The open event is logged for
     * both success and failure.
     */
    private fun setupEventOpenFile(status: String) {
        intent.extras?.let {
            when (it.getString("open_from")) {
                "OTHER" -> {
                    openFileFrom = FirebaseAnalyticsUtils.SRC_OTHER_APP
                    SplashActivity.currentInstance?.let {
                        it.finish()
                        SplashActivity.currentInstance = null
                    }
                }
                else -> {}
            }
        }
        FirebaseAnalyticsUtils.eventOpenFile(openFileFrom, openFileType, status)
    }

    /**
     * Returning with request code 10, the permission is checked again. If granted, the book opens
     * and the permission dialog is dismissed; otherwise an error dialog leads back out.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (isPermissionGranted()) {
                viewModel.openBook(this, bookEntity)
                dialog?.dismiss()
            } else {
                showAlertDialog(
                    getString(R.string.error),
                    getString(R.string.cannot_open_this_book),
                    false
                ) {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Answers the runtime request made in initView with code 10. It rechecks isPermissionGranted
     * instead of reading grantResults, and leaves through onBackPressed on refusal.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (isPermissionGranted()) {
                viewModel.openBook(this, bookEntity)
            } else {
                onBackPressed()
            }
        }
    }

    /**
     * Toggles the full-screen loading view for the Loading state and hides it for both results.
     */
    private fun showLoading(show: Boolean) {
        binding.viewLoading.visibility = if (show) View.VISIBLE else View.GONE
    }
}
