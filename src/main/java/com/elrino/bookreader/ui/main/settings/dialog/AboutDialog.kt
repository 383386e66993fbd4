/*
 * Shows an about screen as a full-screen dialog with a transparent window background, and touches
 * outside it are ignored.
 */
package com.elrino.bookreader.ui.main.settings.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.DialogAboutUsBinding

class AboutDialog(contextActivity: Context) :
    Dialog(contextActivity, R.style.Theme_BookReader) {

    private lateinit var binding: DialogAboutUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        binding = DialogAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        // Back press still cancels the dialog, because setCancelable is never called and Dialog is
        // cancelable by default.
        binding.imgBackAboutUs.setOnClickListener {
            dismiss()
        }


    }
}
