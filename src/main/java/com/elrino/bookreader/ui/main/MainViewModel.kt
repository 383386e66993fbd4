/*
 * View model for the main screen that adds nothing of its own; all its behaviour comes from
 * BaseViewModel.
 */
package com.elrino.bookreader.ui.main

import com.elrino.bookreader.base.BaseViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel()
