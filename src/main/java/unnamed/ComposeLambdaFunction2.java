/*
 * Packs thirty fixed two-argument callbacks into one class: each public singleton carries an
 * index, and invoke switches on that index to run the callback's body. Indexes 0 to 9 cast the
 * first argument to LayoutNode and push the second argument into the view holder found for that
 * node. Indexes 10 to 17 return a value computed from, or regardless of, their arguments. Indexes
 * 18 to 29 treat the arguments as a Composer and a flags int, run or skip a group, and emit trace
 * events while tracing is active. The instances hold no state beyond their index.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A single Function2 class backs thirty fixed lambdas, and each singleton's index picks its branch
 * in invoke. Every instance passes 2 to Lambda, which matches the two parameters invoke takes.
 */
public final class ComposeLambdaFunction2 extends Lambda implements Function2 {
    /**
     * Which body a constant runs depends only on the index it gets in the static block below, not
     * on its name. For example, SET_RESET_BLOCK gets 0 and SCAFFOLD_LAMBDA_5 gets 29.
     */
    public static final ComposeLambdaFunction2 ANDROID_DIALOG_LAMBDA;
    public static final ComposeLambdaFunction2 ANDROID_POPUP_LAMBDA;
    public static final ComposeLambdaFunction2 BOTTOM_SHEET_LAMBDA_2;
    public static final ComposeLambdaFunction2 BOTTOM_SHEET_LAMBDA_3;
    public static final ComposeLambdaFunction2 CAROUSEL_VALUE_SELECTOR;
    public static final ComposeLambdaFunction2 CONCAT_CONTEXT_ELEMENT;
    public static final ComposeLambdaFunction2 DRAWER_VALUE_SELECTOR;
    public static final ComposeLambdaFunction2 ENTER_EXIT_MATCH;
    public static final ComposeLambdaFunction2 EXPOSED_DROPDOWN_LAMBDA_1;
    public static final ComposeLambdaFunction2 FLOAT_ZERO;
    public static final ComposeLambdaFunction2 INT_SIZE_SPRING;
    public static final ComposeLambdaFunction2 PANEL_STATE_SELECTOR;
    public static final ComposeLambdaFunction2 PERSIAN_DATE_TEXT_1;
    public static final ComposeLambdaFunction2 PERSIAN_DATE_TEXT_2;
    public static final ComposeLambdaFunction2 PERSIAN_DATE_TEXT_3;
    public static final ComposeLambdaFunction2 SCAFFOLD_LAMBDA_1;
    public static final ComposeLambdaFunction2 SCAFFOLD_LAMBDA_2;
    public static final ComposeLambdaFunction2 SCAFFOLD_LAMBDA_4;
    public static final ComposeLambdaFunction2 SCAFFOLD_LAMBDA_5;
    public static final ComposeLambdaFunction2 SET_DENSITY;
    public static final ComposeLambdaFunction2 SET_LAYOUT_DIRECTION;
    public static final ComposeLambdaFunction2 SET_LIFECYCLE_OWNER;
    public static final ComposeLambdaFunction2 SET_MODIFIER;
    public static final ComposeLambdaFunction2 SET_RELEASE_BLOCK;
    public static final ComposeLambdaFunction2 SET_RELEASE_BLOCK_ALT;
    public static final ComposeLambdaFunction2 SET_RESET_BLOCK;
    public static final ComposeLambdaFunction2 SET_SAVED_STATE_REGISTRY_OWNER;
    public static final ComposeLambdaFunction2 SET_UPDATE_BLOCK;
    public static final ComposeLambdaFunction2 SET_UPDATE_BLOCK_ALT;
    public static final ComposeLambdaFunction2 SHEET_VALUE_SELECTOR;
    /**
     * Selects the branch of invoke. The static block assigns 0 to 29. Any value no case matches,
     * including 29, runs the default branch.
     */
    public final int index;

    static {
        // Builds every singleton once, at class initialisation, each with arity 2 and its own
        // index. A new callback needs both a new index here and a matching case in invoke.
        ComposeLambdaFunction2 composeLambdaFunction2 = new ComposeLambdaFunction2(2, 0);
        SET_RESET_BLOCK = composeLambdaFunction2;
        ComposeLambdaFunction2 composeLambdaFunction22 = new ComposeLambdaFunction2(2, 1);
        SET_UPDATE_BLOCK = composeLambdaFunction22;
        ComposeLambdaFunction2 composeLambdaFunction23 = new ComposeLambdaFunction2(2, 2);
        SET_RELEASE_BLOCK = composeLambdaFunction23;
        ComposeLambdaFunction2 composeLambdaFunction24 = new ComposeLambdaFunction2(2, 3);
        SET_UPDATE_BLOCK_ALT = composeLambdaFunction24;
        ComposeLambdaFunction2 composeLambdaFunction25 = new ComposeLambdaFunction2(2, 4);
        SET_RELEASE_BLOCK_ALT = composeLambdaFunction25;
        ComposeLambdaFunction2 composeLambdaFunction26 = new ComposeLambdaFunction2(2, 5);
        SET_MODIFIER = composeLambdaFunction26;
        ComposeLambdaFunction2 composeLambdaFunction27 = new ComposeLambdaFunction2(2, 6);
        SET_DENSITY = composeLambdaFunction27;
        ComposeLambdaFunction2 composeLambdaFunction28 = new ComposeLambdaFunction2(2, 7);
        SET_LIFECYCLE_OWNER = composeLambdaFunction28;
        ComposeLambdaFunction2 composeLambdaFunction29 = new ComposeLambdaFunction2(2, 8);
        SET_SAVED_STATE_REGISTRY_OWNER = composeLambdaFunction29;
        ComposeLambdaFunction2 composeLambdaFunction210 = new ComposeLambdaFunction2(2, 9);
        SET_LAYOUT_DIRECTION = composeLambdaFunction210;
        ComposeLambdaFunction2 composeLambdaFunction211 = new ComposeLambdaFunction2(2, 10);
        INT_SIZE_SPRING = composeLambdaFunction211;
        ComposeLambdaFunction2 composeLambdaFunction212 = new ComposeLambdaFunction2(2, 11);
        ENTER_EXIT_MATCH = composeLambdaFunction212;
        ComposeLambdaFunction2 composeLambdaFunction213 = new ComposeLambdaFunction2(2, 12);
        SHEET_VALUE_SELECTOR = composeLambdaFunction213;
        ComposeLambdaFunction2 composeLambdaFunction214 = new ComposeLambdaFunction2(2, 13);
        DRAWER_VALUE_SELECTOR = composeLambdaFunction214;
        ComposeLambdaFunction2 composeLambdaFunction215 = new ComposeLambdaFunction2(2, 14);
        PANEL_STATE_SELECTOR = composeLambdaFunction215;
        ComposeLambdaFunction2 composeLambdaFunction216 = new ComposeLambdaFunction2(2, 15);
        CAROUSEL_VALUE_SELECTOR = composeLambdaFunction216;
        ComposeLambdaFunction2 composeLambdaFunction217 = new ComposeLambdaFunction2(2, 16);
        FLOAT_ZERO = composeLambdaFunction217;
        ComposeLambdaFunction2 composeLambdaFunction218 = new ComposeLambdaFunction2(2, 17);
        CONCAT_CONTEXT_ELEMENT = composeLambdaFunction218;
        ComposeLambdaFunction2 composeLambdaFunction219 = new ComposeLambdaFunction2(2, 18);
        ANDROID_DIALOG_LAMBDA = composeLambdaFunction219;
        ComposeLambdaFunction2 composeLambdaFunction220 = new ComposeLambdaFunction2(2, 19);
        ANDROID_POPUP_LAMBDA = composeLambdaFunction220;
        ComposeLambdaFunction2 composeLambdaFunction221 = new ComposeLambdaFunction2(2, 20);
        BOTTOM_SHEET_LAMBDA_2 = composeLambdaFunction221;
        ComposeLambdaFunction2 composeLambdaFunction222 = new ComposeLambdaFunction2(2, 21);
        BOTTOM_SHEET_LAMBDA_3 = composeLambdaFunction222;
        ComposeLambdaFunction2 composeLambdaFunction223 = new ComposeLambdaFunction2(2, 22);
        EXPOSED_DROPDOWN_LAMBDA_1 = composeLambdaFunction223;
        ComposeLambdaFunction2 composeLambdaFunction224 = new ComposeLambdaFunction2(2, 23);
        PERSIAN_DATE_TEXT_1 = composeLambdaFunction224;
        ComposeLambdaFunction2 composeLambdaFunction225 = new ComposeLambdaFunction2(2, 24);
        PERSIAN_DATE_TEXT_2 = composeLambdaFunction225;
        ComposeLambdaFunction2 composeLambdaFunction226 = new ComposeLambdaFunction2(2, 25);
        PERSIAN_DATE_TEXT_3 = composeLambdaFunction226;
        ComposeLambdaFunction2 composeLambdaFunction227 = new ComposeLambdaFunction2(2, 26);
        SCAFFOLD_LAMBDA_1 = composeLambdaFunction227;
        ComposeLambdaFunction2 composeLambdaFunction228 = new ComposeLambdaFunction2(2, 27);
        SCAFFOLD_LAMBDA_2 = composeLambdaFunction228;
        ComposeLambdaFunction2 composeLambdaFunction229 = new ComposeLambdaFunction2(2, 28);
        SCAFFOLD_LAMBDA_4 = composeLambdaFunction229;
        ComposeLambdaFunction2 composeLambdaFunction230 = new ComposeLambdaFunction2(2, 29);
        SCAFFOLD_LAMBDA_5 = composeLambdaFunction230;
    }

    /**
     * i is passed to Lambda unchanged and i2 is stored as the branch index.
     */
    public ComposeLambdaFunction2(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments arrive as Object, and each branch casts them to the types it expects.
        // Passing the wrong types to a singleton therefore fails with ClassCastException inside
        // its branch.
        switch (this.index) {
            case 0:
                // Looks up the node's view holder through requireViewFactoryHolder on every call
                // and stores the Function1 from the second argument as its reset block. Cases 1
                // and 2 do the same for the update and release blocks.
                LayoutNode modifier = (LayoutNode) obj;
                Function1 factory = (Function1) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier).setResetBlock(factory);
                // Setter branches return Unit.INSTANCE because invoke must return an Object.
                // Callers get no other result from them.
                return Unit.INSTANCE;
            case 1:
                LayoutNode modifier2 = (LayoutNode) obj;
                Function1 factory2 = (Function1) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier2).setUpdateBlock(factory2);
                return Unit.INSTANCE;
            case 2:
                LayoutNode modifier3 = (LayoutNode) obj;
                Function1 factory3 = (Function1) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier3).setReleaseBlock(factory3);
                return Unit.INSTANCE;
            // Cases 3 and 4 make the same calls as cases 1 and 2. SET_UPDATE_BLOCK_ALT and
            // SET_RELEASE_BLOCK_ALT therefore behave exactly like SET_UPDATE_BLOCK and
            // SET_RELEASE_BLOCK.
            case 3:
                LayoutNode modifier4 = (LayoutNode) obj;
                Function1 factory4 = (Function1) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier4).setUpdateBlock(factory4);
                return Unit.INSTANCE;
            case 4:
                LayoutNode modifier5 = (LayoutNode) obj;
                Function1 factory5 = (Function1) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier5).setReleaseBlock(factory5);
                return Unit.INSTANCE;
            // Cases 5 to 8 follow the same shape. Each passes a Modifier, Density, LifecycleOwner
            // or SavedStateHost straight to the matching setter on the node's view holder.
            case 5:
                LayoutNode modifier6 = (LayoutNode) obj;
                Modifier it = (Modifier) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier6).setModifier(it);
                return Unit.INSTANCE;
            case 6:
                LayoutNode modifier7 = (LayoutNode) obj;
                Density it2 = (Density) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier7).setDensity(it2);
                return Unit.INSTANCE;
            case 7:
                LayoutNode modifier8 = (LayoutNode) obj;
                LifecycleOwner it3 = (LifecycleOwner) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier8).setLifecycleOwner(it3);
                return Unit.INSTANCE;
            case 8:
                LayoutNode modifier9 = (LayoutNode) obj;
                SavedStateHost it4 = (SavedStateHost) obj2;
                AndroidView_androidKt.requireViewFactoryHolder(modifier9).setSavedStateRegistryOwner(it4);
                return Unit.INSTANCE;
            case 9:
                LayoutNode modifier10 = (LayoutNode) obj;
                LayoutDirection it5 = (LayoutDirection) obj2;
                // Unlike the other setters, this branch turns the enum into the integer that
                // View.setLayoutDirection takes. Rtl becomes 1 and Ltr keeps the initial 0,
                // matching the View constants LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
                View requireViewFactoryHolder = AndroidView_androidKt.requireViewFactoryHolder(modifier10);
                int direction = 0;
                switch (it5) {
                    // A break here would skip setLayoutDirection for Rtl. The Ltr branch is what
                    // applies the value for both constants.
                    case Rtl:
                        // falls through to apply direction 1
                        direction = 1;
                    case Ltr:
                        requireViewFactoryHolder.setLayoutDirection(direction);
                        return Unit.INSTANCE;
                    // Any constant other than Rtl and Ltr goes to FailureThrower.throwQuirkError.
                    // The null return is reached only if that call comes back normally.
                    default:
                        FailureThrower.throwQuirkError();
                        return null;
                }
            // Both IntSize arguments are cast and unboxed, but the unboxed values are discarded.
            // Any pair of sizes therefore yields a spec built from the same inputs.
            case 10:
                ((IntSize) obj).unbox_impl();
                ((IntSize) obj2).unbox_impl();
                // The result is whatever a_2.c returns for 0.0f, 400.0f, 1 and IntSize's
                // visibility threshold. The threshold is boxed back through IntSize.box_impl
                // before being passed on.
                return androidx.compose.animation.core.a_2.c(0.0f, 400.0f, 1, IntSize.box_impl(VisibilityThresholdsKt.getVisibilityThreshold(IntSize.Companion)));
            case 11:
                EnterExitState target = (EnterExitState) obj;
                EnterExitState initialEnterExitState = (EnterExitState) obj2;
                // Returns true only when both states are the same and that state is PostExit. For
                // example, (PostExit, PostExit) gives true, while any pair that differs, or
                // matches on another state, gives false.
                return target == initialEnterExitState && initialEnterExitState == EnterExitState.PostExit;
            case 12:
                // Cases 12 to 15 use the first argument only for its cast. Cases 12 to 14 return
                // the current value of the state stored on the second argument, cast to
                // SheetValue, DrawerValue or PanelState. Case 15 reads getCurrentValue straight
                // from a CarouselSwipeableState.
                TransitionHolder scope = (TransitionHolder) obj;
                return (SheetValue) ((androidx.compose.material.e) obj2).c.getCurrentValue();
            case 13:
                TransitionHolder scope2 = (TransitionHolder) obj;
                return (DrawerValue) ((androidx.compose.material.f) obj2).a.getCurrentValue();
            case 14:
                TransitionHolder scope3 = (TransitionHolder) obj;
                return (PanelState) ((androidx.compose.material.h) obj2).a.getCurrentValue();
            case 15:
                TransitionHolder scope4 = (TransitionHolder) obj;
                return ((CarouselSwipeableState) obj2).getCurrentValue();
            // Reads both arguments as floats only to discard them, so the result is always 0.0f
            // boxed as a Float.
            case 16:
                ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                return Float.valueOf(0.0f);
            case 17:
                // Folds elements into a comma-separated string. An empty accumulator yields just
                // the element's text, so '' with A gives 'A', and then 'A' with B gives 'A, B',
                // with no leading separator. A null accumulator fails at length().
                String acc = (String) obj;
                ContextElement2 element = (ContextElement2) obj2;
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 18:
                // The second argument carries the change flags. Apart from opening and closing a
                // trace section, this group body does nothing. If the composer decides the body
                // need not run, the group is skipped instead.
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The first argument to shouldExecute is false only when the low two bits of the
                // flags equal 2. For example, flags 2 or 6 give false, while 0, 1 or 3 give true.
                // The lowest bit is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : false, intValue & 1)) {
                    // Both trace calls are guarded by isTraceInProgress, so an end is emitted only
                    // where a start could have been.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(210148896, intValue, -1, "androidx.compose.ui.window.ComposableSingletons$AndroidDialog_androidKt.lambda$210148896.<anonymous> (AndroidDialog.android.kt:249)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When shouldExecute returns false, the body is not run and skipToGroupEnd
                    // moves the composer past the group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 19 to 22 and 26 to 29 repeat case 18 and differ only in the key and label
            // given to traceEventStart.
            case 19:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2 ? true : false, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1131826196, intValue2, -1, "androidx.compose.ui.window.ComposableSingletons$AndroidPopup_androidKt.lambda$-1131826196.<anonymous> (AndroidPopup.android.kt:574)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2 ? true : false, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(690018774, intValue3, -1, "androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.lambda-2.<anonymous> (BottomSheetScaffold.kt:473)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2 ? true : false, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1054313561, intValue4, -1, "androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt.lambda-3.<anonymous> (BottomSheetScaffold.kt:476)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2 ? true : false, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1578637197, intValue5, -1, "androidx.compose.material.internal.ComposableSingletons$ExposedDropdownMenuPopup_androidKt.lambda-1.<anonymous> (ExposedDropdownMenuPopup.android.kt:287)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                // Cases 23 to 25 use a different skip test. The group is skipped only when flags &
                // 11 equals 2 and the composer reports that it is skipping. Flags 2 give 2 and may
                // skip. Flags 3 give 3 and flags 10 give 10, so those always run the body.
                if ((intValue6 & 11) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-278961671, intValue6, -1, "com.example.persian_date_picker.ComposableSingletons$PersianDatePickerKt.lambda-1.<anonymous> (PersianDatePicker.kt:354)");
                    }
                    // Draws a Text with a fixed label through Text_fLXpl1I, passing the composer
                    // along. Cases 23 to 25 are the only Composer branches whose body does
                    // anything besides tracing.
                    TextKt.Text_fLXpl1I("سال", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null, composer6, 6, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Cases 24 and 25 repeat case 23, each with its own label string and trace key.
            case 24:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 11) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1235907888, intValue7, -1, "com.example.persian_date_picker.ComposableSingletons$PersianDatePickerKt.lambda-2.<anonymous> (PersianDatePicker.kt:376)");
                    }
                    TextKt.Text_fLXpl1I("ماه", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null, composer7, 6, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 11) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1485186289, intValue8, -1, "com.example.persian_date_picker.ComposableSingletons$PersianDatePickerKt.lambda-3.<anonymous> (PersianDatePicker.kt:394)");
                    }
                    TextKt.Text_fLXpl1I("روز", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null, composer8, 6, 0, 65534);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2 ? true : false, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(20777959, intValue9, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda-1.<anonymous> (Scaffold.kt:181)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2 ? true : false, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-212732681, intValue10, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda-2.<anonymous> (Scaffold.kt:182)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2 ? true : false, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(10046167, intValue11, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda-4.<anonymous> (Scaffold.kt:184)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // The default branch serves index 29, SCAFFOLD_LAMBDA_5. It also serves any index the
            // static block never assigns, so an instance built with an unknown index behaves like
            // that singleton.
            default:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2 ? true : false, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2069405901, intValue12, -1, "androidx.compose.material.ComposableSingletons$ScaffoldKt.lambda-5.<anonymous> (Scaffold.kt:307)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
