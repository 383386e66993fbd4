/*
 * Robolectric tests of the Settings tab through MainScreens. One test picks Spanish in the
 * language screen and checks the stored code, the new activity's locale and that the old screens
 * finish. Others check that the language name's LiveData loses its observers when the tab is left,
 * that only the tapped language is marked, and that each translation file holds the same
 * translatable strings as English with the same format arguments. The last walks About, Rate,
 * Feedback and the no-ads sheet, with no purchase made.
 */
package com.elrino.bookreader.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.billing.AppPurchase
import com.elrino.bookreader.R
import com.elrino.bookreader.ui.main.language.LanguageActivity
import com.elrino.bookreader.ui.main.settings.SettingViewModel
import com.elrino.bookreader.ui.main.settings.SettingsFragment
import com.elrino.bookreader.ui.main.settings.adapter.LanguageAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.w3c.dom.Element
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import javax.xml.parsers.DocumentBuilderFactory

/** Settings: language (and its translations), about, rate, feedback and the no-ads subscription (billing stand-in: unpaid). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val s = MainScreens()

    private fun openSettings() {
        s.openHome()
        s.switchTab(R.id.settingsFragment)
        assertTrue(s.shown() is SettingsFragment)
    }

    @Test
    fun changingTheLanguageAppliesItAndLeavesNoOldScreenBehind() {
        openSettings()
        s.until { "English" in s.host.visibleText() }
        // Kept to check below that a new MainActivity replaces it rather than reusing it.
        val oldMain = s.main
        s.tap("Language")
        val language = s.host.front as LanguageActivity
        s.tap("Spanish")
        // Identity comparison: only a recreated MainActivity ends the wait.
        s.until { s.host.front is MainActivity && s.host.front !== oldMain }
        assertEquals("es", s.prefs.language)
        assertEquals("es", s.main.resources.configuration.locales[0].language)
        assertTrue(oldMain.isFinishing || oldMain.isDestroyed)
        assertTrue(language.isFinishing || language.isDestroyed)
        s.switchTab(R.id.settingsFragment)
        s.until { "Español" in s.host.visibleText() }
        assertTrue("Idioma" in s.host.visibleText())
        s.switchTab(R.id.homeFragment)
        // Home's goal header now shows in Spanish too.
        s.until { "Objetivos de lectura" in s.host.visibleText() }
    }

    @Test
    fun leavingSettingsLeavesNoObserverOnTheLanguageName() {
        openSettings()
        // Asked of the fragment's own ViewModelStore, so it reaches the instance stored there.
        val name = ViewModelProvider(s.shown() as SettingsFragment)[SettingViewModel::class.java].nameLanguageSelected
        assertTrue(name.hasObservers())
        s.switchTab(R.id.homeFragment)
        // Switching tabs must remove every observer, so none stays on the LiveData after the view
        // is gone.
        assertFalse(name.hasObservers())
    }

    @Test
    fun aLanguageTappedWhileTheActiveOneIsOffScreenIsTheOnlyOneMarked() {
        // Vietnamese starts out active.
        s.prefs.language = "vi"
        openSettings()
        s.click(R.id.cslLanguage)
        s.until { s.host.front is LanguageActivity }
        val list = s.host.front.findViewById<RecyclerView>(R.id.rcvLanguage)
        assertNull(list.findViewHolderForAdapterPosition(10)) // Vietnamese, the last row, is off screen
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Spanish
        // Only es is marked: the off-screen Vietnamese entry loses its mark though its row was
        // never bound.
        assertEquals(listOf("es"), (list.adapter as LanguageAdapter).listLanguage.filter { it.isActive }.map { it.code })
    }

    @Test
    fun eachTranslationNamesExactlyTheTranslatableStringsWithTheirFormatArguments() {
        // Reads strings.xml from the source tree, keeps the strings not marked
        // translatable="false", and maps each name to its sorted format arguments; for example,
        // "%1$s of %d" gives ["%1$s", "%d"].
        fun strings(folder: String): Map<String, List<String>> {
            val list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(File("src/main/res/$folder/strings.xml")).getElementsByTagName("string")
            return (0 until list.length).map { list.item(it) as Element }
                .filter { it.getAttribute("translatable") != "false" }
                .associate { it.getAttribute("name") to Regex("%(\\d\\$)?[sd]").findAll(it.textContent).map { m -> m.value }.sorted().toList() }
        }
        val english = strings("values")
        // Each folder must have the same names and the same arguments; the language code is the
        // failure message.
        for (lang in listOf("es", "pt", "fr", "de", "it", "ru", "ko", "hi", "in", "vi")) assertEquals(lang, english, strings("values-$lang"))
    }

    @Test
    fun aboutRateFeedbackAndNoAds() {
        openSettings()
        s.tap("About us")
        val about = "Read your books on this phone: epub, fb2, mobi and pdf."
        assertTrue(about in s.host.visibleText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgBackAboutUs).performClick()
        s.host.run(300)
        assertFalse(about in s.host.visibleText())

        // Love it asks Play for the in-app review flow; without Play here the request fails quietly.
        s.tap("Rate this app")
        // The failed review request is reported on standard error, so that stream is captured, and
        // the old one is put back in finally even if the tap throws.
        val err = ByteArrayOutputStream()
        val stderr = System.err
        System.setErr(PrintStream(err, true))
        try {
            s.tap("Yes, I love it")
            s.host.run(500)
        } finally {
            System.setErr(stderr)
        }
        assertTrue(err.toString().contains("requestReviewFlow"))
        // The rate dialog closes after the tap.
        assertFalse("Yes, I love it" in s.host.visibleText())

        val chooser = s.tapForIntent("Feedback")!!
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Feedback is a SENDTO intent on mailto: inside a chooser, with the address and subject as
        // extras.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("feedback@app-docs.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Feedback on Book Reader", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        s.host.run(300)

        s.tap("Remove ads")
        val texts = s.host.visibleText()
        // Each plan's text starts with its name and ends with its period.
        assertTrue(texts.any { it.startsWith("Annually") && it.endsWith("/year") })
        assertTrue(texts.any { it.startsWith("Monthly") && it.endsWith("/month") })
        s.tap(texts.first { it.startsWith("Monthly") })
        s.tap("Subscribe")
        assertFalse(AppPurchase.getInstance().isPurchased)
        // Subscribe leaves nothing purchased and the sheet stays open; after it is closed, the
        // label still offers ads removal.
        assertTrue("Subscribe" in s.host.visibleText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgClose).performClick()
        s.host.run(300)
        assertEquals("Remove ads", s.main.findViewById<TextView>(R.id.txtNoAds).text)
        assertFalse("Subscribe" in s.host.visibleText())
    }
}
