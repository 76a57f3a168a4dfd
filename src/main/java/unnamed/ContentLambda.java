/*
 * Two-argument composable wrapper that stores a color, a content object and change flags. When
 * called with a Composer and an Integer, it forwards them to PullToRefreshKt.d or
 * TextFieldImplKt.d. The constructor that was used sets the kind, and the kind fixes the target.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final long color;
    /**
     * Holds a RefreshIndicatorState for kind 0 or a Function2 for kind 1; invoke casts it to
     * match, so the kind and the content type must agree.
     */
    public final Object content;
    public final int changedFlags;
    public final int kind;

    /**
     * Used for the text-field target; sets kind 1.
     */
    public ContentLambda(final long color, final Function2 content, final int changedFlags) {
        this.kind = 1;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Object content = this.content;
        switch (kind) {
            case 0:
                // p1 must be a non-null Integer; it is unboxed to the int passed last.
                return PullToRefreshKt.d((RefreshIndicatorState) content, this.color, this.changedFlags, (Composer) p0, (int) (Integer) p1);
            default:
                return TextFieldImplKt.d(this.color, (Function2) content, this.changedFlags, (Composer) p0, (int) (Integer) p1);
        }
    }

    /**
     * Used for the pull-to-refresh target; sets kind 0.
     */
    public ContentLambda(final RefreshIndicatorState content, final long color, final int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.color = color;
        this.changedFlags = changedFlags;
    }
}
