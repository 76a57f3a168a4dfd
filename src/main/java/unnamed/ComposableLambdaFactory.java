/*
 * Packs thirty two-argument functions into one Lambda subclass. Each shared constant fixes an
 * operationId, and invoke switches on that id to pick a body. Ids 0 to 5 are composable bodies
 * that take a Composer and the changed-flags int. Ids 6 to 12 copy the second argument into one
 * property of a ComposeNodeCompanion. The remaining ids read state values, run intrinsic size
 * queries, test offsets and rectangles, pass a Matrix along or join lists. Callers must pass
 * argument types that suit the chosen id, because each case casts its arguments directly.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import android.graphics.Matrix;

import androidx.compose.material.TabRowDefaults;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntRect;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory extends Lambda implements Function2 {
    /**
     * Each constant passes arity 2 to Lambda to match Function2 and differs only in operationId,
     * which runs from 0 to 29; id 29 has no case of its own.
     */
    public static final ComposableLambdaFactory LAMBDA_0 = new ComposableLambdaFactory(2, 0);
    public static final ComposableLambdaFactory LAMBDA_1 = new ComposableLambdaFactory(2, 1);
    public static final ComposableLambdaFactory LAMBDA_2 = new ComposableLambdaFactory(2, 2);
    public static final ComposableLambdaFactory LAMBDA_3 = new ComposableLambdaFactory(2, 3);
    public static final ComposableLambdaFactory LAMBDA_4 = new ComposableLambdaFactory(2, 4);
    public static final ComposableLambdaFactory LAMBDA_5 = new ComposableLambdaFactory(2, 5);
    public static final ComposableLambdaFactory LAMBDA_6 = new ComposableLambdaFactory(2, 6);
    public static final ComposableLambdaFactory LAMBDA_7 = new ComposableLambdaFactory(2, 7);
    public static final ComposableLambdaFactory LAMBDA_8 = new ComposableLambdaFactory(2, 8);
    public static final ComposableLambdaFactory LAMBDA_9 = new ComposableLambdaFactory(2, 9);
    public static final ComposableLambdaFactory LAMBDA_10 = new ComposableLambdaFactory(2, 10);
    public static final ComposableLambdaFactory LAMBDA_11 = new ComposableLambdaFactory(2, 11);
    public static final ComposableLambdaFactory LAMBDA_12 = new ComposableLambdaFactory(2, 12);
    public static final ComposableLambdaFactory LAMBDA_13 = new ComposableLambdaFactory(2, 13);
    public static final ComposableLambdaFactory LAMBDA_14 = new ComposableLambdaFactory(2, 14);
    public static final ComposableLambdaFactory LAMBDA_15 = new ComposableLambdaFactory(2, 15);
    public static final ComposableLambdaFactory LAMBDA_16 = new ComposableLambdaFactory(2, 16);
    public static final ComposableLambdaFactory LAMBDA_17 = new ComposableLambdaFactory(2, 17);
    public static final ComposableLambdaFactory LAMBDA_18 = new ComposableLambdaFactory(2, 18);
    public static final ComposableLambdaFactory LAMBDA_19 = new ComposableLambdaFactory(2, 19);
    public static final ComposableLambdaFactory LAMBDA_20 = new ComposableLambdaFactory(2, 20);
    public static final ComposableLambdaFactory LAMBDA_21 = new ComposableLambdaFactory(2, 21);
    public static final ComposableLambdaFactory LAMBDA_22 = new ComposableLambdaFactory(2, 22);
    public static final ComposableLambdaFactory LAMBDA_23 = new ComposableLambdaFactory(2, 23);
    public static final ComposableLambdaFactory LAMBDA_24 = new ComposableLambdaFactory(2, 24);
    public static final ComposableLambdaFactory LAMBDA_25 = new ComposableLambdaFactory(2, 25);
    public static final ComposableLambdaFactory LAMBDA_26 = new ComposableLambdaFactory(2, 26);
    public static final ComposableLambdaFactory LAMBDA_27 = new ComposableLambdaFactory(2, 27);
    public static final ComposableLambdaFactory LAMBDA_28 = new ComposableLambdaFactory(2, 28);
    public static final ComposableLambdaFactory LAMBDA_29 = new ComposableLambdaFactory(2, 29);
    /**
     * invoke reads this to select a branch; any id other than 0 to 28 ends in the default branch.
     */
    public final int operationId;

    public ComposableLambdaFactory(int i, int i2) {
        super(i);
        this.operationId = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.operationId) {
            case 0:
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // The first flag is false only when the low two bits of the changed int equal 2,
                // and only then may the composer skip. For example, 2 gives (false, 0), while 3
                // gives (true, 1) and forces execution.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace events are recorded only while a trace is running, and each start is
                    // matched by the end below so that the trace stays balanced.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-231850563, intValue, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda-6.<anonymous> (Scaffold.kt:308)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer declines to execute, the rest of the current group is
                    // skipped instead of being run.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same gate and trace pairing as case 0 under its own trace key; nothing runs between
            // start and end.
            case 1:
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Number) p2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-900670499, intValue2, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda-8.<anonymous> (Scaffold.kt:310)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same empty gated body as cases 0 and 1, differing only in trace key and source
            // string.
            case 2:
                Composer composer3 = (Composer) p1;
                int intValue3 = ((Number) p2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(641200809, intValue3, -1, "androidx.compose.ui.layout.ComposableSingletons$SubcomposeLayoutKt.lambda$641200809.<anonymous> (SubcomposeLayout.kt:640)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Unlike the empty cases, this body draws a TabRowDefaults divider between trace start
            // and end.
            case 3:
                Composer composer4 = (Composer) p1;
                int intValue4 = ((Number) p2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(182187156, intValue4, -1, "androidx.compose.material.ComposableSingletons$TabRowKt.lambda-1.<anonymous> (TabRow.kt:143)");
                    }
                    // Only the composer comes from the caller; every other argument is a fixed
                    // constant.
                    TabRowDefaults.INSTANCE.Divider_9IZ8Weo(null, 0.0f, 0L, composer4, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical to case 3 apart from the trace key and source string.
            case 4:
                Composer composer5 = (Composer) p1;
                int intValue5 = ((Number) p2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1480449365, intValue5, -1, "androidx.compose.material.ComposableSingletons$TabRowKt.lambda-2.<anonymous> (TabRow.kt:234)");
                    }
                    TabRowDefaults.INSTANCE.Divider_9IZ8Weo(null, 0.0f, 0L, composer5, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Another empty gated body, with its own trace key.
            case 5:
                Composer composer6 = (Composer) p1;
                int intValue6 = ((Number) p2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1759434350, intValue6, -1, "androidx.compose.ui.platform.ComposableSingletons$Wrapper_androidKt.lambda$-1759434350.<anonymous> (Wrapper.android.kt:112)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 6 to 12 each cast the first argument to ComposeNodeCompanion, store the second
            // argument in one property and return Unit. Here intValue truncates the Number, so a
            // Long of 4294967301 (2^32 + 5) stores 5.
            case 6:
                ((ComposeNodeCompanion) p1).setCompositeKeyHash(((Number) p2).intValue());
                return Unit.INSTANCE;
            case 7:
                ((ComposeNodeCompanion) p1).setDensity((Density) p2);
                return Unit.INSTANCE;
            case 8:
                ((ComposeNodeCompanion) p1).setLayoutDirection((LayoutDirection) p2);
                return Unit.INSTANCE;
            case 9:
                ((ComposeNodeCompanion) p1).setMeasurePolicy((MeasurePolicy) p2);
                return Unit.INSTANCE;
            case 10:
                ((ComposeNodeCompanion) p1).setModifier((Modifier) p2);
                return Unit.INSTANCE;
            case 11:
                ((ComposeNodeCompanion) p1).setCompositionLocalMap((CompositionLocalMap) p2);
                return Unit.INSTANCE;
            case 12:
                ((ComposeNodeCompanion) p1).setViewConfiguration((ViewConfiguration) p2);
                return Unit.INSTANCE;
            // Cases 13, 14 and 17 ignore the receiver and return the current value read from the
            // state passed second, cast to the expected value type.
            case 13:
                Receiver receiver = (Receiver) p1;
                DismissState swipeState = (DismissState) p2;
                return (DismissValue) swipeState.getCurrentValue();
            case 14:
                Receiver receiver2 = (Receiver) p1;
                androidx.compose.material.p state = (androidx.compose.material.p) p2;
                return (StateValue) state.a.getCurrentValue();
            // Takes two IntRects and returns Unit without using either.
            case 15:
                IntRect intRect1 = (IntRect) p1;
                IntRect intRect2 = (IntRect) p2;
                return Unit.INSTANCE;
            // Changes the second argument: its field c is replaced by a new LayoutNodeRef built
            // from the first argument and 1, so any earlier value in c is lost.
            case 16:
                LayoutNode layoutNode = (LayoutNode) p1;
                androidx.compose.ui.layout.m measuredByParent = (androidx.compose.ui.layout.m) p2;
                measuredByParent.c = new LayoutNodeRef(layoutNode, 1);
                return Unit.INSTANCE;
            case 17:
                Receiver receiver3 = (Receiver) p1;
                androidx.compose.material.t state2 = (androidx.compose.material.t) p2;
                return (SheetValue2) state2.b.getCurrentValue();
            // Returns a new Holder on every call; neither string is read.
            case 18:
                String trace = (String) p1;
                String contextDescription = (String) p2;
                return new Holder();
            // Cases 19 to 22 forward to one intrinsic query on the measurable, with the int as the
            // opposite dimension. For example, maxIntrinsicHeight receives a width and
            // maxIntrinsicWidth receives a height; the result comes back boxed.
            case 19:
                IntrinsicMeasurable measurable = (IntrinsicMeasurable) p1;
                int intValue7 = ((Number) p2).intValue();
                return Integer.valueOf(measurable.maxIntrinsicHeight(intValue7));
            case 20:
                IntrinsicMeasurable measurable2 = (IntrinsicMeasurable) p1;
                int intValue8 = ((Number) p2).intValue();
                return Integer.valueOf(measurable2.maxIntrinsicWidth(intValue8));
            case 21:
                IntrinsicMeasurable measurable3 = (IntrinsicMeasurable) p1;
                int intValue9 = ((Number) p2).intValue();
                return Integer.valueOf(measurable3.minIntrinsicHeight(intValue9));
            case 22:
                IntrinsicMeasurable measurable4 = (IntrinsicMeasurable) p1;
                int intValue10 = ((Number) p2).intValue();
                return Integer.valueOf(measurable4.minIntrinsicWidth(intValue10));
            case 23:
                Offset offset = (Offset) p1;
                IntRect bounds = (IntRect) p2;
                // True when the offset lies strictly outside any edge; points on an edge count as
                // inside, and a null offset gives false. With bounds left 0, top 0, right 100 and
                // bottom 50, the offset (100, 20) gives false and (101, 20) gives true.
                return Boolean.valueOf(offset != null && (Offset.getX_impl(offset.unbox_impl()) < bounds.getLeft() || Offset.getX_impl(offset.unbox_impl()) > bounds.getRight() || Offset.getY_impl(offset.unbox_impl()) < bounds.getTop() || Offset.getY_impl(offset.unbox_impl()) > bounds.getBottom()));
            // Passes the caller's Matrix to getMatrix and returns Unit.
            case 24:
                MatrixProvider magnetometer = (MatrixProvider) p1;
                Matrix destination = (Matrix) p2;
                magnetometer.getMatrix(destination);
                return Unit.INSTANCE;
            case 25:
                Rect cur = (Rect) p1;
                Rect adjacent = (Rect) p2;
                // True when the first rectangle contains the centre of the second, as decided by
                // Rect.contains.
                return Boolean.valueOf(cur.contains_k_4lQ0M(adjacent.getCenter_F1C5BW0()));
            case 26:
                Rect downOrToLeft = (Rect) p1;
                Rect rect = (Rect) p2;
                // rangeUntil builds a half-open range, so the centre y must satisfy top <= y <
                // bottom. With top 10 and bottom 20, y = 10 passes and y = 20 fails.
                return Boolean.valueOf(RangesKt.rangeUntil(downOrToLeft.getTop(), downOrToLeft.getBottom()).contains(Offset.getY_impl(rect.getCenter_F1C5BW0())));
            case 27:
                Rect cur2 = (Rect) p1;
                Rect adjacent2 = (Rect) p2;
                // The same half-open test as case 26, applied to the centre x against left and
                // right.
                return Boolean.valueOf(RangesKt.rangeUntil(cur2.getLeft(), cur2.getRight()).contains(Offset.getX_impl(adjacent2.getCenter_F1C5BW0())));
            case 28:
                List list = (List) p1;
                List list2 = (List) p2;
                // A null first list is treated as empty, so null plus [a] yields [a].
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // plus returns a new list with the second list's elements placed after the
                // first's.
                return CollectionsKt.plus(list, list2);
            // Reached by id 29. Both arguments are cast to ValueHolder, which fails for any other
            // non-null type, and the first argument is returned unchanged.
            default:
                ValueHolder valueHolder = (ValueHolder) p1;
                ValueHolder it = (ValueHolder) p2;
                return p1;
        }
    }
}
