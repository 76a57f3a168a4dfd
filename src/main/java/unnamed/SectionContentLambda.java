/*
 * Stores every argument of one of two section composables, so that one two-argument function class
 * can render either a cheque section (kind 0) or an income and expense category section (kind 1).
 * Shared Object fields hold values of different types depending on kind, and invoke casts them
 * back before forwarding everything, together with the Composer and the Integer it receives. The
 * constructor that is used fixes the kind, so the field types always match the casts in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.category.IncomeExpenseCategorySectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.ChequeSectionKt;

public final class SectionContentLambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats every value other than 0 as the
     * category section.
     */
    public final int kind;

    /**
     * Holds an IncomeExpenseCategoryType when kind is 1.
     */
    public final Object target;

    /**
     * Holds a CategoryEntry when kind is 1.
     */
    public final Object sectionState;
    public final LazyPagingItems pagingItems;
    /**
     * Holds a Function2 handler when kind is 1.
     */
    public final Object payload;
    public final boolean flag;
    public final List items;
    public final Function1 primaryHandler;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * Holds a Function1 handler when kind is 1.
     */
    public final Object extraFunction;
    public final Function1 secondaryHandler;

    /**
     * Passed unchanged to both section functions; it is the third argument for the cheque section
     * and the fourth for the category section.
     */
    public final String label;

    /**
     * Cheque section, kind 0: target holds the Modifier, sectionState the search state, payload
     * the Cheque and extraFunction the extra action.
     */
    public SectionContentLambda(Modifier modifier, ChequeSearchState searchState, String label, LazyPagingItems pagingItems, Cheque cheque, boolean flag, List items, Function1 primaryHandler, Function0 primaryAction, Function0 secondaryAction, Function0 extraAction, Function1 secondaryHandler) {

        this.kind = 0;
        this.target = modifier;
        this.sectionState = searchState;
        this.label = label;
        this.pagingItems = pagingItems;
        this.payload = cheque;
        this.flag = flag;
        this.items = items;
        this.primaryHandler = primaryHandler;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.extraFunction = extraAction;
        this.secondaryHandler = secondaryHandler;
    }

    /**
     * Category section constructor, kind 1: target takes the category type, sectionState the
     * entry, payload the Function2 handler and extraFunction the Function1 handler.
     */
    public SectionContentLambda(IncomeExpenseCategoryType categoryType, CategoryEntry categoryEntry, LazyPagingItems pagingItems, String label, Function1 primaryHandler, Function1 secondaryHandler, Function0 primaryAction, Function2 payloadHandler, boolean flag, Function0 secondaryAction, List items, Function1 extraHandler) {
        this.kind = 1;
        this.target = categoryType;
        this.sectionState = categoryEntry;
        this.pagingItems = pagingItems;
        this.label = label;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.primaryAction = primaryAction;
        this.payload = payloadHandler;
        this.flag = flag;
        this.secondaryAction = secondaryAction;
        this.items = items;
        this.extraFunction = extraHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                ChequeSearchState searchState = (ChequeSearchState) this.sectionState;
                Cheque cheque = (Cheque) this.payload;
                Function0 extraAction = (Function0) this.extraFunction;
                // Casts obj to Composer and obj2 to Integer and appends them after the stored
                // values, which keep the same order as the kind 0 constructor's parameters.
                return ChequeSectionKt.chequeSectionContent(modifier, searchState, this.label, this.pagingItems, cheque, this.flag, this.items, this.primaryHandler, this.primaryAction, this.secondaryAction, extraAction, this.secondaryHandler, (Composer) obj, (Integer) obj2);
            default:
                // Every kind other than 0 lands here. These casts rely on the kind 1 constructor
                // having stored these types, so any other pairing would fail with
                // ClassCastException.
                IncomeExpenseCategoryType categoryType = (IncomeExpenseCategoryType) this.target;
                CategoryEntry categoryEntry = (CategoryEntry) this.sectionState;
                Function2 payloadHandler = (Function2) this.payload;
                Function1 extraHandler = (Function1) this.extraFunction;
                return IncomeExpenseCategorySectionKt.incomeExpenseCategorySectionContent(categoryType, categoryEntry, this.pagingItems, this.label, this.primaryHandler, this.secondaryHandler, this.primaryAction, payloadHandler, this.flag, this.secondaryAction, this.items, extraHandler, (Composer) obj, (Integer) obj2);
        }

    }
}
