/*
 * Shows the reader's settings as a bottom sheet and forwards every change the user makes to a
 * SettingBookReaderListener. onCreate first applies the stored language, then builds the view and
 * asks the view model for the font list. It then adapts the controls to the file type, copies the
 * font list as it arrives and attaches the control listeners. Starting values are read from the
 * host, which must be a ReaderActivity. The listener must be set through setSettingBookListener
 * before the user touches any control, because the lateinit field throws if it is read unset.
 */
package com.elrino.bookreader.ui.reader.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrino.bookreader.R
import com.elrino.bookreader.data.model.Font
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.databinding.BottomSheetDialogSettingReaderBinding
import com.elrino.bookreader.databinding.ViewListFontBinding
import com.elrino.bookreader.ui.main.listener.SettingBookReaderListener
import com.elrino.bookreader.ui.reader.ReaderActivity
import com.elrino.bookreader.ui.reader.ReaderViewModel
import com.elrino.bookreader.ui.reader.adapter.FontAdapter
import com.elrino.bookreader.utils.DimensionUtils
import com.elrino.bookreader.utils.gone
import com.elrino.bookreader.utils.visible
import com.example.bookreader.app.TTFManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale

class SettingBottomSheetDialog(
    val activity: Activity,
    val viewModel: ReaderViewModel,
    private val typeFile: String,
) : BottomSheetDialog(activity, R.style.BottomSheetDialogTheme) {
    /**
     * Assigned in onCreate, and every other method reads it, so none of them may run before
     * onCreate.
     */
    private lateinit var binding: BottomSheetDialogSettingReaderBinding
    /**
     * Set by the post in setupView once the font selector has been laid out; it stays 0 until then
     * and is used as the popup width in popUpFont.
     */
    private var widthView: Int = 0

    /**
     * Created in onCreate and handed to the view model, which uses it to build the font list.
     */
    private lateinit var ttf: TTFManager

    private lateinit var fontAdapter: FontAdapter
    /**
     * Local copy of the view model's font list, refilled by observerData and handed to the adapter
     * each time the popup opens.
     */
    private val listFont: ArrayList<Font> = arrayListOf()
    /**
     * Replaced on every click of the font selector; the adapter callback dismisses whichever popup
     * is current.
     */
    private lateinit var popupWindow: PopupWindow

    private lateinit var settingBookReaderListener: SettingBookReaderListener

    fun setSettingBookListener(settingBookReaderListener: SettingBookReaderListener) {
        this.settingBookReaderListener = settingBookReaderListener
    }

    /**
     * The order below matters: the locale is applied before inflation, and the binding must exist
     * before checkFilePdf, setupView and eventView touch it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        loadLocale()
        super.onCreate(savedInstanceState)
        binding = BottomSheetDialogSettingReaderBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        ttf = TTFManager(activity)
        // The list built here reaches the dialog only through the observer registered in
        // observerData.
        viewModel.createListFont(activity, ttf)

        checkFilePdf(typeFile == "pdf")
        setupView()
        observerData()
        eventView()

    }

    /**
     * Reads the language code from the app's own preferences, then makes it both the JVM default
     * locale and the activity resources' locale, including layout direction.
     */
    private fun loadLocale() {
        val prefs = activity.getSharedPreferences(SharedPreferenceHelper.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        val language = SharedPreferenceHelper(prefs).language
        val locale = Locale(language)
        val metric = activity.resources.displayMetrics
        val conf = activity.resources.configuration
        conf.locale = locale
        Locale.setDefault(locale)
        conf.setLayoutDirection(locale)
        activity.resources.updateConfiguration(conf, metric)
    }

    /**
     * For a pdf the font controls are hidden and the gray and black slots show the yellow2 and
     * yellow3 images; every other type shows the font controls and the gray and black images.
     */
    private fun checkFilePdf(isPdfFile: Boolean) {
        if (isPdfFile) {
            binding.apply {
                groupFont.gone()
                groupFontName.gone()
                imgThemeGray.setImageResource(R.drawable.ic_yellow2_theme)
                imgThemeBlack.setImageResource(R.drawable.ic_yellow3_theme)
            }
        } else {
            binding.apply {
                groupFont.visible()
                groupFontName.visible()
                imgThemeGray.setImageResource(R.drawable.ic_gray_theme)
                imgThemeBlack.setImageResource(R.drawable.ic_black_theme)
            }
        }
    }

    private fun eventView() {
        eventTheme()
        eventBrightness()
        eventScrollingOrientation()
        eventFont()
    }

    private fun eventFont() {
        val fontSize = (activity as ReaderActivity).getFontSize()
        // The seek bar works on the unscaled size, offset by 10
        val ratio = viewModel.preferenceHelper.getFloat("ratio_font_size_book")
        // Example: a font size of 30 with a ratio of 1.5 gives 20, so the label shows 20 and
        // progress is set to 10; dragging to progress 14 makes i 24 and sends (24 * 1.5).toInt() =
        // 36.
        val value = fontSize / ratio
        // Progress is set before the listener below is attached, so this starting value is not
        // echoed back to the settings listener.
        binding.seekbarFontSize.progress = (value - 10).toInt()
        binding.txtSizeFont.text = value.toInt().toString()

        binding.seekbarFontSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so any progress change made after this point is forwarded.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val i = progress + 10
                settingBookReaderListener.changeFontSizeListener((i * ratio).toInt())
                binding.txtSizeFont.text = i.toString()
            }

            // The start and stop of a drag are forwarded so the listener can tell when a drag
            // begins and ends.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                settingBookReaderListener.startTrackingChangeFont()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                settingBookReaderListener.stopTrackingChangeFont()
            }
        })

        // The selector stays unclickable until 200 ms after the popup is dismissed, so a second
        // popup cannot be opened on top of the first.
        binding.cslSelectFont.setOnClickListener {
            it.isClickable = false
            popupWindow = popUpFont()
            // The y offset of -2 dp pulls the popup up by 2 dp onto the selector, whose top-corner
            // background is set just below.
            popupWindow.showAsDropDown(
                it, 0, DimensionUtils.convertDpToPx(-2f, activity).toInt(), 0
            )
            binding.imgArrowDown.rotation = 180f
            it.setBackgroundResource(R.drawable.bg_select_font_corner_top)
        }
    }

    private fun eventScrollingOrientation() {
        // The switch state is inverted before it is sent: checked sends false and unchecked sends
        // true.
        binding.switchScrolling.setOnCheckedChangeListener { _, isChecked ->
            settingBookReaderListener.changeScrollOrientationListener(!isChecked)
        }
    }

    private fun eventBrightness() {
        // Set before the listener is attached, so the starting brightness is not sent back to the
        // settings listener.
        val brightness = (activity as ReaderActivity).getBrightness()
        binding.seekkBarBrightness.progress = brightness

        binding.seekkBarBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                settingBookReaderListener.changeBrightnessListener(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
    }

    /**
     * Each theme tap resets all four images to unselected, marks the tapped one and sends its
     * theme key; for a pdf the gray and black slots use their yellow variants.
     */
    private fun eventTheme() {
        checkThemeUsing()
        binding.apply {
            imgThemeWhite.setOnClickListener {
                clearAllSelectTheme()
                binding.imgThemeWhite.setImageResource(R.drawable.ic_select_white_theme)
                settingBookReaderListener.changeThemeListener("theme_day")
            }
            imgThemeYellow.setOnClickListener {
                clearAllSelectTheme()
                binding.imgThemeYellow.setImageResource(R.drawable.ic_select_yellow_theme)
                settingBookReaderListener.changeThemeListener("theme_yellow")
            }
            imgThemeGray.setOnClickListener {
                clearAllSelectTheme()
                if (typeFile == "pdf") {
                    binding.imgThemeGray.setImageResource(R.drawable.ic_select_yellow2_theme)
                } else {
                    binding.imgThemeGray.setImageResource(R.drawable.ic_select_gray_theme)
                }
                settingBookReaderListener.changeThemeListener("theme_gray")
            }
            imgThemeBlack.setOnClickListener {
                clearAllSelectTheme()
                if (typeFile == "pdf") {
                    binding.imgThemeBlack.setImageResource(R.drawable.ic_select_yellow3_theme)
                } else {
                    binding.imgThemeBlack.setImageResource(R.drawable.ic_select_black_theme)
                }
                settingBookReaderListener.changeThemeListener("theme_night")
            }
        }
    }

    /**
     * Marks the stored theme from the default shared preferences; a missing key (default "") or
     * any unknown value marks white.
     */
    private fun checkThemeUsing() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        when (prefs.getString("theme", "")) {
            "theme_gray" -> {
                if (typeFile == "pdf") {
                    binding.imgThemeGray.setImageResource(R.drawable.ic_select_yellow2_theme)
                } else {
                    binding.imgThemeGray.setImageResource(R.drawable.ic_select_gray_theme)
                }
            }
            "theme_yellow" -> {
                binding.imgThemeYellow.setImageResource(R.drawable.ic_select_yellow_theme)
            }
            "theme_night" -> {
                if (typeFile == "pdf") {
                    binding.imgThemeBlack.setImageResource(R.drawable.ic_select_yellow3_theme)
                } else {
                    binding.imgThemeBlack.setImageResource(R.drawable.ic_select_black_theme)
                }
            }
            else -> {
                binding.imgThemeWhite.setImageResource(R.drawable.ic_select_white_theme)
            }
        }
    }

    /**
     * Restores the unselected images, using the same pdf-dependent images as checkFilePdf for the
     * gray and black slots.
     */
    private fun clearAllSelectTheme() {
        binding.apply {
            imgThemeWhite.setImageResource(R.drawable.ic_white_theme)
            imgThemeYellow.setImageResource(R.drawable.ic_yellow_theme)

            if (typeFile == "pdf") {
                binding.imgThemeGray.setImageResource(R.drawable.ic_yellow2_theme)
                binding.imgThemeBlack.setImageResource(R.drawable.ic_yellow3_theme)
            } else {
                binding.imgThemeGray.setImageResource(R.drawable.ic_gray_theme)
                binding.imgThemeBlack.setImageResource(R.drawable.ic_black_theme)
            }
        }
    }

    /**
     * Builds a fresh popup on every call, reusing the one adapter with the current font list.
     */
    private fun popUpFont(): PopupWindow {
        fontAdapter.listFont = listFont
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewPopUp: ViewListFontBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_list_font,
            null,
            false
        )

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewPopUp.rcvFont.adapter = fontAdapter
        viewPopUp.rcvFont.layoutManager = layoutManager

        val height = binding.root.measuredHeight
        // Example: a dialog root measured at 1000 px gives a popup 380 px tall.
        val newHeight = (height * 0.38).toInt()
        val popup = PopupWindow(viewPopUp.root, widthView, newHeight)
        // Touching outside the popup dismisses it, which triggers the listener below.
        popup.isOutsideTouchable = true
        popup.setOnDismissListener {
            binding.imgArrowDown.rotation = 0f
            binding.cslSelectFont.setBackgroundResource(R.drawable.bg_select_font)

            Handler(Looper.getMainLooper()).postDelayed({
                binding.cslSelectFont.isClickable = true
            }, 200)
        }
        return popup
    }

    /**
     * Called from setupView after checkFilePdf, so the groupFontName visibility chosen here is the
     * one that stays: hidden only for "epub".
     */
    private fun showViewFont() {
        when (typeFile) {
            "epub" -> {
                binding.groupFontName.gone()
            }
            else -> {
                binding.groupFontName.visible()
            }
        }
    }

    private fun setupView() {
        showViewFont()
        var fontSave = (activity as ReaderActivity).getFont()
        // An empty value and "sans-serif" are both shown as the localized san_serif label; the
        // adapter callback maps that label back to "sans-serif".
        if (fontSave == "" || fontSave == "sans-serif") {
            fontSave = context.getString(R.string.san_serif)
        }
        binding.txtFont.text = fontSave

        // Posted so the width is read after the selector has been measured.
        binding.cslSelectFont.post {
            widthView = binding.cslSelectFont.measuredWidth
        }

        // Runs when a font row is picked: updates the label, resets the arrow, sends the font name
        // and dismisses the popup, whose dismiss listener restores the selector.
        fontAdapter = FontAdapter(activity) {
            binding.txtFont.text = it.nameFont
            binding.imgArrowDown.rotation = 0f
            if (it.nameFont == context.getString(R.string.san_serif)) {
                settingBookReaderListener.changeFontListener("sans-serif")
            } else {
                settingBookReaderListener.changeFontListener(it.nameFont)
            }
            popupWindow.dismiss()
        }
        // Set before eventScrollingOrientation attaches its listener, so the stored state is not
        // sent back on open.
        binding.switchScrolling.isChecked = (activity as ReaderActivity).getStatusFlipping()
    }

    private fun observerData() {
        // The observer is tied to the activity's lifecycle; a null emission is ignored and keeps
        // the previous list.
        viewModel.listFont.observe(activity as LifecycleOwner) {
            if (it != null) {
                listFont.clear()
                listFont.addAll(it)
            }
        }
    }
}
