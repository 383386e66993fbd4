/*
 * Wires a bottom navigation bar to a NavController and hides the system navigation bar. The setup
 * function adds two listeners. Taps on the bar clear the list and collection screens from the back
 * stack before navigating. Destination changes check the matching menu item, and this listener
 * holds the bar only weakly. The hide function uses the insets controller on API 30 and up, and
 * legacy UI flags below that.
 */
package com.elrino.bookreader.utils

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.NavigationUI
import com.elrino.bookreader.R
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

fun NavigationUI.customSetupWithNavController(
    navigationBarView: NavigationBarView,
    navController: NavController,
) {
    // The lambda returns the result of onNavDestinationSelected, so the tapped item shows as
    // selected only when navigation succeeds.
    navigationBarView.setOnItemSelectedListener { item ->
        // Pop the book list and collection screens off the back stack before navigating
        while (navController.currentDestination != null
            && (navController.currentDestination!!.id == R.id.listBookFragment
                    || navController.currentDestination!!.id == R.id.allCollectionFragment)
        ) {
            // Repeats until the top destination is neither screen, so every stacked copy is
            // removed; an empty stack ends the loop through the null check.
            navController.popBackStack()
        }
        NavigationUI.onNavDestinationSelected(item, navController)
    }
    // The weak reference keeps this listener, which lives as long as the controller, from holding
    // the bar view alive.
    val weakReference = WeakReference(navigationBarView)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination, arguments: Bundle?
        ) {
            val view = weakReference.get()
            if (view == null) {
                // Once the bar is gone, the listener unregisters itself on the next destination
                // change.
                navController.removeOnDestinationChangedListener(this)
                return
            }
            val menu = view.menu
            var i = 0
            val size = menu.size()
            if (size > 0) {
                while (i < size) {
                    val item = menu.getItem(i)
                    // Only an item whose id equals the destination id gets checked; a destination
                    // with no matching item leaves the check unchanged.
                    if (destination.id == item.itemId) {
                        item.setChecked(true)
                    }
                    i++
                }
            }
        }
    })
}

fun hideNavigation(window: Window?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // A null window throws here, and a missing insets controller ends the call without hiding
        // anything.
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window!!.decorView)
                ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat
            .BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Hide the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        if (window.decorView.rootWindowInsets != null) {
            window.decorView.rootWindowInsets
                .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
        }
        // Keeps content laid out inside the system bar area rather than behind it.
        window.setDecorFitsSystemWindows(true)
    } else {
        window!!.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
