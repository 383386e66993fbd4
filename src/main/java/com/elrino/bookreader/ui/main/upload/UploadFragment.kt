/*
 * Turns each of the Upload tab's four source rows into a launch of UploadBookActivity. The launch
 * carries the navigation destination id that the activity uses as its start screen.
 */
package com.elrino.bookreader.ui.main.upload

import android.content.Intent
import com.elrino.bookreader.R
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Upload tab: one row per source, each opening UploadBookActivity on that source's screen.
 */
@AndroidEntryPoint
class UploadFragment : Hilt_UploadFragment(R.layout.fragment_upload) {

    /**
     * Each id passed to openSource must be a destination in the upload navigation graph, because
     * UploadBookActivity sets it as that graph's start destination.
     */
    override fun initView() {
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_UP_LOAD)
        binding.txtPhone.setOnClickListener { openSource(R.id.localFragment) }
        binding.txtBrowser.setOnClickListener { openSource(R.id.browserFragment) }
        binding.txtGoogleDrive.setOnClickListener { openSource(R.id.googleDriveFragment) }
        binding.txtDropbox.setOnClickListener { openSource(R.id.dropBoxFragment) }
    }

    /**
     * The id travels under START_SCREEN, and UploadBookActivity falls back to localFragment if the
     * extra is missing.
     */
    private fun openSource(screen: Int) {
        val intent = Intent(requireContext(), UploadBookActivity::class.java)
            .putExtra(UploadBookActivity.START_SCREEN, screen)
        baseActivity.goToActivity(requireActivity(), intent)
    }
}
