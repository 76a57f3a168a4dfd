/*
 * Registers a graph navigator under the name "navigation" whose created destinations are
 * NavGraphDestination instances bound to this navigator.
 */
package unnamed

import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

@Navigator.Name("navigation")
class GraphNavigator(provider: NavigatorProvider) : NavGraphNavigator(provider) {
    override fun createDestination(): NavGraph {
        return NavGraphDestination(this)
    }
}
