/*
 * Restart callback that re-runs the Material Snackbar composable with the arguments captured when
 * the callback was built. Of its two call arguments, it uses only the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.SnackbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda extends Lambda implements Function2 {
    /**
     * Typed as Modifier despite its name; it is passed as Snackbar's first argument.
     */
    public final Modifier hostState;
    public final Function2 content;
    public final boolean flag;
    public final Shape shape;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Function2 action;
    public final int changed;
    public final int changedFlags;

    public SnackbarLambda(Modifier hostState, Function2 content, boolean flag, Shape shape, long containerColor, long contentColor, float elevation, Function2 action, int changed, int changedFlags) {
        super(2);
        this.hostState = hostState;
        this.content = content;
        this.flag = flag;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.action = action;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The lowest bit of the captured mask is set before updateChangedFlags adjusts it, and
        // changedFlags is passed on unchanged. The integer call argument is unboxed and otherwise
        // ignored.
        int g0 = ComposeUtils.updateChangedFlags(this.changed | 1);
        int i = this.changedFlags;
        // Arguments go in their captured order, with the composer inserted before the two masks.
        SnackbarKt.Snackbar_7zSek6w(this.hostState, this.content, this.flag, this.shape, this.containerColor, this.contentColor, this.elevation, this.action, composer, g0, i);
        return Unit.a;
    }
}
