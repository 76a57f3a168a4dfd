/*
 * Captures the full argument list of one of two flow-layout composable calls so they can be
 * replayed later by passing a Composer and an int to invoke. The kind field, fixed by whichever
 * constructor ran, picks the target: kind 0 calls ContextualFlowLayoutKt.a, kind 1 calls
 * ContextualFlowLayoutKt.d. Several fields hold differently typed values depending on kind and are
 * cast back inside invoke, so a field's declared type does not always describe its contents.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;

import kotlin.jvm.functions.Function2;

public final class ContextualFlowLayoutLambda implements Function2 {
    public final int kind;
    public final int $$dirty1;
    public final Modifier $modifier;
    public final Arrangement.Horizontal $horizontalArrangement;
    public final Arrangement.Vertical $verticalArrangement;
    /**
     * Holds an Alignment when kind is 0 and a FlowRowItems when kind is 1; invoke casts it
     * according to kind.
     */
    public final Object $crossAxisAlignment;
    public final int $maxItemsInEachRow;
    public final int $maxLines;
    /**
     * Holds an androidx.compose.foundation.layout.t for kind 0 and an
     * androidx.compose.foundation.layout.s for kind 1.
     */
    public final FlowLayoutOverflow $overflow;
    public final ComposeSlotFunction $itemSpacingProvider;
    public final int $mainAxisSize;
    public final int $$dirty;

    /**
     * Builds a kind 0 instance; parameter names do not match the fields they fill, for example dp
     * goes into $maxLines and crossAl into $$dirty.
     */
    public ContextualFlowLayoutLambda(int n, Modifier mod, Arrangement.Horizontal horizontal,
            Arrangement.Vertical vert, Alignment align, int n2, int dp, androidx.compose.foundation.layout.t ov,
            ComposeSlotFunction spacer, int n3, int crossAl) {
        kind = 0;
        $$dirty1 = n;
        $modifier = mod;
        $horizontalArrangement = horizontal;
        $verticalArrangement = vert;
        $crossAxisAlignment = align;
        $maxItemsInEachRow = n2;
        $maxLines = dp;
        $overflow = ov;
        $itemSpacingProvider = spacer;
        $mainAxisSize = n3;
        $$dirty = crossAl;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            // obj1 must be a Composer and obj2 an Integer; another type throws ClassCastException
            // and a null obj2 fails on unboxing.
            case 0: {
                Alignment alignment = (Alignment) $crossAxisAlignment;
                androidx.compose.foundation.layout.t overflow = (androidx.compose.foundation.layout.t) $overflow;
                Composer composer = (Composer) obj1;
                int changed = (Integer) obj2;
                return ContextualFlowLayoutKt.a($$dirty1,
                        $modifier,
                        $horizontalArrangement,
                        $verticalArrangement,
                        alignment,
                        $maxItemsInEachRow,
                        $maxLines,
                        overflow,
                        $itemSpacingProvider,
                        $mainAxisSize,
                        $$dirty,
                        composer,
                        changed);
            }
            // Only the second constructor sets kind to 1, so this branch serves kind 1 instances.
            default: {
                FlowRowItems items = (FlowRowItems) $crossAxisAlignment;
                androidx.compose.foundation.layout.s overflow = (androidx.compose.foundation.layout.s) $overflow;
                Composer composer = (Composer) obj1;
                int changed = (Integer) obj2;
                // d takes the vertical arrangement before the horizontal one, the reverse of a's
                // order, matching how the second constructor's parameters are ordered.
                return ContextualFlowLayoutKt.d($$dirty1,
                        $modifier,
                        $verticalArrangement,
                        $horizontalArrangement,
                        items,
                        $maxItemsInEachRow,
                        $maxLines,
                        overflow,
                        $itemSpacingProvider,
                        $mainAxisSize,
                        $$dirty,
                        composer,
                        changed);
            }
        }
    }

    /**
     * Builds a kind 1 instance; the same fields as the kind 0 constructor are filled, but with
     * FlowRowItems and an s-typed scope in the shared slots.
     */
    public ContextualFlowLayoutLambda(int i, Modifier modifier2, Arrangement.Vertical vertical,
            Arrangement.Horizontal horizontal, FlowRowItems function3, int i2, int i3,
            androidx.compose.foundation.layout.s scope, ComposeSlotFunction composeSlotFunction, int i4, int n2) {
        kind = 1;
        $$dirty1 = i;
        $modifier = modifier2;
        $verticalArrangement = vertical;
        $horizontalArrangement = horizontal;
        $crossAxisAlignment = function3;
        $maxItemsInEachRow = i2;
        $maxLines = i3;
        $overflow = scope;
        $itemSpacingProvider = composeSlotFunction;
        $mainAxisSize = i4;
        $$dirty = n2;
    }
}
