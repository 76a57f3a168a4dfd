/*
 * Captures every argument of a navigation-host composable call so it can be replayed as a
 * two-argument callback taking a Composer and an int. classId picks NavHostKt.i, f or e. Each
 * receives the nine captured objects, then $$dirty and $changed, then the Composer and int handed
 * to invoke. All fields are final, so every replay uses the values fixed at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavGraph;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostSlotLambda implements Function2 {
    public final int $changed;
    public final int $$dirty;
    public final int classId;
    public final NavController2 $controller;
    public final NavGraph $graph;
    public final Function1 $onEnter;
    public final Function1 $onExit;
    public final Function1 $onPopEnter;
    public final Function1 $onPopExit;
    public final Function1 $onSizeTransform;
    public final Modifier $viewModel;
    public final ViewModelOwner $viewModelStoreOwner;

    /**
     * Parameters run controller, graph, the Modifier-typed $viewModel, owner, the five Function1
     * values, dirty, changed and classId; each target takes them in the same order, without
     * classId.
     */
    public NavHostSlotLambda(NavController2 controller, NavGraph graph, Modifier viewModel, ViewModelOwner viewModelStoreOwner, Function1 onEnter, Function1 onExit, Function1 onPopEnter, Function1 onPopExit, Function1 onSizeTransform, int dirty, int changed, int classId) {
        this.classId = classId;
        this.$controller = controller;
        this.$graph = graph;
        this.$viewModel = viewModel;
        this.$viewModelStoreOwner = viewModelStoreOwner;
        this.$onEnter = onEnter;
        this.$onExit = onExit;
        this.$onPopEnter = onPopEnter;
        this.$onPopExit = onPopExit;
        this.$onSizeTransform = onSizeTransform;
        this.$$dirty = dirty;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) p1;
                // Unboxing throws NullPointerException on a null p2 and ClassCastException if it
                // is not an Integer, before any target runs.
                int changed = (Integer) p2;
                // The three cases differ only in the target function; the argument list is
                // identical.
                return NavHostKt.i(this.$controller, this.$graph, this.$viewModel, this.$viewModelStoreOwner, this.$onEnter, this.$onExit, this.$onPopEnter, this.$onPopExit, this.$onSizeTransform, this.$$dirty, this.$changed, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return NavHostKt.f(this.$controller, this.$graph, this.$viewModel, this.$viewModelStoreOwner, this.$onEnter, this.$onExit, this.$onPopEnter, this.$onPopExit, this.$onSizeTransform, this.$$dirty, this.$changed, composer, changed);
            }
            // Reached by any classId other than 0 or 1, negative values included.
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                return NavHostKt.e(this.$controller, this.$graph, this.$viewModel, this.$viewModelStoreOwner, this.$onEnter, this.$onExit, this.$onPopEnter, this.$onPopExit, this.$onSizeTransform, this.$$dirty, this.$changed, composer, changed);
            }
        }
    }
}
