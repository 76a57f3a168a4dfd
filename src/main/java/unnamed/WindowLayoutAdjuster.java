/*
 * Declares window layout setup: setUp applies status bar and navigation bar choices, decor fitting
 * and cutout expansion to a window and a drawer view, and adjustLayoutInDisplayCutoutMode sets the
 * cutout mode.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public interface WindowLayoutAdjuster {
   void adjustLayoutInDisplayCutoutMode(Window window2);

   void setUp(SelectableValues selectStatusBar, SelectableValues selectNavigationBar, Window window, View drawerLayout, boolean decorFitsSystemWindow, boolean windowAllowsExpansionIntoDisplayCutout);
}
