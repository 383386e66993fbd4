/*
 * Shows the list of languages to pick from and shows background file-upload progress in a small
 * status panel. initView reads the languages from SettingViewModel, remembers the active one and
 * hands the list to LanguageAdapter, whose click callback saves a new choice and restarts
 * MainActivity. observeViewModel listens to two shared LiveData values on BookApp, one for
 * automatic and one for manual uploads, and passes each non-null triple to handleViewAfterUpload.
 * That method picks the panel text and calls animationLoading, which switches between the spinning
 * and success states and, after success, fades the panel out and resets both LiveData values to
 * null.
 */
package com.elrino.bookreader.ui.main.language

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.bookreader.BookApp
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Language
import com.elrino.bookreader.databinding.ActivityLanguageBinding
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.settings.SettingViewModel
import com.elrino.bookreader.ui.main.settings.adapter.LanguageAdapter
import com.elrino.bookreader.utils.DimensionUtils
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LanguageActivity :
    Hilt_LanguageActivity<ActivityLanguageBinding>(
        R.layout.activity_language
    ) {

    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Set in initView to the first language whose isActive is true; the click callback compares a
     * tapped item's code against this one.
     */
    private lateinit var languageChoose: Language
    private val viewModel by viewModels<SettingViewModel>()

    override fun initView() {
        val listLanguage = viewModel.getListLanguage(this)

        // The loop stops at the first active entry, so if several entries are flagged active, the
        // earliest one in the list wins.
        for (item in listLanguage) {
            if (item.isActive == true) {
                languageChoose = item
                break
            }
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        languageAdapter = LanguageAdapter(this) {
            // Tapping the language that is already active does nothing. Any other choice is saved,
            // applied through loadLocale(), and then MainActivity is started in a cleared task, so
            // no screen in the old language stays behind.
            if (languageChoose.code != it.code) {
                viewModel.onChangeActiveLanguage(it)
                loadLocale()
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        // The adapter receives the same list object the view model returned, cast to a mutable
        // list, not a copy.
        languageAdapter.listLanguage = listLanguage as MutableList<Language>

        binding.apply {
            rcvLanguage.layoutManager = layoutManager
            rcvLanguage.adapter = languageAdapter
            imgBackLanguage.setOnClickListener {
                onBackPressed()
            }
        }
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_LANGUAGE_SETTING)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each value is a triple of status, file count and a flag; a true flag selects the
        // synchronizing text in handleViewAfterUpload. A null value means nothing is pending and
        // hides the panel.
        BookApp.liveDataCallbackUploadAuto.observe(this) {
            if (it != null) {
                handleViewAfterUpload(it.first, it.second, it.third == true)
            } else {
                binding.layoutAutoUploadFile.root.gone()
            }
        }

        // Manual uploads always pass false, so their in-progress text is always the loading
        // message.
        BookApp.liveDataCallbackUploadManual.observe(this) {
            if (it != null) {
                handleViewAfterUpload(it.first, it.second, false)
            } else {
                binding.layoutAutoUploadFile.root.gone()
            }
        }
    }

    /**
     * Only status 1 (in progress) and status 2 (finished) change the panel; any other status
     * leaves it as it is.
     */
    private fun handleViewAfterUpload(status: Int, numberFile: Int, isFromMain:Boolean) {
        binding.apply {
            when (status) {
                // upload in progress
                1 -> {
                    if (isFromMain) layoutAutoUploadFile.tvStatusUploadFile.text =
                        getString(R.string.synchronizing_data)
                    else layoutAutoUploadFile.tvStatusUploadFile.text =
                        getString(R.string.loading_data)
                    animationLoading(true)
                }

                // upload finished
                2 -> {
                    // For example, numberFile 3 shows "3 " followed by the upload_completed text;
                    // zero or fewer files skip the success state and hide the panel at once.
                    if (numberFile > 0) {
                        layoutAutoUploadFile.tvStatusUploadFile.text =
                            String.format("$numberFile " + getString(R.string.upload_completed))

                        animationLoading(false)
                    } else {
                        layoutAutoUploadFile.root.gone()
                        // Resetting both shared values to null keeps an observer that attaches
                        // later, which LiveData replays the latest value to, from showing a
                        // finished upload again; the null also reaches the else branches in
                        // observeViewModel.
                        BookApp.liveDataCallbackUploadManual.postValue(null)
                        BookApp.liveDataCallbackUploadAuto.postValue(null)
                    }
                }
            }
        }
    }

    private fun animationLoading(show: Boolean) {
        // Paddings are converted from dp: 12 dp on the sides, 12 dp at the bottom while loading,
        // and 8 dp top with 20 dp bottom in the success state.
        val paddingBottom = DimensionUtils.convertDpToPx(12f, this).toInt()
        val paddingBottomSuccess = DimensionUtils.convertDpToPx(20f, this).toInt()
        val paddingTopSuccess = DimensionUtils.convertDpToPx(8f, this).toInt()
        binding.apply {
            layoutAutoUploadFile.root.visible()
            if (show) {
                layoutAutoUploadFile.root.setPadding(paddingBottom, 0, paddingBottom, paddingBottom)
                layoutAutoUploadFile.progressUploadFile.playAnimation()
                layoutAutoUploadFile.progressUploadFile.visible()
                layoutAutoUploadFile.imgUploadSuccess.gone()
                layoutAutoUploadFile.lnStatusUploadFile.visible()
            } else {
                layoutAutoUploadFile.root.setPadding(
                    paddingBottom,
                    paddingTopSuccess,
                    paddingBottom,
                    paddingBottomSuccess
                )
                layoutAutoUploadFile.progressUploadFile.cancelAnimation()
                layoutAutoUploadFile.progressUploadFile.gone()
                layoutAutoUploadFile.imgUploadSuccess.visible()
                // keep the success state visible briefly, then fade the panel out
                Handler(Looper.getMainLooper()).postDelayed({
                    val animationOut =
                        AnimationUtils.loadAnimation(this@LanguageActivity, R.anim.fade_out_2s)
                    animationOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) =
                            Unit

                        override fun onAnimationStart(animation: Animation?) =
                            Unit

                        // The panel is hidden and both upload values are cleared only when the
                        // fade ends, so the success icon stays on screen for the whole fade.
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.layoutAutoUploadFile.root.gone()
                            BookApp.liveDataCallbackUploadManual.postValue(null)
                            BookApp.liveDataCallbackUploadAuto.postValue(null)
                        }

                    })
                    binding.layoutAutoUploadFile.root.startAnimation(animationOut)
                }, 1000)
            }
        }
    }
}
