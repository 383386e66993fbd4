/*
 * Upload-on-phone screen: a Hilt fragment that inflates its layout and obtains a fragment-scoped
 * UploadOnPhoneViewModel, with empty view setup and observation hooks.
 */
package com.elrino.bookreader.ui.main.upload.phone

import androidx.fragment.app.viewModels

import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseFragment
import com.elrino.bookreader.databinding.FragmentUploadOnPhoneBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneFragment :
    Hilt_PhoneFragment(
        R.layout.fragment_upload_on_phone
    ) {

    private val viewModel: UploadOnPhoneViewModel by viewModels()

    override fun initView() {
    }

    override fun observeViewModel() {
    }

}
