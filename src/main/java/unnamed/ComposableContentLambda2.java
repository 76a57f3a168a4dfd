/*
 * Function2 that saves the arguments of one of four animation or swipe composables and calls that
 * composable again when invoked with a Composer. The constructor used fixes variant: 0 calls
 * AnimatedContent, 1 and 2 call the two AnimatedVisibility overloads, and 3 calls SwipeToDismiss.
 * The same Object fields hold different argument types in each variant, and invoke casts them back
 * in the matching order, so a constructor and its invoke branch must be changed together.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.animation.core.Transition;
import androidx.compose.material.SwipeToDismissKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda2
        extends Lambda
        implements Function2 {

    /**
     * Set once by the constructor used and selects the branch in invoke; any value other than 0, 1
     * or 2 takes the SwipeToDismiss branch.
     */
    public final int variant;

    /**
     * Holds a Transition in variants 0 and 1, a MutableTransitionState in variant 2 and the
     * DismissState in variant 3.
     */
    public final Object transition;
    public final Modifier modifier;
    /**
     * Holds a Function1 in variants 0, 1 and 3, and the EnterTransition in variant 2.
     */
    public final Object content;
    /**
     * Holds a Function1 in variant 0, the EnterTransition in 1, the ExitTransition in 2 and the
     * Set in 3.
     */
    public final Object label;
    /**
     * Holds the AlignmentCompanion in variant 0, the ExitTransition in 1, the String in 2 and a
     * Function3 in 3.
     */
    public final Object contentFn;
    /**
     * Holds the last composable slot of each call; the constructors for variants 1 to 3 cast their
     * Function3 to ComposeStateHolder, which throws ClassCastException if the passed function is
     * not one.
     */
    public final ComposeStateHolder bodyLambda;
    /**
     * Changed bitmask captured at construction; invoke sets its lowest bit before passing it on.
     */
    public final int changed;
    /**
     * Passed through unchanged as the final int argument of the composable.
     */
    public final int changedBits;

    public ComposableContentLambda2(DismissState dismissState, Modifier modifier2, Set set, Function1 function1, Function3 function3, Function3 function32, int changed, int changedBits) {
        super(2);
        this.variant = 3;
        this.transition = dismissState;
        this.modifier = modifier2;
        this.label = set;
        this.content = function1;
        this.contentFn = function3;
        this.bodyLambda = (ComposeStateHolder) function32;
        this.changed = changed;
        this.changedBits = changedBits;
    }


    public ComposableContentLambda2(Transition transition, Function1 function1, Modifier modifier2, EnterTransition enterTransition, ExitTransition exitTransition, Function3 function3, int changed, int changedBits) {
        super(2);
        this.variant = 1;
        this.transition = transition;
        this.content = function1;
        this.modifier = modifier2;
        this.label = enterTransition;
        this.contentFn = exitTransition;
        this.bodyLambda = (ComposeStateHolder) function3;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    public ComposableContentLambda2(MutableTransitionState mutableTransitionState, Modifier modifier2, EnterTransition enterTransition, ExitTransition exitTransition, String str, Function3 function3, int changed, int changedBits) {
        super(2);
        this.variant = 2;
        this.transition = mutableTransitionState;
        this.modifier = modifier2;
        this.content = enterTransition;
        this.label = exitTransition;
        this.contentFn = str;
        this.bodyLambda = (ComposeStateHolder) function3;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    public ComposableContentLambda2(Transition transition, Modifier modifier2, Function1 function1, AlignmentCompanion alignmentCompanion, Function1 function12, ComposeSlotFunction slotFunction, int changed, int changedBits) {
        super(2);
        this.variant = 0;
        this.transition = transition;
        this.modifier = modifier2;
        this.content = function1;
        this.contentFn = alignmentCompanion;
        this.label = function12;
        this.bodyLambda = slotFunction;
        this.changed = changed;
        this.changedBits = changedBits;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        ComposeStateHolder composeStateHolder = this.bodyLambda;
        Object contentFn = this.contentFn;
        Object content = this.content;
        Object label = this.label;
        Object target = this.transition;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Transition transition = (Transition) target;
                Function1 function1 = (Function1) content;
                AlignmentCompanion alignmentCompanion = (AlignmentCompanion) contentFn;
                Function1 function12 = (Function1) label;
                ComposeSlotFunction slotFunction = (ComposeSlotFunction) composeStateHolder;
                // ORing in 1 sets the lowest bit, so a changed value of 6 becomes 7 before
                // updateChangedFlags adjusts it.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                int appliedModifiers = this.changedBits;
                AnimatedContentKt.AnimatedContent(transition, modifier, function1, alignmentCompanion, function12, slotFunction, composer, flags, appliedModifiers);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Transition transition2 = (Transition) target;
                Function1 function13 = (Function1) content;
                // Variant 1 reads the EnterTransition from label and the ExitTransition from
                // contentFn, the reverse of variant 2.
                EnterTransition enterTransition = (EnterTransition) label;
                ExitTransition exitTransition = (ExitTransition) contentFn;
                Function3 function3 = (Function3) composeStateHolder;
                int flags2 = ComposeUtils.updateChangedFlags(changed | 1);
                int i4 = this.changedBits;
                AnimatedVisibilityKt.AnimatedVisibility(transition2, function13, modifier, enterTransition, exitTransition, function3, composer2, flags2, i4);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                MutableTransitionState mutableTransitionState = (MutableTransitionState) target;
                // Variant 2 reads the EnterTransition from content and the ExitTransition from
                // label, and passes the String from contentFn as the fifth argument.
                EnterTransition enterTransition2 = (EnterTransition) content;
                ExitTransition exitTransition2 = (ExitTransition) label;
                String str = (String) contentFn;
                Function3 function32 = (Function3) composeStateHolder;
                int i5 = this.changedBits;
                AnimatedVisibilityKt.AnimatedVisibility(mutableTransitionState, modifier, enterTransition2, exitTransition2, str, function32, composer3, ComposeUtils.updateChangedFlags(changed | 1), i5);
                return unit;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                DismissState dismissState = (DismissState) target;
                // Variant 3 takes the Set from label and the first Function3 from contentFn,
                // matching how its constructor stored them.
                Set set = (Set) label;
                Function1 function14 = (Function1) content;
                Function3 function33 = (Function3) contentFn;
                Function3 function34 = (Function3) composeStateHolder;
                int i6 = this.changedBits;
                SwipeToDismissKt.SwipeToDismiss(dismissState, modifier, set, function14, function33, function34, composer4, ComposeUtils.updateChangedFlags(changed | 1), i6);
                return unit;
        }
    }


}
