/*
 * Shows the onboarding screen and logs its screen name. It lets the layout extend under the system
 * bars, and the start button clears the first-open flag before moving to MainActivity.
 */
package com.elrino.bookreader.ui.onboarding

import android.content.Intent
import android.os.Build
import android.view.WindowManager

import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseActivity
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.databinding.ActivityOnboardingBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OnBoardingActivity :
    Hilt_OnBoardingActivity(R.layout.activity_onboarding) {

    @Inject
    lateinit var preferenceHelper: SharedPreferenceHelper

    override fun initView() {
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_ON_BOARDING)
        // FLAG_LAYOUT_NO_LIMITS is applied only on KitKat or later, so the window can draw past
        // the screen decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        binding.btnStart.setOnClickListener {
            // The flag is written before navigating, so it is already stored when this screen is
            // left.
            preferenceHelper.isFirstOpenApp = false
            goToActivity(
                this,
                Intent(this, MainActivity::class.java),
                isFinish = true
            )

        }
    }
}
