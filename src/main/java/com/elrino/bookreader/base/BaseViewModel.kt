package com.elrino.bookreader.base

import androidx.lifecycle.ViewModel
import com.elrino.bookreader.data.DataRepositorySource
import com.elrino.bookreader.data.error.ErrorManager
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import javax.inject.Inject

/**
 * The three fields are set by BaseViewModel_MembersInjector right after each view model is made.
 */
abstract class BaseViewModel : ViewModel() {
    @Inject
    lateinit var errorManager: ErrorManager

    @Inject
    lateinit var dataRepository: DataRepositorySource

    @Inject
    lateinit var preferenceHelper: SharedPreferenceHelper
}
