/*
 * A navigation destination that carries composable content plus optional transition functions. The
 * content is fixed when the destination is built, while the transitions are mutable fields that
 * stay null until something assigns them.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;

import kotlin.jvm.functions.Function1;

public final class ComposeDestination extends NavDestination {

    /**
     * Each transition field may be left null, so readers must handle the unset case.
     */
    public Function1 enterTransition;
    public Function1 exitTransition;
    public Function1 popEnterTransition;
    public Function1 popExitTransition;
    public Function1 sizeTransform;

    public final ComposeSlotFunction destinationContent;

    public ComposeDestination(ComposeNavigator navigator, ComposeSlotFunction content){
        super(navigator);

        this.destinationContent = content;
    }
}
