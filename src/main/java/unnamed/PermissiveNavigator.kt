/*
 * Each createDestination call returns a new NavDestination whose navigator name is permissive.
 * Nothing here records destinations or back-stack entries.
 */
package unnamed

import android.os.Bundle

import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** [Navigator] that only creates destinations; navigating or popping through it fails. */
class PermissiveNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination = NavDestination("permissive")
    override fun navigate(
        destination: NavDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ): NavDestination? {
        // Any navigate call throws before returning, so a caller never receives a NavDestination
        // from this navigator.
        throw IllegalStateException("navigate is not supported")
    }
    override fun popBackStack(): Boolean = throw IllegalStateException("popBackStack is not supported")
}
