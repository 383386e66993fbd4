/*
 * Checks the app's start path end to end through AppHost, the same host StartApp drives by hand.
 * Each test launches from the icon and lets the host run for a while. It then checks the front
 * activity, the fragment the main screen's navigation host shows, and the stored preferences.
 * Tests that are not about first run set both first-run flags to false before launching, so the
 * splash goes straight to the main screen. shownFragment reads the NavHostFragment's primary
 * navigation fragment, which the tab checks compare by class.
 */
package com.elrino.bookreader

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.elrino.bookreader.data.sharepref.SharedPreferenceHelper
import com.elrino.bookreader.ui.main.MainActivity
import com.elrino.bookreader.ui.main.home.HomeFragment
import com.elrino.bookreader.ui.main.library.LibraryFragment
import com.elrino.bookreader.ui.main.settings.SettingsFragment
import com.elrino.bookreader.ui.main.upload.UploadFragment
import com.elrino.bookreader.ui.onboarding.OnBoardingActivity
import com.elrino.bookreader.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start job through the real app: BookApp with its Hilt component and the real screens. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host and its own
     * application.
     */
    private val host = AppHost()
    /**
     * Reads and writes the "Book_Reader" preferences file of the host's application; the tests
     * rely on the app using the same file, so flags set here before launch decide the start path.
     */
    private val prefs = SharedPreferenceHelper(host.app.getSharedPreferences("Book_Reader", Context.MODE_PRIVATE))

    /**
     * The cast fails if the container holds anything but a NavHostFragment; the result is null
     * while no destination has become primary yet.
     */
    private fun shownFragment(main: MainActivity): Fragment? =
        (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun firstRunGoesThroughTheLanguagePickerAndOnboardingToHome() {
        assertTrue(host.launchFromIcon() is SplashActivity)
        host.run(5000)
        // The language label is looked up from resources, so the tap matches whatever text the
        // picker shows for Spanish.
        assertTrue(host.tap(host.app.getString(R.string.spanish)))
        assertTrue(host.tap("Done"))
        host.run(1000)
        assertTrue(host.front is OnBoardingActivity)
        host.front.findViewById<View>(R.id.btnStart).performClick()
        host.run(1000)
        val main = host.front as MainActivity
        // Home must be both the selected tab and the fragment actually shown, because the two
        // could disagree.
        assertEquals(R.id.homeFragment, main.binding.bottomAppBar.selectedItemId)
        assertTrue(shownFragment(main) is HomeFragment)
        // Choosing Spanish and finishing onboarding should leave the code "es" and both first-run
        // flags off, so the next launch skips the picker and onboarding.
        assertEquals("es", prefs.language)
        assertFalse(prefs.isFirstOpenApp)
        assertFalse(prefs.isShowLanguageFirstOpen)
    }

    @Test
    fun laterRunGoesStraightToTheMainScreen() {
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
        host.launchFromIcon()
        host.run(5000)
        val main = host.front as MainActivity
        assertTrue(shownFragment(main) is HomeFragment)
        // The application the host built is the one the app hands out through its static accessor.
        assertSame(host.app, BookApp.getInstance())
        // Turning the phone makes a new main screen: its tabs work and the old one's network callback goes.
        val connectivity = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        // Exactly one network callback is registered before the turn and exactly one after it, so
        // the old screen's callback was removed when the new one registered.
        assertEquals(1, connectivity.networkCallbacks.size)
        host.rotate()
        host.run(500)
        assertEquals(1, connectivity.networkCallbacks.size)
        val turned = host.front as MainActivity
        turned.binding.bottomAppBar.selectedItemId = R.id.libraryFragment
        host.run(500)
        assertTrue(shownFragment(turned) is LibraryFragment)
        host.close()
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    fun onARightToLeftPhoneTheChosenLanguageSetsTheLayoutDirection() {
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
        host.launchFromIcon()
        host.run(5000)
        assertEquals(View.LAYOUT_DIRECTION_LTR, host.front.resources.configuration.layoutDirection)
    }

    @Test
    fun theFourBottomTabsOpenTheirScreens() {
        prefs.isFirstOpenApp = false
        prefs.isShowLanguageFirstOpen = false
        host.launchFromIcon()
        host.run(5000)
        val main = host.front as MainActivity
        val tabs = main.binding.bottomAppBar
        // Selecting each menu item in menu order drives navigation; comparing the whole list
        // checks the count of tabs and their order at once.
        val screens = (0 until tabs.menu.size()).map {
            tabs.selectedItemId = tabs.menu.getItem(it).itemId
            host.run(500)
            shownFragment(main)?.javaClass
        }
        assertEquals(
            listOf(HomeFragment::class.java, LibraryFragment::class.java, UploadFragment::class.java, SettingsFragment::class.java),
            screens
        )
    }
}
