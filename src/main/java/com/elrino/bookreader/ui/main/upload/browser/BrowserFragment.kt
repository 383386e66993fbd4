/*
 * Provides an in-app web browser for finding books online. Typed text becomes a URL or a web
 * search, and pages load in a JavaScript-enabled WebView. Downloads that a page starts are handed
 * to the view model. The view model owns the receiver for download-complete broadcasts, which is
 * registered in onResume and unregistered in onPause so the two calls always come in pairs.
 * Download state reaches the user through the hosting activity's status dialog. AppOpenManager's
 * app-resume handling is turned off in initView and back on in onDestroy.
 */
package com.elrino.bookreader.ui.main.upload.browser

import android.app.DownloadManager
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.viewModels

import com.ads.control.admob.AppOpenManager
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.FragmentBrowserBinding
import com.elrino.bookreader.ui.main.upload.UploadBookActivity
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.KeyboardUtils
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrowserFragment : Hilt_BrowserFragment(R.layout.fragment_browser) {

    private val viewModel: BrowserViewModel by viewModels()

    /**
     * The unchecked cast throws if the fragment is detached or hosted by any activity other than
     * UploadBookActivity.
     */
    private fun getParent() = activity as UploadBookActivity

    override fun initView() {
        setupSearchEditText()
        setupWebView()
        setOnClickListener()
        setDownloadListener()

        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_UP_LOAD_SEARCH_ONLINE)
        // Paired with enableAppResume in onDestroy, so app resume stays disabled for the
        // fragment's whole life.
        AppOpenManager.getInstance().disableAppResume()
    }

    override fun onResume() {
        super.onResume()
        // The receiver must be registered only here, because onPause unregisters it and
        // unregistering a receiver that was never registered throws.
        this.activity?.registerReceiver(
            viewModel.onCompleteDownload, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onPause() {
        super.onPause()
        this.activity?.unregisterReceiver(viewModel.onCompleteDownload)
    }

    override fun observeViewModel() {
        // Each new state value opens the activity's upload status dialog, including states posted
        // while this screen was in the background, once the view is observed again.
        viewModel.downloadState.observe(viewLifecycleOwner) { state ->
            getParent().showDialogStatusUpload(requireContext(), state, "")
        }
    }

    private fun setOnClickListener() {
        binding.run {
            imgClearText.setOnClickListener {
                edtSearch.text.clear()
            }

            imgBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            btnForward.setOnClickListener {
                wvBook.goForward()
            }

            btnBack.setOnClickListener {
                wvBook.goBack()
            }
        }
    }

    private fun setupSearchEditText() {
        binding.run {
            edtSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
            edtSearch.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon's visibility is changed only when it differs from what the
                    // text needs, so ordinary typing leaves the icon alone.
                    if (s.isNullOrEmpty() && binding.imgClearText.visibility == View.VISIBLE) binding.imgClearText.gone()
                    else if (!s.isNullOrEmpty() && binding.imgClearText.visibility == View.GONE) binding.imgClearText.visible()
                }

            })

            // The action id and key event are ignored, so any editor action, not only search,
            // triggers navigation.
            edtSearch.setOnEditorActionListener { v, _, _ ->
                KeyboardUtils.hideSoftKeyboard(requireContext(), v)
                var url = edtSearch.text.toString()
                // Text that is not a URL is sent to a web search instead; a URL without a scheme,
                // e.g. "example.org", is loaded over https
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    url = "https://www.google.com/search?q=${Uri.encode(url)}"
                } else if (!url.contains("://")) {
                    url = "https://$url"
                }
                wvBook.loadUrl(url)
                // Returning true consumes the editor action.
                true
            }
        }
    }

    private fun setupWebView() {
        binding.wvBook.settings.javaScriptEnabled = true
        binding.wvBook.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                // isLoading is set to true here and in onPageStarted, and it goes back to false
                // only in onReceivedTitle.
                viewModel.isLoading.value = true
                // The default result leaves navigation to the WebView itself, so links open inside
                // this screen.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.isLoading.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        binding.wvBook.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                viewModel.isLoading.value = false
                binding.run {
                    // The address box is replaced with the page's current URL, which also fires
                    // afterTextChanged and shows the clear icon.
                    view?.let { edtSearch.setText(it.url) }
                    title?.let { txtTitle.text = it }

                    // The history buttons are refreshed only when a title arrives, by toggling
                    // clickability and swapping the icon, so they reflect history as of the last
                    // titled page.
                    if (wvBook.canGoBack()) {
                        btnBack.isClickable = true
                        btnBack.setImageResource(R.drawable.ic_previous)
                    } else {
                        btnBack.isClickable = false
                        btnBack.setImageResource(R.drawable.ic_previous_disable)
                    }

                    if (wvBook.canGoForward()) {
                        btnForward.isClickable = true
                        btnForward.setImageResource(R.drawable.ic_next)
                    } else {
                        btnForward.isClickable = false
                        btnForward.setImageResource(R.drawable.ic_next_disable)
                    }
                }
            }
        }
    }

    private fun setDownloadListener() {
        // The content length is dropped, and the URL, user agent, content disposition and MIME
        // type are passed on for the view model to start the download.
        binding.wvBook.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
            viewModel.downloadBook(url, userAgent, contentDisposition, mimetype)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppOpenManager.getInstance().enableAppResume()
    }

}
