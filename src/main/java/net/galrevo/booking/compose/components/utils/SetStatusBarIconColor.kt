/*
 * Composable that sets whether the status bar shows icons meant for a light background, through an
 * insets controller built on the decor view.
 */
package net.galrevo.booking.compose.components.utils

import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowInsetsControllerCompat

@Composable
fun SetStatusBarIconColor(window : Window, isLight : Boolean){
    val view = window.decorView
    // SideEffect runs after every successful composition, so the flag is reapplied whenever
    // isLight changes.
    SideEffect {
        window.let { window ->
            val windowInsetsController = WindowInsetsControllerCompat(window, view)
            windowInsetsController.isAppearanceLightStatusBars = isLight
        }
    }
}
