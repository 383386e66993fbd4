package com.elrino.bookreader.ui.main.upload

import com.elrino.bookreader.base.BaseViewModel
import javax.inject.Inject

/**
 * The Upload tab's view model; it needs nothing beyond BaseViewModel.
 */
class UploadViewModel @Inject constructor() : BaseViewModel()
