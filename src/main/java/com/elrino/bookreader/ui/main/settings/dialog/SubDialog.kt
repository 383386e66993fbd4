/*
 * Shows a full-screen subscription offer where the user toggles between a yearly and a monthly
 * plan, sees each plan's price from AppPurchase and starts the purchase for the chosen plan. The
 * plan labels write the isYearly flag, setOptionSubState redraws both options from it, and the
 * subscribe button reads it when tapped. The terms and privacy labels open web pages through the
 * host activity, which must be an ActivityView. App-open ad resume is disabled on those link
 * clicks and re-enabled whenever the dialog is dismissed.
 */
package com.elrino.bookreader.ui.main.settings.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.res.ResourcesCompat
import com.ads.control.admob.AppOpenManager
import com.ads.control.billing.AppPurchase
import com.elrino.bookreader.R
import com.elrino.bookreader.base.ActivityView
import com.elrino.bookreader.databinding.DialogSubBinding
import com.elrino.bookreader.utils.setSpanBold
import com.elrino.bookreader.utils.setSpanUnderline

class SubDialog(private val activity: Activity) :
    Dialog(activity, R.style.Theme_BookReader) {
    private lateinit var binding: DialogSubBinding

    /**
     * Yearly is preselected, so a subscribe tap without any toggle buys the yearly plan.
     */
    private var isYearly = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding = DialogSubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        binding.txtTermOfService.text = "".setSpanUnderline(activity.getString(R.string.term_of_service))
        binding.txtPrivacyPolicy.text = "".setSpanUnderline(activity.getString(R.string.privacy_policy))

        setupPriceSub()
        // Called once at startup so the highlight matches the default isYearly before any tap.
        setOptionSubState()

        binding.imgClose.setOnClickListener {
            dismiss()
        }

        // Tapping the plan that is already selected just redraws the same state.
        binding.txtAnnually.setOnClickListener {
            isYearly = true
            setOptionSubState()
        }
        binding.txtMonthly.setOnClickListener {
            isYearly = false
            setOptionSubState()
        }

        binding.btnSubscribe.setOnClickListener {
            // The product id is picked when the button is tapped, so it follows the last toggle.
            AppPurchase.getInstance().subscribe(activity, if (isYearly) "com.bookreader.year.vip" else "com.bookreader.month.vip" )
        }

        binding.txtTermOfService.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app-docs.example/terms.html")
            )
            // The host activity is cast to ActivityView here, so any other Activity makes this
            // click throw ClassCastException.
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            (activity as ActivityView).goToActivity(activity, i)
        }
        binding.txtPrivacyPolicy.setOnClickListener {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://app-docs.example/privacy.html")
            )
            AppOpenManager.getInstance().disableAdResumeByClickAction()
            (activity as ActivityView).goToActivity(activity, i)
        }

        // Every way of closing the dialog, including the close image and back press, reaches this
        // listener, so ad resume is turned back on even if no link was opened.
        setOnDismissListener {
            AppOpenManager.getInstance().enableAppResume()
        }

    }

    /**
     * Both options are restyled on every call. The selected one gets the blue background and a
     * tick as its left drawable, and the other gets the white background and the empty tick, so
     * only one looks chosen.
     */
    private fun setOptionSubState() {
        if (isYearly) {
            with(binding.txtAnnually) {
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_purple_corner_blue_12dp,
                    null
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_tick_round_24dp,
                        null
                    ), null, null, null
                )
            }
            with(binding.txtMonthly) {
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_white_corner_12dp,
                    null
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_not_tick_round_24dp,
                        null
                    ), null, null, null
                )
            }
        } else {
            with(binding.txtMonthly) {
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_purple_corner_blue_12dp,
                    null
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_tick_round_24dp,
                        null
                    ), null, null, null
                )
            }
            with(binding.txtAnnually) {
                background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_white_corner_12dp,
                    null
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_not_tick_round_24dp,
                        null
                    ), null, null, null
                )
            }
        }
    }

    private fun setupPriceSub() {
        // Example: if getPriceSub returns 4.99 and R.string.month is month, the price text reads
        // 4.99/month, and setSpanBold then adds it after the plan name and a space.
        val monthPrice =
            AppPurchase.getInstance().getPriceSub("com.bookreader.month.vip") + "/" + activity.getString(R.string.month)
        val yearPrice =
            AppPurchase.getInstance().getPriceSub("com.bookreader.year.vip") + "/" + activity.getString(R.string.year)

        binding.txtAnnually.text = (context.getString(R.string.annually) + " ").setSpanBold(
            yearPrice
        )
        binding.txtMonthly.text = (context.getString(R.string.monthly) + " ").setSpanBold(
            monthPrice
        )


    }
}
