/*
 * Provides a generic base for screens bound through data binding: it inflates the layout given to
 * the constructor, applies the stored language and navigation-bar preference, and then hands
 * control to subclasses through initView and observeViewModel. It also supplies shared helpers for
 * storage permissions, toasts, fragments, activity switching with slide transitions and the soft
 * keyboard. All popups share the single dialog field, and each show method closes the previous
 * dialog before storing and showing its own. As a result, at most one of these popups is tracked
 * at a time.
 */
package com.elrino.bookreader.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.elrino.bookreader.R
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.utils.hideNavigation

import java.util.Locale

abstract class BaseActivity<DB : ViewDataBinding>(val layout: Int) : AppCompatActivity(),
    ActivityView {

    /**
     * Created on first access; the first read of binding, in onCreate, is what inflates layout and
     * sets it as the content view.
     */
    val binding: DB by lazy {
        DataBindingUtil.setContentView(this, layout)
    }

    /**
     * Runs when the window is attached, which happens after onCreate, and re-reads the stored
     * language each time.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadLocale()
    }

    /**
     * Order matters: super must run first, and binding must exist before initView, which
     * subclasses use to reach their views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        checkHideNavigationBar()
        // initView and observeViewModel run on every create, also when the activity is recreated
        // from saved state (e.g. the phone turned), so the new views are set up again.
        initView()
        observeViewModel()
    }

    /**
     * Checked again whenever focus returns, because the system can bring the navigation bar back,
     * for example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        checkHideNavigationBar()
    }

    /**
     * Reads the preference on every call instead of caching it, so a change to the setting applies
     * at the next focus change.
     */
    private fun checkHideNavigationBar() {
        val sharePref =
            SharedPreferenceHelper(getSharedPreferences(SharedPreferenceHelper.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE))
        if (sharePref.isHideNavigation) hideNavigation(window)
    }

    protected abstract fun initView()
    open fun observeViewModel() {}

    /**
     * On API levels above Q, only all-files access counts; on Q and below, both read and write
     * must be granted, so having read alone returns false.
     */
    fun isPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            Environment.isExternalStorageManager()
        } else {
            val readPermission =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            val writePermission =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun requestPermission() {
        // Uses the same API split as isPermissionGranted, so the request always matches the check;
        // every path uses request code 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // Builds "package:" plus the app id, for example "package:com.elrino.bookreader",
                // so that settings opens on this app's own entry.
                intent.data =
                    Uri.parse(
                        String.format(
                            "package:%s",
                            applicationContext.packageName
                        )
                    )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivityForResult(intent, 10)
            } catch (e: Exception) {
                // Fall back to the generic all-files access screen
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivityForResult(intent, 10)
            }
        } else {
            // On Q and below, the result arrives in onRequestPermissionsResult with request code
            // 10, not in onActivityResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                10
            )
        }
    }

    /**
     * An empty stored language means no choice has been saved. Locale.getDefault() returns
     * whatever an earlier Locale.setDefault set in this process, so it is not always the system
     * locale.
     */
    fun loadLocale() {
        val sharedPreferenceHelper =
            SharedPreferenceHelper(getSharedPreferences(SharedPreferenceHelper.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE))
        val language = sharedPreferenceHelper.language

        if (language.isEmpty()) {
            val locale = Locale.getDefault()
            val dm = resources.displayMetrics
            val conf = resources.configuration
            conf.locale = locale
            Locale.setDefault(locale)
            // Setting the layout direction from the locale makes right-to-left languages mirror
            // the layout.
            conf.setLayoutDirection(locale)
            resources.updateConfiguration(conf, dm)
        } else changeLanguage(language)
    }

    fun changeLanguage(lang: String) {
        // Guards direct callers; loadLocale already sends only non-empty values here. Example:
        // "vi" becomes Locale("vi"), which is applied both as the process default and to this
        // activity's resources.
        if (lang.equals("", ignoreCase = true)) return
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.locale = locale
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /**
     * Resolves the string resource in the current configuration, so the text follows any language
     * that changeLanguage applied.
     */
    override fun showToast(message: Int, isLong: Boolean) {
        showToast(getString(message), isLong)
    }

    override fun showToast(message: String, isLong: Boolean) {
        Toast.makeText(
            this,
            message,
            if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT,
        ).show()
    }

    /**
     * Only the fragment's class goes to the manager, which creates a new instance with bundle as
     * its arguments; the object passed in is not the one added. commit is asynchronous, so
     * findFragmentByTag may not see it right away.
     */
    override fun addFragment(container: Int, fragment: Fragment, tag: String, bundle: Bundle) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(container, fragment::class.java, bundle, tag)
        transaction.commit()
    }

    override fun findFragmentByTag(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * The intent is started from this activity, but activityOld is the one finished, which lets a
     * caller close a different activity.
     */
    override fun goToActivity(
        activityOld: Activity,
        intent: Intent,
        isFinish: Boolean,
        typeAnimationHorizontal: Boolean
    ) {
        startActivity(intent)
        // The transition override must follow startActivity directly to apply to this switch.
        if (typeAnimationHorizontal) {
            overridePendingSlideFromLeftToRight()
        }
        if (isFinish) {
            activityOld.finish()
        }
    }

    override fun overridePendingSlideFromLeftToRight() {
        overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
    }

    override fun overridePendingSlideFromRightToLeft() {
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out)
    }

    /**
     * When view is null, a null token is passed and nothing is cleared.
     */
    override fun hideSoftKeyBoard(view: View?) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        view?.clearFocus()
    }

    /**
     * currentFocus may be null if no view has focus; that case is passed straight on.
     */
    override fun hideSoftKeyBoard() {
        hideSoftKeyBoard(currentFocus)
    }

    /**
     * super finishes or pops first, so the right-to-left transition applies to that exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingSlideFromRightToLeft()
        hideSoftKeyBoard()
    }

    /**
     * Single slot shared by every popup method; replacing it closes whatever was shown before.
     */
    var dialog: Dialog? = null
    override fun showAlertPopup(
        title: String,
        message: String,
        isCancelOnTouchSide: Boolean,
        positiveButton: String,
        negativeButton: String,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit
    ) {
        // Closes any earlier popup so that two dialogs never stack and the field never loses track
        // of one that is still open.
        dialog?.cancel()
        val alertDialog = Dialog(this)
        alertDialog.setContentView(R.layout.dialog_alert_simple)
        val txtTitle = alertDialog.findViewById<TextView>(R.id.txtTitle)
        val txtMessage = alertDialog.findViewById<TextView>(R.id.txtMessage)
        val btnPositive = alertDialog.findViewById<TextView>(R.id.btnPositive)
        val btnNegative = alertDialog.findViewById<TextView>(R.id.btnNegative)
        // The flag controls both outside touches and the back key; clicking a button cancels
        // before the callback, so the callback can open a new popup safely.
        alertDialog.setCancelable(isCancelOnTouchSide)
        txtTitle.text = title
        txtMessage.text = message
        btnPositive.text = positiveButton
        btnPositive.setOnClickListener {
            alertDialog.cancel()
            positiveCallback.invoke()
        }
        btnNegative.text = negativeButton
        btnNegative.setOnClickListener {
            alertDialog.cancel()
            negativeCallback.invoke()
        }

        dialog = alertDialog
        // The size is set after show, because the dialog window gets its default layout when
        // shown. Example: 1080 px wide gives (1080 * 0.90).toInt() = 972 px.
        dialog?.show()
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun showAlertPopup(
        title: Int,
        message: Int,
        isCancelOnTouchSide: Boolean,
        positiveButton: Int,
        negativeButton: Int,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit
    ) {
        // Resolves all four resources and delegates, so both overloads behave the same.
        showAlertPopup(
            getString(title),
            getString(message),
            isCancelOnTouchSide,
            getString(positiveButton),
            getString(negativeButton),
            positiveCallback,
            negativeCallback
        )
    }

    override fun showAlertDialog(
        title: String,
        message: String,
        cancelOnTouchSide: Boolean,
        action: () -> Unit
    ) {
        // Uses dismiss, not cancel, so any cancel listener on the previous dialog does not run.
        dialog?.dismiss()
        // The single button shows the system OK text; action runs only on that click and not when
        // the dialog is dismissed by other means.
        dialog = AlertDialog.Builder(this)
            .setTitle(title)
            .setCancelable(cancelOnTouchSide)
            .setMessage(message)
            .setNegativeButton(android.R.string.ok) { _, _ -> action() }.show()
    }

    override fun showInputPopup(
        title: Int?,
        inputHint: Int?,
        maxLength: Int?,
        prefix: Int?,
        disablePositiveButton: Boolean,
        positiveButton: Int,
        negativeButton: Int,
        positiveCallback: (String) -> Unit,
        negativeCallback: () -> Unit
    ) {
        // Nullable ids become null strings, which the string overload uses to hide the title or
        // leave out the hint, prefix or limit.
        showInputPopup(
            title = title?.let { getString(it) },
            inputHint = inputHint?.let { getString(it) },
            maxLength = maxLength,
            prefix = prefix?.let { getString(it) },
            positiveButton = getString(positiveButton),
            negativeButton = getString(negativeButton),
            positiveCallback = positiveCallback,
            negativeCallback = negativeCallback,
            disablePositiveButton = disablePositiveButton,
        )
    }

    override fun showInputPopup(
        title: String?,
        inputHint: String?,
        maxLength: Int?,
        prefix: String?,
        disablePositiveButton: Boolean,
        positiveButton: String,
        negativeButton: String,
        positiveCallback: (String) -> Unit,
        negativeCallback: () -> Unit
    ) {
        // Replaces any open popup, as in showAlertPopup.
        dialog?.cancel()
        val inputDialog = Dialog(this)
        inputDialog.setContentView(R.layout.dialog_input_simple)
        val txtTitle = inputDialog.findViewById<TextView>(R.id.txtTitle)
        val edtInput = inputDialog.findViewById<EditText>(R.id.edtInput)
        val btnPositive = inputDialog.findViewById<TextView>(R.id.btnPositive)
        val btnNegative = inputDialog.findViewById<TextView>(R.id.btnNegative)
        edtInput.hint = inputHint
        // The prefix is set before the length filter and the text watcher, so it is not cut to
        // maxLength and does not trigger the watcher.
        edtInput.setText(prefix)
        maxLength?.let {
            edtInput.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )
        }
        // The title view is still assigned a null text below, which is harmless once it is hidden.
        if (title == null) txtTitle.visibility = View.GONE
        txtTitle.text = title
        btnPositive.text = positiveButton
        // The callback receives the raw text, including the prefix and any surrounding spaces.
        btnPositive.setOnClickListener {
            inputDialog.cancel()
            positiveCallback.invoke(edtInput.text.toString())
        }
        btnNegative.text = negativeButton
        btnNegative.setOnClickListener {
            inputDialog.cancel()
            negativeCallback.invoke()
        }

        // Sets the initial state. It is applied after setOnClickListener, because setting a
        // listener makes a view clickable again, and this clickable flag must win.
        if (disablePositiveButton) {
            btnPositive.background =
                if (edtInput.text.isNullOrEmpty()) inputDialog.context.resources.getDrawable(R.drawable.bg_primary50_corner_8dp) else inputDialog.context.resources.getDrawable(
                    R.drawable.bg_primary_corner_8dp
                )
            // Example: an empty prefix leaves the button not clickable and shows the lighter
            // background until text is typed.
            btnPositive.isClickable = !edtInput.text.isNullOrEmpty()
        }

        edtInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The watcher trims, so text made only of spaces keeps the button disabled,
                    // while the initial check above only tests for emptiness.
                    if (!disablePositiveButton) btnPositive.isClickable = true
                    else if (edtInput.text.toString().trim().isNotEmpty()) {
                        btnPositive.background = ContextCompat.getDrawable(
                            inputDialog.context, R.drawable.bg_primary_corner_8dp
                        )
                        btnPositive.isClickable = true
                    } else {
                        btnPositive.background = ContextCompat.getDrawable(
                            inputDialog.context, R.drawable.bg_primary50_corner_8dp
                        )
                        btnPositive.isClickable = false
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                    // The LengthFilter stops the text at maxLength, so this toast shows on each
                    // edit that leaves the text at the limit. Example: with a limit of 20, it
                    // fires when the 20th character is typed and again for every blocked keypress.
                    if (maxLength != null) if ((editable?.length ?: 0) >= maxLength) {
                        showToast(
                            String.format(
                                getString(R.string.reach_max_character),
                                maxLength
                            )
                        )
                    }
                }
            }
        )

        dialog = inputDialog
        dialog?.show()
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Maps uploadStatus as follows: 0 means a failed upload, 1 means success with successFileText
     * inserted into the message, and any other value means an unsupported file.
     */
    override fun showDialogStatusUpload(context: Context, uploadStatus: Int, successFileText: String) {
        // Replaces any open popup; the text and colours come from the passed context, while the
        // dialog itself belongs to this activity.
        dialog?.cancel()
        val statusDialog = Dialog(this)
        statusDialog.setContentView(R.layout.dialog_status_upload)
        val imvStatusUpload = statusDialog.findViewById<ImageView>(R.id.imgStatusUpload)
        val txtTitleUpload = statusDialog.findViewById<TextView>(R.id.txtTitleUpload)
        val txtContentUpload = statusDialog.findViewById<TextView>(R.id.txtContentUpload)
        val txtOk = statusDialog.findViewById<TextView>(R.id.txtOk)

        when (uploadStatus) {
            0 -> {
                imvStatusUpload.setImageResource(R.drawable.ic_upload_fail)
                txtTitleUpload.text = context.resources.getString(R.string.error)
                txtTitleUpload.setTextColor(ContextCompat.getColor(context, R.color.red_text_F1))
                txtContentUpload.text = context.resources.getString(R.string.content_upload_fail)
            }
            1 -> {
                imvStatusUpload.setImageResource(R.drawable.ic_upload_success)
                txtTitleUpload.text = context.resources.getString(R.string.congratulation)
                txtTitleUpload.setTextColor(ContextCompat.getColor(context, R.color.green_text_76))
                txtContentUpload.text =
                    String.format(context.resources.getString(R.string.upload_successfully), successFileText)
            }
            else -> {
                imvStatusUpload.setImageResource(R.drawable.ic_upload_fail)
                txtTitleUpload.text = context.resources.getString(R.string.error)
                txtTitleUpload.setTextColor(ContextCompat.getColor(context, R.color.red_text_F1))
                txtContentUpload.text = context.resources.getString(R.string.content_upload_not_support_file)
            }
        }

        // OK only dismisses the dialog; no callback is reported back to the caller.
        txtOk.setOnClickListener { statusDialog.dismiss() }

        dialog = statusDialog
        // The size is applied after show for the same reason as in the other popups, using 90
        // percent of the screen width.
        statusDialog.show()
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
