/*
 * Renders a stored string tag through one of fourteen content functions picked by a type code, so
 * a single Function3 can supply content to different composables. invoke takes a scope, a Composer
 * and an Integer, hands them with the tag to the selected function, and returns that function's
 * result. Types 0, 1 and 6 to 12 expect an AnimatedVisibilityScope as the first argument. Types 2
 * to 5 and every unlisted code expect a ComposeScope, so passing the other kind of scope for a
 * type throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.addedit.presentation.components.AmountFieldKt;
import net.galrevo.booking.cheque.addedit.presentation.components.IssuerBankFieldKt;
import net.galrevo.booking.cheque.addedit.presentation.components.NationalCodeFieldKt;
import net.galrevo.booking.cheque.addedit.presentation.components.SayadiIdFieldKt;
import net.galrevo.booking.cheque.addedit.presentation.components.SimpleShowDateFieldKt;
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ReceiverNationalCodeFieldKt;
import net.galrevo.booking.compose.components.ButtonsKt;
import net.galrevo.booking.compose.components.utils.AnimatedTextFiledErrorKt;
import net.galrevo.booking.compose.components.utils.ComposableSingletons$AppSnackBarKt;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySectionKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.components.IncomeExpenseAmountSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt;

public final class ComposableFieldRenderer implements Function3 {
    /**
     * Text passed unchanged as the first argument to whichever function type selects; no branch
     * alters or checks it.
     */
    public final String tag;
    /**
     * Fixed at construction and read on every invoke: codes 0 to 12 have their own cases, and any
     * other value, including negatives, falls to the default labelContent call.
     */
    public final int type;

    public ComposableFieldRenderer(String str, int i) {
        this.type = i;
        this.tag = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                return AmountFieldKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return AnimatedTextFiledErrorKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ButtonsKt.primaryLabel(this.tag, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ButtonsKt.secondaryLabel(this.tag, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ButtonsKt.textLabel(this.tag, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$AppSnackBarKt.messageContent(this.tag, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return IncomeExpenseAmountSectionKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return IncomeExpenseCategorySectionKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return IssuerBankFieldKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return NationalCodeFieldKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ReceiverNationalCodeFieldKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return SayadiIdFieldKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return SimpleShowDateFieldKt.animatedTextContent(this.tag, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
            // Default branch, reached for code 13 and every other unlisted value; like cases 2 to
            // 5, it casts the first argument to ComposeScope.
            default:
                return UiUtilsKt.labelContent(this.tag, (ComposeScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
