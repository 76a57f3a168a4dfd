/*
 * Captures every argument of a navigation host call so that invoke, given a composer and an int,
 * can pass them to one of two NavHostKt functions, with mode picking which. Both constructors
 * share the fields, so argument and argument2 hold different things in each mode, and invoke puts
 * them back in parameter order. backStackEntry holds the modifier and typeMap holds the alignment
 * argument. The three changed ints are forwarded as given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.navigation.compose.NavHostKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class NavHostContentLambda implements Function2 {
    /**
     * Holds the start destination object in mode 0 and the route class in mode 1.
     */
    public final Object argument;
    /**
     * Holds the route class in mode 0 and the start destination class in mode 1.
     */
    public final KClass argument2;
    public final Map arguments;
    /**
     * Holds the Modifier passed to the constructor.
     */
    public final Modifier backStackEntry;
    public final Function1 builder;
    public final int changed;
    public final int changed2;
    public final int changed3;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    // 0: start destination given as an object, 1: given as a class
    public final int mode;
    public final NavController2 navController;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;
    /**
     * Holds the alignment passed to the constructor.
     */
    public final AlignmentCompanion typeMap;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both branches cast p1 to UiComposer and unbox p2, so a null second argument throws.
        switch (mode) {
            case 0:
                UiComposer composer = (UiComposer) p1;
                int intValue = (Integer) p2;
                return NavHostKt.g(
                        navController, argument, backStackEntry, typeMap,
                        argument2, arguments, enterTransition,
                        exitTransition, popEnterTransition,
                        popExitTransition, sizeTransform,
                        builder, this.changed, this.changed2, this.changed3,
                        composer, intValue);
            default:
                UiComposer composer2 = (UiComposer) p1;
                int intValue2 = (Integer) p2;
                // argument2 and argument swap positions compared with case 0, so the start
                // destination class is passed second and the route fifth. This matches how the
                // mode 1 constructor stored them.
                return NavHostKt.h(
                        navController, argument2, backStackEntry, typeMap,
                        (KClass) argument, arguments, enterTransition,
                        exitTransition, popEnterTransition,
                        popExitTransition, sizeTransform,
                        builder, this.changed, this.changed2, this.changed3,
                        composer2, intValue2);
        }
    }

    /**
     * Mode 0: startDestination may be any object and is kept in argument, while route goes to
     * argument2.
     */
    public NavHostContentLambda(NavController2 navController, Object startDestination, Modifier modifier, AlignmentCompanion alignment, KClass route, Map map, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed2, int changed3) {
        this.mode = 0;
        this.navController = navController;
        this.argument = startDestination;
        this.backStackEntry = modifier;
        this.typeMap = alignment;
        this.argument2 = route;
        this.arguments = map;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.builder = builder;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    /**
     * Mode 1: the start destination class goes into argument2 and the route into argument, the
     * reverse of mode 0; invoke casts argument back to KClass.
     */
    public NavHostContentLambda(NavController2 navController, KClass startDestination, Modifier modifier, AlignmentCompanion alignment, KClass route, Map map, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, Function1 builder, int changed, int changed2, int changed3) {
        this.mode = 1;
        this.navController = navController;
        this.argument2 = startDestination;
        this.backStackEntry = modifier;
        this.typeMap = alignment;
        this.argument = route;
        this.arguments = map;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.builder = builder;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }
}
