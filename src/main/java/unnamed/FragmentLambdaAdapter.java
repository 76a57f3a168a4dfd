/*
 * Packs six shared state holders and a variant number into one two-argument function, so several
 * date-picker screens reuse a single class. invoke picks the target by variant: 0, 3 and any
 * unlisted value treat the arguments as a Composer and an int and render a picker, while 1, 2 and
 * 4 treat them as two ObservedValue and report a selected range. All six states are passed to the
 * target unchanged and in constructor order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment;
import net.galrevo.booking.ui.view.fragments.book.BooksFragment;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;

public final class FragmentLambdaAdapter implements Function2 {
    // Selects which fragment callback this instance forwards to
    public final int variant;
    /**
     * The six states carry no meaning of their own here; each target method's parameter order
     * decides what each one is.
     */
    public final ValueWithSetter firstState;
    public final ValueWithSetter secondState;
    public final ValueWithSetter thirdState;
    public final ValueWithSetter fourthState;
    public final ValueWithSetter fifthState;
    public final ValueWithSetter sixthState;

    public FragmentLambdaAdapter(ValueWithSetter firstState, ValueWithSetter secondState, ValueWithSetter thirdState, ValueWithSetter fourthState, ValueWithSetter fifthState, ValueWithSetter sixthState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        switch (variant) {
            // Variants 0 and 3 share the casts; the ternary then sends 0 to the bills list and 3
            // to books.
            case 0:
            case 3:
                Composer composer = (Composer)o;
                int num = (Integer)o1;
                return variant == 0 ? BillsListFragment.onDatePickerContent(firstState, secondState, thirdState, fourthState, fifthState, sixthState, composer, num)
                        : BooksFragment.composeDatePicker(firstState, secondState, thirdState, fourthState, fifthState, sixthState, composer, num);
            // Variant 4 goes to the customer screen and 2 to books, both with two range values.
            case 4:
            case 2:
                ObservedValue value = (ObservedValue)o;
                ObservedValue otherValue = (ObservedValue)o1;
                return variant == 4 ? CustomerFragment.onJalaliRangeSelected(firstState, secondState, thirdState, fourthState, fifthState, sixthState, value, otherValue)
                        : BooksFragment.selectCustomRange(firstState, secondState, thirdState, fourthState, fifthState, sixthState, value, otherValue);
            case 1:
                value = (ObservedValue)o;
                otherValue = (ObservedValue)o1;
                return BillsListFragment.onDateRangeSelected(firstState, secondState, thirdState, fourthState, fifthState, sixthState, value, otherValue);
            // Any variant outside 0 to 4, e.g. 5, lands here and is cast as a composable call, so
            // passing range values instead would fail the casts.
            default:
                composer = (Composer)o;
                num = (Integer)o1;
                return CustomerFragment.renderRangedDatePicker(firstState, secondState, thirdState, fourthState, fifthState, sixthState, composer, num);
        }
    }
}
