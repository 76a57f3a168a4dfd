/*
 * Captures the arguments of a composable call so Compose can re-run it later as a function of a
 * Composer and a changed-flags value. invoke casts the stored fields back to their real types and
 * passes them on together with the composer and the flags. kind picks between two income-expense
 * info-section functions and one cheque filter sheet function.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.list.presentation.components.ChequeFilterBottomSheetKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.components.IncomeExpenseInfoSectionKt;

public final class InfoSectionInvoker implements Function2 {

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final boolean flag;

    public final int index;

    public final int fifth;

    public final int sixth;

    /**
     * Kinds 0 and 1 expect a String, a String, an InfoTextStyle and a Modifier in first through
     * fourth. Kind 2 expects a Set and two Function1 values in second through fourth, and it
     * passes first through without a cast.
     */
    public final int kind;

    public InfoSectionInvoker(Object first, Set second, boolean flag, Function1 third, Function1 fourth, int index, int fifth, int sixth) {
        // This constructor always sets kind to 2, so the Set and the two callbacks it receives
        // always reach the cheque filter branch.
        kind = 2;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public InfoSectionInvoker(int index, String first, String second, boolean flag, InfoTextStyle third, Modifier fourth, int fifth, int sixth, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    public final Object invoke(Object composerArg, Object changedArg) {

        // Each kind must be built by the constructor whose types it casts to, or the cast throws
        // ClassCastException. For example, kind 2 built by the second constructor would fail when
        // casting its String to a Set.
        switch(kind){
            case 0 :{
                String first = (String) this.first;
                String second = (String) this.second;
                InfoTextStyle third = (InfoTextStyle) this.third;
                Modifier fourth = (Modifier) this.fourth;
                Composer composer = (Composer) composerArg;
                // changedArg is unboxed from an Integer, so a null argument throws
                // NullPointerException here.
                int changed = (Integer) changedArg;
                return IncomeExpenseInfoSectionKt.c(index,first,second,flag,third,fourth,fifth,sixth,composer,changed);
            }
            case 1 : {
                String first = (String) this.first;
                String second = (String) this.second;
                InfoTextStyle third = (InfoTextStyle) this.third;
                Modifier fourth = (Modifier) this.fourth;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg);
                return IncomeExpenseInfoSectionKt.b(index,first,second,flag,third,fourth,fifth,sixth,composer,changed);
            }
            default: {
                Set second = (Set) this.second;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg);
                return ChequeFilterBottomSheetKt.d(first,second,flag,third,fourth,index,fifth,sixth,composer,changed);
            }
        }


    }
}
