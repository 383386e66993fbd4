/*
 * Holds no state of its own; the fragment uses the preferenceHelper and dataRepository it reaches
 * through it.
 */
package com.elrino.bookreader.ui.main.upload.local

import com.elrino.bookreader.base.BaseViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class LocalViewModel @Inject constructor(private val ioDispatcher: CoroutineContext) : BaseViewModel()
