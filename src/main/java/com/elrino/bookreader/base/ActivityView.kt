/*
 * Declares the UI services a host screen offers. These are permission requests, toasts, adding and
 * finding fragments, and starting another activity with an optional finish and slide direction. It
 * also covers hiding the soft keyboard and showing confirm, alert and text-input dialogs. Toasts,
 * popups and input popups come in a String form and an Int form with matching parameters and
 * defaults.
 */
package com.elrino.bookreader.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * What every screen offers its fragments and dialogs. The defaults here hold for BaseActivity's
 * overrides too.
 */
interface ActivityView {
    fun requestPermission()

    fun showToast(message: Int, isLong: Boolean = false)

    fun showToast(message: String, isLong: Boolean = false)

    fun addFragment(container: Int, fragment: Fragment, tag: String, bundle: Bundle)

    fun findFragmentByTag(tag: String): Fragment?

    fun goToActivity(
        activityOld: Activity,
        intent: Intent,
        isFinish: Boolean = false,
        typeAnimationHorizontal: Boolean = true
    )

    fun overridePendingSlideFromLeftToRight()

    fun overridePendingSlideFromRightToLeft()

    fun hideSoftKeyBoard(view: View?)

    fun hideSoftKeyBoard()

    /**
     * negativeCallback is the last parameter, so a trailing lambda binds to it and not to
     * positiveCallback. positiveCallback must be passed inside the parentheses or by name.
     */
    fun showAlertPopup(
        title: String,
        message: String,
        isCancelOnTouchSide: Boolean,
        positiveButton: String,
        negativeButton: String,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit = {}
    )

    fun showAlertPopup(
        title: Int,
        message: Int,
        isCancelOnTouchSide: Boolean,
        positiveButton: Int,
        negativeButton: Int,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit = {}
    )

    fun showAlertDialog(title: String, message: String, cancelOnTouchSide: Boolean, action: () -> Unit)

    /**
     * inputHint and prefix have defaults but come before the required maxLength and button
     * arguments. A caller that skips them must name every later argument.
     */
    fun showInputPopup(
        title: Int?,
        inputHint: Int? = null,
        maxLength: Int?,
        prefix: Int? = null,
        disablePositiveButton: Boolean = false,
        positiveButton: Int,
        negativeButton: Int,
        positiveCallback: (String) -> Unit,
        negativeCallback: () -> Unit = {}
    )

    fun showInputPopup(
        title: String?,
        inputHint: String? = null,
        maxLength: Int?,
        prefix: String? = null,
        disablePositiveButton: Boolean = false,
        positiveButton: String,
        negativeButton: String,
        positiveCallback: (String) -> Unit,
        negativeCallback: () -> Unit = {}
    )

    /**
     * This is the only member that takes a Context explicitly.
     */
    fun showDialogStatusUpload(context: Context, uploadStatus: Int, successFileText: String)
}
