/*
 * Restart lambda that calls ScaffoldKt.Scaffold_u4IkXBM again with arguments captured at
 * construction. invoke takes the Composer, ignores the incoming Int, rebuilds the two changed
 * masks from stored ints and passes every other value through unchanged, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldInvoker extends Lambda implements Function2 {
    /**
     * Fields map to Scaffold_u4IkXBM arguments by position, not by name: $modifier holds a
     * ScaffoldInsets, $state a Modifier and $windowInsets a ScaffoldStateHolder, so check the
     * types before editing the call.
     */
    public final ScaffoldInsets $modifier;
    public final Modifier $state;
    public final ScaffoldStateHolder $windowInsets;
    public final Function2 $topBar;
    public final Function2 $bottomBar;
    public final Function3 $snackbarHost;
    public final Function2 $floatingActionButton;
    public final int $contentColor;
    public final boolean $floatingActionButtonPosition;
    public final Function3 $drawerScrimColor;
    public final boolean $drawerElevation;
    public final Shape $drawerContent;
    public final float $disabledColor;
    public final long $elevation;
    public final long $drawerGesturesEnabled;
    public final long $defaultEmbedEnabled;
    public final long $scrimColor;
    public final long $shadowColor;
    public final Function3 $bottomBarContent;
    /**
     * This field and the next two are not Scaffold values but the first changed mask, the second
     * changed mask and the defaults mask, which are passed last.
     */
    public final int $contentWindowInsets;
    public final int $containerColor;
    public final int $defaultContainerColor;

    public ScaffoldInvoker(ScaffoldInsets modifier, Modifier state, ScaffoldStateHolder windowInsets, Function2 topBar, Function2 bottomBar, Function3 snackbarHost, Function2 floatingActionButton, int contentColor, boolean floatingActionButtonPosition, Function3 drawerScrimColor, boolean drawerElevation, Shape drawerContent, float disabledColor, long elevation, long drawerGesturesEnabled, long defaultEmbedEnabled, long scrimColor, long shadowColor, Function3 bottomBarContent, int contentWindowInsets, int containerColor, int defaultContainerColor) {
        // Arity 2 matches invoke's two arguments, the Composer and the Int.
        super(2);
        this.$modifier = modifier;
        this.$state = state;
        this.$windowInsets = windowInsets;
        this.$topBar = topBar;
        this.$bottomBar = bottomBar;
        this.$snackbarHost = snackbarHost;
        this.$floatingActionButton = floatingActionButton;
        this.$contentColor = contentColor;
        this.$floatingActionButtonPosition = floatingActionButtonPosition;
        this.$drawerScrimColor = drawerScrimColor;
        this.$drawerElevation = drawerElevation;
        this.$drawerContent = drawerContent;
        this.$disabledColor = disabledColor;
        this.$elevation = elevation;
        this.$drawerGesturesEnabled = drawerGesturesEnabled;
        this.$defaultEmbedEnabled = defaultEmbedEnabled;
        this.$scrimColor = scrimColor;
        this.$shadowColor = shadowColor;
        this.$bottomBarContent = bottomBarContent;
        this.$contentWindowInsets = contentWindowInsets;
        this.$containerColor = containerColor;
        this.$defaultContainerColor = defaultContainerColor;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the first mask gets its lowest bit set before updateChangedFlags; for example, a
        // stored 6 is passed as updateChangedFlags(7).
        int changed = ComposeUtils.updateChangedFlags(this.$contentWindowInsets | 1);
        int changed1 = ComposeUtils.updateChangedFlags(this.$containerColor);
        // Passed on without going through updateChangedFlags.
        int defaults = this.$defaultContainerColor;
        // The argument order must mirror the captured fields exactly, with the composer inserted
        // before the three masks.
        ScaffoldKt.Scaffold_u4IkXBM(this.$modifier, this.$state, this.$windowInsets, this.$topBar, this.$bottomBar, this.$snackbarHost, this.$floatingActionButton, this.$contentColor, this.$floatingActionButtonPosition, this.$drawerScrimColor, this.$drawerElevation, this.$drawerContent, this.$disabledColor, this.$elevation, this.$drawerGesturesEnabled, this.$defaultEmbedEnabled, this.$scrimColor, this.$shadowColor, this.$bottomBarContent, composer, changed, changed1, defaults);
        return Unit.INSTANCE;
    }
}
