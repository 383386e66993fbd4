/*
 * Holds the state of the language row on the settings screen. getListLanguage builds a fresh list
 * of eleven languages, compares each with the code stored in preferenceHelper, flags the match as
 * active and posts its name to nameLanguageSelected for observers. onChangeActiveLanguage writes a
 * chosen code back to preferences. Both methods write codeLanguageSelected, and it changes only
 * when one of them is called.
 */
package com.elrino.bookreader.ui.main.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.elrino.bookreader.R
import com.elrino.bookreader.base.BaseViewModel
import com.elrino.bookreader.data.model.Language
import javax.inject.Inject

class SettingViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Starts as "English" so observers have a label before getListLanguage runs. It keeps this
     * value, or the last posted one, when the stored code matches no entry in the list.
     */
    val nameLanguageSelected = MutableLiveData("English")

    /**
     * Tracks the code last matched or chosen. It starts as "en" to agree with the default name
     * above.
     */
    private var codeLanguageSelected: String = "en"

    /**
     * Returns the list with at most one entry marked active, because the codes in
     * getListBaseLanguage are distinct. For example, a stored "fr" marks the fourth entry, sets
     * codeLanguageSelected to "fr" and posts that entry's name.
     */
    fun getListLanguage(context: Context): List<Language> {
        val languageCode = preferenceHelper.language
        val listLanguage = getListBaseLanguage(context)
        listLanguage.forEach { language ->
            if (language.code == languageCode) {
                language.isActive = true
                codeLanguageSelected = language.code
                // postValue hands the value to the main thread later, so observers see it only
                // after this method returns, and the call may come from any thread.
                nameLanguageSelected.postValue(language.name)
            }
        }
        return listLanguage
    }

    /**
     * Saves the new code only. nameLanguageSelected and the isActive flags of a list already
     * returned keep their values until the next getListLanguage call.
     */
    fun onChangeActiveLanguage(language: Language) {
        codeLanguageSelected = language.code
        preferenceHelper.language = codeLanguageSelected
    }


    /**
     * Builds new Language objects with isActive false on every call, so marks set by an earlier
     * call never carry over. The labels come from the Context's string resources at the time of
     * the call.
     */
    private fun getListBaseLanguage(context: Context): List<Language> {
        return listOf(
            Language(
                R.drawable.ic_flag_england,
                context.getString(R.string.england),
                context.getString(R.string.english),
                "en",
                false
            ),
            Language(
                R.drawable.ic_flag_spain,
                context.getString(R.string.spain),
                context.getString(R.string.spanish),
                "es",
                false
            ),
            Language(
                R.drawable.ic_flag_portugal,
                context.getString(R.string.portugal),
                context.getString(R.string.portuguese),
                "pt",
                false
            ),
            Language(
                R.drawable.ic_flag_france,
                context.getString(R.string.france),
                context.getString(R.string.french),
                "fr",
                false
            ),
            Language(
                R.drawable.ic_flag_germany,
                context.getString(R.string.germany),
                context.getString(R.string.german),
                "de",
                false
            ),
            Language(
                R.drawable.ic_flag_italia,
                context.getString(R.string.italia),
                context.getString(R.string.italian),
                "it",
                false
            ),
            Language(
                R.drawable.ic_flag_rusia,
                context.getString(R.string.rusia),
                context.getString(R.string.rusian),
                "ru",
                false
            ),
            Language(
                R.drawable.ic_flag_korea,
                context.getString(R.string.korea),
                context.getString(R.string.korean),
                "ko",
                false
            ),
            Language(
                R.drawable.ic_flag_india,
                context.getString(R.string.india),
                context.getString(R.string.hindi),
                "hi",
                false
            ),
            Language(
                R.drawable.ic_flag_indonesia,
                context.getString(R.string.indonesia),
                context.getString(R.string.indonesian),
                "in",
                false
            ),
            Language(
                R.drawable.ic_flag_vietnam,
                context.getString(R.string.vietnam),
                context.getString(R.string.vietnamese),
                "vi",
                false
            ),
        )
    }
}
