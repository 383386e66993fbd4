/*
 * Callbacks for a Google login outcome, each handed the resulting Intent.
 */
package com.elrino.bookreader.ui.main.listener

import android.content.Intent

interface LoginGoogleListener {
    fun onLoginSuccess(intent: Intent)
    fun onLoginSuccessAgain(intent: Intent)
}
