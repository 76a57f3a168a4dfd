/*
 * One Function2 class that acts as three different composable lambdas, selected by kind. Kind 0
 * forwards its stored arguments to ExposedDropdownMenuBox. Kind 2, set only by the second
 * constructor, forwards them to SentryTraced; both kinds derive changed flags from key and pass
 * index as defaults. Kind 1 renders one carousel slot. It skips when Compose reports no changes;
 * otherwise it brackets the body with tracing and, if enabled, invokes one of two inner composable
 * lambdas inside its own replace group. first, second and third hold objects of different types in
 * each kind and are cast on every invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.constraintlayout.compose.MotionLayoutScope;

import io.sentry.compose.SentryComposeTracingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaWrapper5 extends Lambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int key;
    public final int index;

    /**
     * The meaning of key and index depends on kind. In kind 0 they are the changed flags and the
     * defaults. In kind 1 key is appended to the string in third to form a motion-properties name,
     * and index is the slot index.
     */
    public ComposableLambdaWrapper5(int key, int index, int kind, Object first, Object second, Object third, boolean enabled) {
        super(2);
        this.kind = kind;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.key = key;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int key = this.key;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                Composer2 composer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                Function1 onExpandedChange = (Function1) first;
                Modifier modifier = (Modifier) second;
                Function3 content = (Function3) third;
                // ORs 1 into the stored key before ComposeUpdateFlags.updateChangedFlags adjusts
                // it; kind 2 does the same with key | 1.
                int updatedFlags = ComposeUpdateFlags.updateChangedFlags(1 | key);
                int defaults = this.index;
                ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(this.enabled, onExpandedChange, modifier, content, composer, updatedFlags, defaults);
                return unit;
            case 1:
                Composer2 carouselComposer = (Composer2) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Integer zero = 0;
                StateHolder4 contentState = (StateHolder4) first;
                // Standard Compose skip test: the body is skipped only when the low two flag bits
                // equal 2 and the composer allows skipping. For example, flags 6 give 6 & 3 = 2,
                // so the body may skip, while flags 7 give 3 and the body always runs.
                if ((changedFlags & 3) != 2 || !carouselComposer.getSkipping()) {
                    // Tracing events bracket the body only while a trace is in progress, using a
                    // fixed key and a source label.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2020349941, changedFlags, -1, "androidx.constraintlayout.compose.MotionCarousel.<anonymous>.<anonymous> (MotionCarousel.kt:236)");
                    }
                    // When enabled is false nothing is emitted inside the body, but the tracing
                    // bracket still runs.
                    if (this.enabled) {
                        int slotIndex = this.index;
                        // Whether field c of the current state is null picks one of two replace
                        // groups. The distinct group keys keep each branch's slot contents apart
                        // when c switches between null and non-null.
                        if (((androidx.constraintlayout.compose.h) contentState.getValue()).c != null) {
                            carouselComposer.startReplaceGroup(-2023112919);
                            // Looks up motion properties by the string in third joined with key;
                            // for example, third "item" and key 3 give the name "item3".
                            StateHolder4 properties = ((MotionLayoutScope) second).motionProperties((String) third + key, carouselComposer, 0);
                            androidx.constraintlayout.compose.h state = (androidx.constraintlayout.compose.h) contentState.getValue();
                            // getClass throws NullPointerException if the state is null, before
                            // the state is captured. An inner composable lambda with a fixed key
                            // is then built and invoked at once with changed flags 0.
                            state.getClass();
                            ((ComposableOwner) ComposableLambdaKt.composableLambdaInstance(1612828220, true, new androidx.constraintlayout.compose.g(state, slotIndex, properties))).invoke(carouselComposer, zero);
                            carouselComposer.endReplaceGroup();
                        } else {
                            carouselComposer.startReplaceGroup(-2022913031);
                            androidx.constraintlayout.compose.h state2 = (androidx.constraintlayout.compose.h) contentState.getValue();
                            // Same null check on the state, followed by an inner lambda that
                            // receives the state, the slot index and the selector 5.
                            state2.getClass();
                            ((ComposableOwner) ComposableLambdaKt.composableLambdaInstance(752436001, true, new ComposableSlotLambda(state2, slotIndex, 5))).invoke(carouselComposer, zero);
                            carouselComposer.endReplaceGroup();
                        }
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Compose keeps the slot's previously emitted content as it is.
                    carouselComposer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer2 tracedComposer = (Composer2) composerArg;
                ((Number) changedArg).intValue();
                String op = (String) first;
                Modifier tracedModifier = (Modifier) second;
                Function3 tracedContent = (Function3) third;
                // Same flag handling as kind 0, passing index as the defaults argument.
                int tracedFlags = ComposeUpdateFlags.updateChangedFlags(key | 1);
                int tracedDefaults = this.index;
                SentryComposeTracingKt.SentryTraced(op, tracedModifier, this.enabled, tracedContent, tracedComposer, tracedFlags, tracedDefaults);
                return unit;
        }
    }

    /**
     * Constructor for the SentryTraced path. It always sets kind 2 and stores changed and changed1
     * in key and index, which invoke later passes on as flags and defaults.
     */
    public ComposableLambdaWrapper5(String op, Modifier modifier, boolean enabled, Function3 content, int changed, int changed1) {
        super(2);
        this.kind = 2;
        this.first = op;
        this.second = modifier;
        this.enabled = enabled;
        this.third = content;
        this.key = changed;
        this.index = changed1;
    }
}
