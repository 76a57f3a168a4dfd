/*
 * Captures the arguments for one of three composable calls and replays them when invoked with a
 * Composer and an Integer. The constructor used fixes kind: 0 leads to DateInputKt.e, 1 to
 * NavDisplayKt.g and 2 to NavHostKt.n. The Object fields are shared slots whose type depends on
 * kind. The casts in each invoke branch must therefore match the slot assignments of the
 * constructor that set that kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation3.ui.NavDisplayKt;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {
    /**
     * Holds 0, 1 or 2, fixed by the constructor. It selects the branch in invoke and so decides
     * how every Object slot is cast.
     */
    public final int kind;
    /**
     * The Modifier is captured by every constructor and forwarded unchanged.
     */
    public final Modifier stateHolder;
    /**
     * Holds a Long for kind 0, a List for kind 1 and the NavController2 for kind 2.
     */
    public final Object firstArgument;
    /**
     * This Function1 is forwarded in every kind, just after the alignment or the calendar source.
     */
    public final Function1 callback;
    /**
     * Holds a CalendarSource for kind 0, a ContentAlignment for kind 1 and the first String for
     * kind 2.
     */
    public final Object thirdArgument;
    /**
     * The three int fields are passed last among the captured values in kinds 1 and 2. In kind 0,
     * intArgumentW sits between the second Function2 and the day descriptions.
     */
    public final int intArgumentW;
    public final Object fourthArgument;
    public final Object fifthArgument;
    public final Object sixthArgument;
    public final Object seventhArgument;
    public final Object eighthArgument;
    /**
     * Slots do not follow constructor order. ninthArgument holds a Function2 for kinds 0 and 1 but
     * the ContentAlignment for kind 2.
     */
    public final Object ninthArgument;
    public final Object tenthArgument;
    public final int intArgumentX;
    public final int intArgumentY;

    /**
     * Builds the kind 2 variant. alignment goes to ninthArgument and secondText to fourthArgument,
     * matching the casts in the default branch of invoke.
     */
    public ComposeContentLambda3(NavController2 navController, String firstText, Modifier modifier, ContentAlignment alignment, String secondText, Function1 callback,
                                 Function1 function, Function1 function1, Function1 function2, Function1 function3, Function1 function4,
                                 int intArgumentW, int intArgumentX, int intArgumentY) {
        this.kind = 2;
        this.firstArgument = navController;
        this.thirdArgument = firstText;
        this.stateHolder = modifier;
        this.ninthArgument = alignment;
        this.fourthArgument = secondText;
        this.callback = callback;
        this.fifthArgument = function;
        this.sixthArgument = function1;
        this.seventhArgument = function2;
        this.eighthArgument = function3;
        this.tenthArgument = function4;
        this.intArgumentW = intArgumentW;
        this.intArgumentX = intArgumentX;
        this.intArgumentY = intArgumentY;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Any kind other than 0 or 1 takes the NavHostKt.n path, and the constructors only ever
        // set 0, 1 or 2.
        switch (this.kind) {
            case 0:
                Long l = (Long) this.firstArgument;
                CalendarSource calendarSource = (CalendarSource) this.thirdArgument;
                Function2 function2 = (Function2) this.ninthArgument;
                Function2 function22 = (Function2) this.fourthArgument;
                DatePickerDayDescriptions datePickerDayDescriptions = (DatePickerDayDescriptions) this.fifthArgument;
                DateInputFormat dateInputFormat = (DateInputFormat) this.sixthArgument;
                Locale locale = (Locale) this.seventhArgument;
                DatePickerColors datePickerColors = (DatePickerColors) this.eighthArgument;
                FocusRequester focusRequester = (FocusRequester) this.tenthArgument;
                // The call order differs from field order: the Modifier comes first, then the
                // Long, the callback, the calendar source and both Function2 values, and only then
                // intArgumentW.
                return DateInputKt.e(this.stateHolder, l, this.callback, calendarSource, function2, function22, this.intArgumentW, datePickerDayDescriptions, dateInputFormat, locale, datePickerColors, focusRequester, this.intArgumentX, this.intArgumentY, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                List list = (List) this.firstArgument;
                ContentAlignment alignment = (ContentAlignment) this.thirdArgument;
                List list2 = (List) this.fourthArgument;
                SceneSelector sceneSelector = (SceneSelector) this.fifthArgument;
                SizeTransformSpec sizeTransform = (SizeTransformSpec) this.sixthArgument;
                Function1 function1 = (Function1) this.seventhArgument;
                Function1 function12 = (Function1) this.eighthArgument;
                Function2 function23 = (Function2) this.ninthArgument;
                Function1 function13 = (Function1) this.tenthArgument;
                // The list is passed before the Modifier here, unlike kind 0, where the Modifier
                // comes first.
                return NavDisplayKt.g(list, this.stateHolder, alignment, this.callback, list2, sceneSelector, sizeTransform, function1, function12, function23, function13, this.intArgumentW, this.intArgumentX, this.intArgumentY, (Composer) arg1, ((Integer) arg2).intValue());
            default:
                NavController2 navController2 = (NavController2) this.firstArgument;
                String str = (String) this.thirdArgument;
                ContentAlignment contentAlignment = (ContentAlignment) this.ninthArgument;
                String str2 = (String) this.fourthArgument;
                Function1 function14 = (Function1) this.fifthArgument;
                Function1 function15 = (Function1) this.sixthArgument;
                Function1 function16 = (Function1) this.seventhArgument;
                Function1 function17 = (Function1) this.eighthArgument;
                Function1 function18 = (Function1) this.tenthArgument;
                return NavHostKt.n(navController2, str, this.stateHolder, contentAlignment, str2, this.callback, function14, function15, function16, function17, function18, this.intArgumentW, this.intArgumentX, this.intArgumentY, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }

    /**
     * Builds the kind 0 variant. The two Function2 values go to ninthArgument and fourthArgument,
     * which case 0 of invoke reads as the fifth and sixth call arguments.
     */
    public ComposeContentLambda3(Modifier modifier, Long selectedMillis, Function1 callback, CalendarSource calendarSource, Function2 function, Function2 function1, int intArgumentW, DatePickerDayDescriptions dayDescriptions, DateInputFormat inputFormat, Locale locale, DatePickerColors colors, FocusRequester focusRequester, int intArgumentX, int intArgumentY) {
        this.kind = 0;
        this.stateHolder = modifier;
        this.firstArgument = selectedMillis;
        this.callback = callback;
        this.thirdArgument = calendarSource;
        this.ninthArgument = function;
        this.fourthArgument = function1;
        this.intArgumentW = intArgumentW;
        this.fifthArgument = dayDescriptions;
        this.sixthArgument = inputFormat;
        this.seventhArgument = locale;
        this.eighthArgument = colors;
        this.tenthArgument = focusRequester;
        this.intArgumentX = intArgumentX;
        this.intArgumentY = intArgumentY;
    }

    /**
     * Builds the kind 1 variant. The second Function2 lands in ninthArgument, and the final
     * Function1 in tenthArgument, as case 1 of invoke expects.
     */
    public ComposeContentLambda3(List list, Modifier modifier, ContentAlignment alignment, Function1 callback, List list2, SceneSelector sceneSelector, SizeTransformSpec sizeTransform, Function1 function, Function1 function1, Function2 function2, Function1 function3, int intArgumentW, int intArgumentX, int intArgumentY) {
        this.kind = 1;
        this.firstArgument = list;
        this.stateHolder = modifier;
        this.thirdArgument = alignment;
        this.callback = callback;
        this.fourthArgument = list2;
        this.fifthArgument = sceneSelector;
        this.sixthArgument = sizeTransform;
        this.seventhArgument = function;
        this.eighthArgument = function1;
        this.ninthArgument = function2;
        this.tenthArgument = function3;
        this.intArgumentW = intArgumentW;
        this.intArgumentX = intArgumentX;
        this.intArgumentY = intArgumentY;
    }

}
