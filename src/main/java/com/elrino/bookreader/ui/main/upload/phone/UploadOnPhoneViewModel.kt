/*
 * An injectable view model with no state or behaviour beyond BaseViewModel.
 */
package com.elrino.bookreader.ui.main.upload.phone

import com.elrino.bookreader.base.BaseViewModel

import javax.inject.Inject

class UploadOnPhoneViewModel @Inject constructor() : BaseViewModel()
