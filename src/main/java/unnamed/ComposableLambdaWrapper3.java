/*
 * Holds four stored values and a kind, and acts as a three-argument function that forwards them,
 * together with the call's arguments, to one of four composable builders. The first argument is a
 * Modifier, or an AnimatedVisibilityScope for kind 1. The second is the Composer, and the third is
 * an Integer of change flags that is unboxed before forwarding. The two typed constructors fix
 * kinds 0 and 1, while the general one accepts any kind; every kind other than 0, 1 and 2 goes to
 * the toggle branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.foundation.text.TextFieldScrollKt;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt;

public final class ComposableLambdaWrapper3 implements Function3 {
    /**
     * Despite its name, the typed constructors store the enabled flag here.
     */
    public final boolean label;
    /**
     * A click source, paging items or scroller state, depending on kind.
     */
    public final Object state;
    public final int kind;
    /**
     * Its type depends on kind: a String for kinds 0 and 1, a TextFieldScrollerPosition for kind
     * 2, and a TriState otherwise.
     */
    public final Object label2;
    /**
     * A callback or a scroll interaction, depending on kind.
     */
    public final Object onAction;

    public ComposableLambdaWrapper3(boolean enabled, String text, ClickSource source, Function0 action) {
        this.kind = 0;

        this.label2 = text;
        this.label = enabled;
        this.state = source;
        this.onAction = action;
    }

    public ComposableLambdaWrapper3(String text, boolean enabled, Function0 action, LazyPagingItems items) {
        this.kind = 1;

        this.label2 = text;
        this.label = enabled;
        this.onAction = action;
        this.state = items;
    }

    public ComposableLambdaWrapper3(int kind, Object label2, Object state, Object onAction, boolean label) {
        this.kind = kind;
        this.label2 = label2;
        this.label = label;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                // A null third argument throws NullPointerException when it is unboxed.
                int changed = (Integer) third;
                return ClickableKt.b(this.label, (String) this.label2, (ClickSource) this.state, (Function0) this.onAction, modifier, composer, changed);
            }
            case 1: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                // This branch passes the stored values in a different order: text, enabled,
                // action, then items.
                return ItemSelectorKt.ItemSelectorContent((String) this.label2, this.label, (Function0) this.onAction, (LazyPagingItems) this.state, scope, composer, changed);
            }
            case 2: {
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return TextFieldScrollKt.b((TextFieldScrollerPosition) this.label2, this.label, (ScrollerState) this.state, (ScrollInteraction) this.onAction, modifier, composer, changed);
            }
            default: {
                // Every kind beyond 2 lands here, so a wrong kind from the general constructor
                // shows up as a ClassCastException on these casts.
                Modifier modifier = (Modifier) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return ToggleableKt.a((TriState) this.label2, this.label, (ClickSource) this.state, (Function0) this.onAction, modifier, composer, changed);
            }
        }
    }
}
