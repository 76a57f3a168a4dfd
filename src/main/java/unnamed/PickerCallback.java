/*
 * One-argument callback that forwards its argument, together with the ValueWithSetter it was built
 * with, to a helper function and returns Unit. The kind chosen at construction selects the helper.
 * Kinds 0 to 4 pass a String to PersianDatePickerKt helpers. Kinds 5 and 6 pass a Boolean, 7 and 8
 * a List, and 9 a String, all to RangeDatePickerKt helpers. Any other kind passes the root
 * position of a ScrollRequester argument to ReorderableLazyCollectionKt.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.example.composeautomation.ui.datepicker.RangeDatePickerKt;
import com.example.persian_date_picker.PersianDatePickerKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sh.calvin.reorderable.ReorderableLazyCollectionKt;

public final class PickerCallback extends Lambda implements Function1 {
    public final int kind;
    public final ValueWithSetter pickerState;

    public PickerCallback(ValueWithSetter valueWithSetter, int i) {
        // super(1) records arity one for the Kotlin Lambda base.
        super(1);
        this.kind = i;
        this.pickerState = valueWithSetter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i3 = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueWithSetter valueWithSetter = this.pickerState;
        switch (i3) {
            case 0:
                String str = (String) obj;
                // getClass() on the cast value throws NullPointerException for null, so a null
                // String, List or ScrollRequester fails here before any helper runs.
                str.getClass();
                PersianDatePickerKt._access$ManualDatePick$lambda_35(valueWithSetter, str);
                return unit;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                PersianDatePickerKt._access$PersianDatePicker$lambda_11(valueWithSetter, str2);
                return unit;
            case 2:
                String str3 = (String) obj;
                str3.getClass();
                PersianDatePickerKt._access$PersianDatePicker$lambda_5(valueWithSetter, str3);
                return unit;
            case 3:
                String str4 = (String) obj;
                str4.getClass();
                PersianDatePickerKt._access$PersianDatePicker$lambda_8(valueWithSetter, str4);
                return unit;
            case 4:
                String str5 = (String) obj;
                str5.getClass();
                PersianDatePickerKt._access$PersianDatePicker$lambda_2(valueWithSetter, str5);
                return unit;
            case 5:
                // The Boolean kinds have no null check, so a null argument reaches the helper
                // unchanged.
                RangeDatePickerKt._access$Days$lambda_22(valueWithSetter, (Boolean) obj);
                return unit;
            case 6:
                RangeDatePickerKt._access$Days$lambda_19(valueWithSetter, (Boolean) obj);
                return unit;
            case 7:
                List list = (List) obj;
                list.getClass();
                RangeDatePickerKt._access$PersianRangeDatePicker$lambda_5(valueWithSetter, list);
                return unit;
            case 8:
                List list2 = (List) obj;
                list2.getClass();
                RangeDatePickerKt._access$PersianRangeDatePicker$lambda_8(valueWithSetter, list2);
                return unit;
            case 9:
                String str6 = (String) obj;
                str6.getClass();
                RangeDatePickerKt._access$PersianRangeDatePicker$lambda_2(valueWithSetter, str6);
                return unit;
            default:
                ScrollRequester scrollRequester = (ScrollRequester) obj;
                scrollRequester.getClass();
                // The helper receives the argument's position as computed by positionInRoot, not
                // the argument itself.
                ReorderableLazyCollectionKt.ReorderableCollectionItem$lambda$2(valueWithSetter, LayoutCoordinatesKt.positionInRoot(scrollRequester));
                return unit;
        }
    }
}
