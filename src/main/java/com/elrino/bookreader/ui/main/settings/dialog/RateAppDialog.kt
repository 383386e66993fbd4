/*
 * Asks the user whether they like the app in a dimmed dialog that is 95% of the screen wide. The
 * positive choice logs a rate event, runs actionRate and closes the dialog, while the negative
 * choice or a touch outside only closes it.
 */
package com.elrino.bookreader.ui.main.settings.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.DialogRateAppBinding
import com.elrino.bookreader.utils.FirebaseAnalyticsUtils

class RateAppDialog(
    private val contextActivity: Context,
    private val actionRate: () -> Unit
) : Dialog(contextActivity, R.style.RateDialog) {

    private lateinit var binding: DialogRateAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        binding = DialogRateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setDimAmount(0.6f)
        // Example: a 1080 px wide screen gives a 1026 px dialog, and the height wraps the content.
        val width = (contextActivity.resources.displayMetrics.widthPixels * 0.95).toInt()
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The title is the app name followed by a question mark.
        binding.txtAppName.text = context.getString(R.string.app_name) + "?"

        binding.txtLoveIt.setOnClickListener {
            FirebaseAnalyticsUtils.eventRate()
            actionRate()
            dismiss()
        }
        binding.txtNotReally.setOnClickListener {
            dismiss()
        }
    }
}
