/*
 * Calls the given activity's startTheApp and returns when that call finishes.
 */
package unnamed

import net.galrevo.booking.ui.view.activities.SplashScreenActivity

suspend fun startSplashApp(splashScreenActivity: SplashScreenActivity) {
    splashScreenActivity.startTheApp()
}
