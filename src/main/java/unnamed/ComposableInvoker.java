/*
 * Captures the arguments of one of seven composable calls so the call can be run later as a
 * two-argument function taking a composer and an integer. Each constructor stores its arguments in
 * the same shared slots and fixes index, except the nine-argument one, which takes index from the
 * caller. invoke switches on index and casts each slot back to the type its target expects. A slot
 * holds a different kind of value for each target, so a constructor and its case in invoke must
 * put and read every argument in the same slot.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.material3.internal.BasicTooltipKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.SingleCategoryEmptyPageKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.ExpandableProfitSectionKt;

public final class ComposableInvoker implements Function2 {
    /**
     * Picks the target in invoke: 0 to 5 each have their own case, and any other value, such as
     * the 6 set by the TextFieldDefaults constructor, reaches the default branch.
     */
    public final int index;
    /**
     * A shared slot whose real type depends on index: a Modifier for cases 0 to 5, but an
     * InteractionSource for the default TextFieldDefaults call.
     */
    public final Object modifier;
    public final Object items;
    public final Object label;
    /**
     * Forwarded unchanged as a boolean argument to whichever target index selects; it comes first
     * in cases 1, 2 and 4 and in the middle elsewhere.
     */
    public final boolean dismissOnBack;
    public final boolean enabled;
    public final Object extra;
    /**
     * Both ints go to every target after the captured arguments and before the composer and the
     * integer passed to invoke.
     */
    public final int flagsA;
    public final int flagsB;

    public ComposableInvoker(Modifier modifier, List items, String label, String extra, boolean dismissOnBack, boolean enabled, int flagsA, int flagsB) {
        // Case 3 casts these fields back to Modifier, List, String and String. If the fields are
        // assigned differently here, that cast fails when the composable is invoked.
        this.index = 3;
        this.modifier = modifier;
        this.items = items;
        this.label = label;
        this.extra = extra;
        this.dismissOnBack = dismissOnBack;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Sets index 6, which no case names, so invoke falls through to the default TextFieldDefaults
     * call.
     */
    public ComposableInvoker(TextFieldDefaults items, boolean dismissOnBack, boolean enabled, InteractionSource modifier, TextFieldColors label, ybb extra, int flagsA, int flagsB) {
        this.index = 6;
        this.items = items;
        this.dismissOnBack = dismissOnBack;
        this.enabled = enabled;
        this.modifier = modifier;
        this.label = label;
        this.extra = extra;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Index 5 sends these arguments to the single-category empty page, which reads the category
     * type from label and the Function0 from items.
     */
    public ComposableInvoker(IncomeExpenseCategoryType label, String extra, boolean dismissOnBack, boolean enabled, Function0 items, Modifier modifier, int flagsA, int flagsB) {
        this.index = 5;
        this.label = label;
        this.extra = extra;
        this.dismissOnBack = dismissOnBack;
        this.enabled = enabled;
        this.items = items;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Index 0 runs the edge-to-edge dialog call; items must hold its Function0 and extra its
     * Function3 content.
     */
    public ComposableInvoker(Function0 items, Modifier modifier, dt3 label, boolean dismissOnBack, boolean enabled, Function3 extra, int flagsA, int flagsB) {
        this.index = 0;
        this.items = items;
        this.modifier = modifier;
        this.label = label;
        this.dismissOnBack = dismissOnBack;
        this.enabled = enabled;
        this.extra = extra;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * The only constructor that takes index from the caller, and the only way to reach cases 2 and
     * 4. For 2, items must also be a Function1 and label a CheckboxColors; for 4, items must be a
     * Function0 and label a RadioButtonColors. In both, extra is read as the
     * MutableInteractionSource.
     */
    public ComposableInvoker(int flagsA, int flagsB, int index, lk5 items, Modifier modifier, MutableInteractionSource extra, Object label, boolean dismissOnBack, boolean enabled) {
        this.index = index;
        this.dismissOnBack = dismissOnBack;
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.extra = extra;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Index 1 runs the tooltip call, with the dpc and se8 values in items and label and the
     * Function2 content in extra.
     */
    public ComposableInvoker(boolean dismissOnBack, dpc items, se8 label, boolean enabled, Modifier modifier, Function2 extra, int flagsA, int flagsB) {
        this.index = 1;
        this.dismissOnBack = dismissOnBack;
        this.items = items;
        this.label = label;
        this.enabled = enabled;
        this.modifier = modifier;
        this.extra = extra;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.index) {
            case 0:
                return BasicEdgeToEdgeDialog_androidKt.c((Function0) this.items, (Modifier) this.modifier, (dt3) this.label, this.dismissOnBack, this.enabled, (Function3) this.extra, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
            case 1:
                return BasicTooltipKt.h(this.dismissOnBack, (dpc) this.items, (se8) this.label, this.enabled, (Modifier) this.modifier, (Function2) this.extra, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
            case 2:
                return CheckboxKt.f(this.dismissOnBack, (Function1) this.items, (Modifier) this.modifier, this.enabled, (CheckboxColors) this.label, (MutableInteractionSource) this.extra, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
            case 3:
                return ExpandableProfitSectionKt.ExpandableProfitSectionContent((Modifier) this.modifier, (List) this.items, (String) this.label, (String) this.extra, this.dismissOnBack, this.enabled, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
            case 4:
                return RadioButtonKt.b(this.dismissOnBack, (Function0) this.items, (Modifier) this.modifier, this.enabled, (RadioButtonColors) this.label, (MutableInteractionSource) this.extra, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
            case 5:
                return SingleCategoryEmptyPageKt.recomposeSingleCategoryEmptyPage((IncomeExpenseCategoryType) this.label, (String) this.extra, this.dismissOnBack, this.enabled, (Function0) this.items, (Modifier) this.modifier, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
            default:
                return TextFieldDefaults.c((TextFieldDefaults) this.items, this.dismissOnBack, this.enabled, (InteractionSource) this.modifier, (TextFieldColors) this.label, (ybb) this.extra, this.flagsA, this.flagsB, (Composer) composer, (Integer) changed);
        }
    }
}
