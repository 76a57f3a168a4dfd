/*
 * Suspends while the given drawer state animates the drawer closed.
 */
package unnamed

import androidx.compose.material3.DrawerState

class DrawerCloseContinuation(val drawerState: DrawerState) {
    suspend operator fun invoke() = drawerState.close()
}
