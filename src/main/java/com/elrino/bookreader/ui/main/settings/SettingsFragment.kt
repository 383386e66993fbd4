/*
 * Runs the settings screen: it shows the current app language and offers the language picker, an
 * about dialog, a rate dialog that leads into the Play in-app review flow, a feedback email, and
 * either a subscription dialog or the Play subscriptions page. The language label passes from
 * SettingViewModel.getListLanguage, called in initView, to the LiveData watched in
 * observeViewModel. Each dialog is created on its first click and reused afterwards.
 */
package com.elrino.bookreader.ui.main.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.viewModels
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.data.Constants
import com.elrino.bookreader.databinding.FragmentSettingsBinding
import com.elrino.bookreader.ui.main.language.LanguageActivity
import com.elrino.bookreader.ui.main.settings.dialog.AboutDialog
import com.elrino.bookreader.ui.main.settings.dialog.RateAppDialog
import com.elrino.bookreader.ui.main.settings.dialog.SubDialog
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings){
    private val viewModel: SettingViewModel by viewModels()
    private var isShowSub: Boolean = false
    private var subDialog: SubDialog? = null
    private var aboutDialog: AboutDialog? = null
    private var rateAppDialog: RateAppDialog? = null

    override fun initView() {
        // Called for its side effect, which is posting the stored language's name to
        // nameLanguageSelected. The returned list is not used here.
        viewModel.getListLanguage(requireContext())
        eventView()
        FirebaseAnalyticsUtils.eventScreenName(FirebaseAnalyticsUtils.SCREEN_SETTING)
    }

    private fun eventView() {
        binding.cslLanguage.setOnClickListener {
            val intent = Intent(requireActivity(), LanguageActivity::class.java)
            baseActivity.goToActivity(requireActivity(),intent)
        }

        binding.txtAboutUs.setOnClickListener {
            // Built once and kept, so later clicks show the same dialog instance. The rate and
            // subscription dialogs follow the same pattern.
            if (aboutDialog == null) {
                aboutDialog = AboutDialog(baseActivity)
            }
            aboutDialog?.show()
        }

        binding.txtRateThisApp.setOnClickListener {
            if (rateAppDialog == null) {
                // The lambda calls reviewApp, so this dialog is the only entry into the in-app
                // review flow on this screen.
                rateAppDialog =
                    RateAppDialog(baseActivity) { reviewApp() }
            }
            rateAppDialog?.show()
        }

        binding.txtFeedBack.setOnClickListener {
            // Turns off the app-open ad for the return trip, because sending feedback leaves the
            // app for a mail app and resumes it afterwards.
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            sendFeedback()
        }

        // The label is chosen once, from the purchase state at the moment eventView runs. It
        // matches the branch taken by the click handler below.
        if (AppPurchase.getInstance().isPurchased) {
            binding.txtNoAds.setText(getString(R.string.cancel_subscription))
        } else {
            binding.txtNoAds.setText(getString(R.string.no_ads))
        }

        binding.txtNoAds.setOnClickListener {
            isShowSub = true
            // Both branches may send the user to another screen, so app-resume handling is turned
            // off before either one runs.
            AppOpenManager.getInstance().disableAppResume()
            if (!AppPurchase.getInstance().isPurchased) {
                if (subDialog == null) {
                    subDialog = SubDialog(baseActivity as Activity)
                }
                subDialog!!.show()
            } else {
                // Purchased users go to the Play Store subscriptions page, which matches the
                // cancel_subscription label set above.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                baseActivity.goToActivity(requireActivity(),intent)
            }
        }
    }

    /**
     * requestReviewFlow fetches a ReviewInfo asynchronously, and launchReviewFlow starts only when
     * that request succeeds. Failures at either step are only printed. The empty completion
     * listener follows from the API, which does not report whether the user actually left a
     * review.
     */
    fun reviewApp(){
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo = task.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener { _ -> }.addOnFailureListener { it.printStackTrace() }
            }
        }.addOnFailureListener { it.printStackTrace() }
    }

    private fun sendFeedback() {
        val subject = getString(R.string.mail_feedback_subject)
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. The recipients,
        // subject and body travel as extras.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.setData(Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, Constants.MAIL_LIST)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        // Produces a body such as "<maker> <model> Android: 14", so each report names the device
        // it came from.
        val deviceInfo =
            Build.MANUFACTURER + " " + Build.MODEL + " " + ("Android: " + Build.VERSION.RELEASE)
        intent.putExtra(Intent.EXTRA_TEXT, deviceInfo)
        val packageManager = requireActivity().packageManager
        // A non-null launch intent means the Gmail package is installed, and the send is then
        // pinned to it. Otherwise any email app may handle it through the chooser.
        packageManager.getLaunchIntentForPackage("com.google.android.gm")?.let {
            intent.setPackage("com.google.android.gm")
        }
        startActivity(Intent.createChooser(intent, "$subject:"))
    }

    override fun observeViewModel() {
        viewModel.nameLanguageSelected.observe(viewLifecycleOwner) {
            // Skips empty names so the label never goes blank. Values arrive through postValue and
            // are delivered only while the view's lifecycle is active.
            if (it.isNotEmpty()) {
                binding.txtNameLanguage.text = it
            }
        }
    }

}
