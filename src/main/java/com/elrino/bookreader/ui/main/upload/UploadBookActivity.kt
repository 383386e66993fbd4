package com.elrino.bookreader.ui.main.upload

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.listener.LoginGoogleListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the upload screens (phone, browser, Google Drive, Dropbox). The screen to open first comes
 * in START_SCREEN. Sign-in results (request codes 1000 and 1001) go to the LoginGoogleListener.
 */
@AndroidEntryPoint
class UploadBookActivity : Hilt_UploadBookActivity(R.layout.activity_upload_book) {
    private var loginGoogleListener: LoginGoogleListener? = null

    override fun initView() {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_upload)
        graph.setStartDestination(intent.getIntExtra(START_SCREEN, R.id.localFragment))
        navHost.navController.graph = graph
        // The layout's graph has already added its own first screen; this removes it before its
        // view is made, so only the chosen screen starts.
        navHost.childFragmentManager.executePendingTransactions()
    }

    fun setLoginGoogleListener(listener: LoginGoogleListener) {
        loginGoogleListener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (requestCode) {
            1000 -> loginGoogleListener?.onLoginSuccess(data)
            1001 -> loginGoogleListener?.onLoginSuccessAgain(data)
        }
    }

    companion object {
        const val START_SCREEN = "start_screen"
    }
}
