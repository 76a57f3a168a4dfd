/*
 * Dispatches one two-argument call to one of nineteen bodies chosen by the integer stored at
 * construction. Cases 0 to 4, 6 to 17 and the default read the arguments as a Composer and a
 * changed-flags number and emit UI built from the two captured objects. Case 5 compares its two
 * arguments with the two captured targets and returns a Boolean. Each case casts the captured
 * objects to its own types, so the arity given to the constructor must match what was captured or
 * a cast throws ClassCastException. Every composable branch either skips its group or runs its
 * body between optional trace start and end calls.
 */
package unnamed;

import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.internal.MappedInteractionSource;
import androidx.compose.material3.tokens.TimeInputTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared two-argument lambda; $arity selects which captured body runs.
public final class ComposeLambda2 implements Function2 {
    /**
     * Values 0 to 17 select their own case; any other value, negative ones included, runs the
     * default time field container body.
     */
    public final int $arity;
    public final Object first;
    public final Object second;

    /**
     * Stores the selector and both captured objects as given; nothing here checks that their types
     * fit the chosen case.
     */
    public ComposeLambda2(int arity, Object first, Object second) {
        this.$arity = arity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch: several branches start their modifier chain from the empty
        // Modifier, and every branch except case 5 returns Unit.
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Copied to locals; each case casts them to the types it expects.
        Object second = this.second;
        Object first = this.first;
        switch (this.$arity) {
            // Case 0: first is a three-argument content lambda and second its BadgeContentScope,
            // which is passed as the content's receiver with flags 0.
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The first argument is whether the low two bits of the flags differ from 2, the
                // second is bit 0. For flags 2 the first argument is false, so whether the body
                // runs is left to the composer. When it does not run, skipToGroupEnd keeps the
                // output from the last composition.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing is checked before and after the body, so with tracing off the body
                    // runs with no trace events at all.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(541712501, intValue, -1, "androidx.compose.material3.Badge.<anonymous>.<anonymous> (Badge.kt:184)");
                    }
                    ((Function3) first).invoke((BadgeContentScope) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 1: the content in first receives the scope field of the ScaffoldSlot in second,
            // not the slot itself.
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1111667356, intValue, -1, "androidx.compose.material3.BottomSheetScaffold.<anonymous>.<anonymous>.<anonymous> (BottomSheetScaffold.kt:143)");
                    }
                    ((Function3) first).invoke(((ScaffoldSlot) second).scope, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 2: draws the date picker title for the mode now held in the state model's
            // displayModeState, padded by DatePickerTitlePadding and colored with the title
            // content color of the DatePickerColors in second. Because the state value is read
            // during composition, a change of mode recomposes this group.
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1655706771, intValue, -1, "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:173)");
                    }
                    DatePickerDefaults.INSTANCE.DatePickerTitle_FNtVw6o(((DisplayModeBox) ((DatePickerStateModel) first).displayModeState.getValue()).value,
                            PaddingKt.padding(modifier, DatePickerKt.DatePickerTitlePadding),
                            ((DatePickerColors) second).getTitleContentColor_0d7_KjU(), composer, 3120, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 3: draws an icon from the ImageVector in first with the String in second as its
            // content description; null and 0L are passed for the remaining parameters.
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1301085432, intValue, -1, "androidx.compose.material3.IconButtonWithTooltip.<anonymous>.<anonymous> (DatePicker.kt:2287)");
                    }
                    IconKt.Icon_ww6aTOc_3((ImageVector) first, (String) second, null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 4: the same as case 2 for the range picker. It reads the range state model's
            // display mode, DateRangePickerTitlePadding and the title content color of the colors
            // in second.
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-803011924, intValue, -1, "androidx.compose.material3.DateRangePicker.<anonymous> (DateRangePicker.kt:105)");
                    }
                    DateRangePickerDefaults.INSTANCE.DateRangePickerTitle_FNtVw6o(((DisplayModeBox) ((DateRangePickerStateModel) first).displayModeState
                            .getValue()).value, PaddingKt.padding(modifier, DateRangePickerKt.DateRangePickerTitlePadding),
                            ((DatePickerColors) second).getTitleContentColor_0d7_KjU(), composer, 3120, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 5 is not composable. It returns true only when the first argument equals the
            // first captured target and the second argument equals the second. Because of &&, the
            // second comparison runs only after the first has matched.
            case 5: {
                MatchTarget target = (MatchTarget) first;
                MatchTarget otherTarget = (MatchTarget) second;
                MatchCandidate candidate = (MatchCandidate) obj;
                MatchCandidate otherCandidate = (MatchCandidate) obj2;
                return ComposeHelpers.areEqual(candidate, target) && ComposeHelpers.areEqual(otherCandidate, otherTarget);
            }
            // Case 6 uses a different skip test: the group is skipped only when the low two bits
            // equal 2 and the composer reports it is skipping. For example, flags 2 while skipping
            // skips the group, and flags 0 always runs it. The body runs the dialog destination's
            // content for the back stack entry in second.
            case 6: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-497631156, intValue, -1, "androidx.navigation.compose.DialogHost.<anonymous>.<anonymous>.<anonymous> (DialogHost.kt:66)");
                    }
                    ((DialogDestination) first).content.invoke((NavBackStackEntry) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Case 7: the content in first receives the LabelTooltipScope in second, with flags 6
            // rather than the 0 passed in cases 0 and 1.
            case 7: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1572484206, intValue, -1, "androidx.compose.material3.Label.<anonymous> (Label.kt:88)");
                    }
                    ((Function3) first).invoke((LabelTooltipScope) second, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 8: provides the body text style of the AppTypography in first around the
            // composable lambda in second, so text inside that lambda starts from this style.
            case 8: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1750539308, intValue, -1, "androidx.compose.material3.MaterialTheme.<anonymous> (MaterialTheme.kt:106)");
                    }
                    TextKt.ProvideTextStyle(((AppTypography) first).bodyTextStyle, (Function2) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 9 uses the same skip test as case 6. It runs the content lambda in second under
            // SaveableStateProvider with the holder in first.
            case 9: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1808964477, intValue, -1, "androidx.navigation.compose.LocalOwnersProvider.<anonymous> (NavBackStackEntryProvider.kt:55)");
                    }
                    NavBackStackEntryProviderKt.SaveableStateProvider((SaveableHolder) first, (Function2) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Case 10: first is the back stack entry. Its destination is cast to
            // ComposeDestination, and that destination's content gets the animated scope from
            // second plus the entry. The entry is cast before the skip test, so a wrong type fails
            // even when the group would be skipped.
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                NavBackStackEntry entry = (NavBackStackEntry) first;
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1263531443, intValue, -1, "androidx.navigation.compose.NavHost.<anonymous>.<anonymous> (NavHost.kt:702)");
                    }
                    NavDestination destination = entry.getDestination();
                    // getClass throws NullPointerException when the entry has no destination,
                    // before the cast is reached.
                    destination.getClass();
                    ((ComposeDestination) destination).content.invoke((AnimatedContentScopeRef) second, entry, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            // Case 11: draws an empty Box that only carries the ripple indicator. Its Modifier is
            // passed through ComposeHelpers.layoutId with indicatorRipple, clipped to the shape in
            // first, and given an indication tied to the MappedInteractionSource in second, so
            // interactions reported by that source draw inside the clip.
            case 11: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(455696046, intValue, -1, "androidx.compose.material3.NavigationRailItem.<anonymous>.<anonymous> (NavigationRail.kt:298)");
                    }
                    BoxKt.Box(IndicationKt.indication(ModifierOps.clip(ComposeHelpers.layoutId(modifier, "indicatorRipple"), (OutlineShape) first),
                            (MappedInteractionSource) second, RippleFactory.create(0.0F, 7, 0L, false)), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 12: second is the SnackbarItem handed to the content in first. getClass makes a
            // null item throw NullPointerException here, before the content is invoked.
            case 12: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1893791890, intValue, -1, "androidx.compose.material3.FadeInFadeOutWithScale.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SnackbarHost.kt:382)");
                    }
                    Function3 function = (Function3) first;
                    SnackbarItem snackbarItem = (SnackbarItem) second;
                    snackbarItem.getClass();
                    function.invoke(snackbarItem, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 13: the content receives the ScrollableTabsScope in second with flags 6.
            case 13: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(509386037, intValue, -1, "androidx.compose.material3.ScrollableTabRowImpl.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:571)");
                    }
                    ((Function3) first).invoke((ScrollableTabsScope) second, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 14: the content receives the ArrayList in second with flags 0.
            case 14: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2125766411, intValue, -1, "androidx.compose.material3.ScrollableTabRowWithSubcomposeImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:920)");
                    }
                    ((Function3) first).invoke((ArrayList) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 15: the content receives the TabsScope in second with flags 6.
            case 15: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1333331860, intValue, -1, "androidx.compose.material3.TabRowImpl.<anonymous>.<anonymous> (TabRow.kt:440)");
                    }
                    ((Function3) first).invoke((TabsScope) second, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 16: the content receives the List in second with flags 0.
            case 16: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1918742627, intValue, -1, "androidx.compose.material3.TabRowWithSubcomposeImpl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:814)");
                    }
                    ((Function3) first).invoke((List) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Case 17: the content receives the TextFieldDecorationScope in second with flags 6.
            case 17: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1157484991, intValue, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:147)");
                    }
                    ((Function3) first).invoke((TextFieldDecorationScope) second, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached by any arity outside 0 to 17. It draws the outlined text field container
            // with enabled true and isError false, the interaction source in first and the
            // TextFieldColors in second. The shape is resolved from TimeInputTokens' time field
            // container shape through the composer on each run.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(769667466, intValue, -1, "androidx.compose.material3.TimePickerTextField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TimePicker.kt:1935)");
                    }
                    OutlinedTextFieldDefaults defaults = OutlinedTextFieldDefaults.INSTANCE;
                    OutlineShape containerShape = ShapeTokensResolver.resolve(TimeInputTokens.INSTANCE.getTimeFieldContainerShape(), composer);
                    defaults.Container_4EFweAY(true, false, (FieldInteractionSource) first, null, (TextFieldColors) second, containerShape, 0.0F, 0.0F,
                            composer, 100663734, 200);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
