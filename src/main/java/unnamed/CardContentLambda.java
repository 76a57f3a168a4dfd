/*
 * Holds the arguments of a card call and replays them when invoked as a two-argument function, so
 * a composer can run the same call again with the same modifier, colors, elevation and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardContentLambda implements Function2 {
    /**
     * Chooses which CardKt entry point invoke calls: 0 selects c, and any other value selects a.
     */
    public final int kind;
    public final Modifier content;
    public final Shape scope;
    public final CardColors colors;
    public final CardElevation elevation;
    public final ChipInteractionSource shape;
    public final Function3 body;
    public final int flags;
    public final int extraFlags;

    public CardContentLambda(Modifier content, Shape scope, CardColors colors, CardElevation elevation, ChipInteractionSource shape, Function3 body, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.scope = scope;
        this.colors = colors;
        this.elevation = elevation;
        this.shape = shape;
        this.body = body;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The composer and changed value arrive as Objects and are cast and unboxed before the call,
     * so a non-Composer or non-Integer argument throws ClassCastException. Both kinds pass every
     * stored field through unchanged and in the same order.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return CardKt.c(content, scope, colors, elevation, shape, body, flags, extraFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return CardKt.a(content, scope, colors, elevation, shape, body, flags, extraFlags, composer, changed);
            }
        }
    }
}
