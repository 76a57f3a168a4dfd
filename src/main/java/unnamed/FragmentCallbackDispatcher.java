/*
 * Turns an EditBankTransactionFragment into a Kotlin Function1. Each call to invoke casts the
 * value to the type the current mode expects and passes it, together with the fragment, to one of
 * the fragment's static handlers, returning whatever that handler returns. The fragment and the
 * mode are fixed at construction, so each instance serves exactly one handler. A value of the
 * wrong type throws ClassCastException before the handler runs.
 */
package unnamed;

import java.time.LocalDateTime;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;

// The mode picks which fragment handler receives the argument.
public final class FragmentCallbackDispatcher
implements Function1 {
    /**
     * Passed as the first argument to every handler.
     */
    public final EditBankTransactionFragment fragment;
    /**
     * Cases 1 to 17 select their own handler, 0 leaves the switch for onDatePicked, and any other
     * value uses onTransactionTypeClick.
     */
    public final int developerBodyHasPrimaryConstructor;

    @Override
    public final Object invoke(Object value) {
        int mode = this.developerBodyHasPrimaryConstructor;
        EditBankTransactionFragment fragment = this.fragment;
        switch (mode) {
            default: {
                // The default catches every mode above 17 as well as negative modes, and it treats
                // the value as a Boolean.
                return EditBankTransactionFragment.onTransactionTypeClick(fragment, (Boolean)value);
            }
            case 17: {
                return EditBankTransactionFragment.onFlagChanged(fragment, (Boolean)value);
            }
            case 16: {
                return EditBankTransactionFragment.onDateClick(fragment, (Boolean)value);
            }
            case 15: {
                return EditBankTransactionFragment.onDescriptionClick(fragment, (Boolean)value);
            }
            case 14: {
                // Modes 14, 9, 8 and 7 all receive an ActionResult, so the mode alone decides
                // which handler interprets it.
                return EditBankTransactionFragment.onPutPreSignedUrlState(fragment, (ActionResult)value);
            }
            case 13: {
                return EditBankTransactionFragment.onPriceVisibilityChanged(fragment, (Pair)value);
            }
            case 12: {
                return EditBankTransactionFragment.onTitleChanged(fragment, (String)value);
            }
            case 11: {
                return EditBankTransactionFragment.onActionTextChanged(fragment, (String)value);
            }
            case 10: {
                return EditBankTransactionFragment.onHintTitleChanged(fragment, (TransactionTypeItem)value);
            }
            case 9: {
                return EditBankTransactionFragment.onRunningBalanceChanged(fragment, (ActionResult)value);
            }
            case 8: {
                return EditBankTransactionFragment.onDeleteTransactionState(fragment, (ActionResult)value);
            }
            case 7: {
                return EditBankTransactionFragment.onNavigationStateChanged(fragment, (ActionResult)value);
            }
            case 6: {
                return EditBankTransactionFragment.onBillTypeChanged(fragment, (TransactionType)value);
            }
            case 5: {
                return EditBankTransactionFragment.onPhotoUrlChanged(fragment, (String)value);
            }
            case 4: {
                // Modes 4, 3 and 2 likewise share the ApiResult type and differ only by their
                // handler.
                return EditBankTransactionFragment.onGetPreSignedUrlState(fragment, (ApiResult)value);
            }
            case 3: {
                return EditBankTransactionFragment.onDownloadPictureState(fragment, (ApiResult)value);
            }
            case 2: {
                return EditBankTransactionFragment.onPictureUploadState(fragment, (ApiResult)value);
            }
            case 1: {
                return EditBankTransactionFragment.onSubtitleChanged(fragment, (BankAccount)value);
            }
            // The empty case 0 breaks out of the switch, so control reaches the LocalDateTime
            // handler below.
            case 0: 
        }
        return EditBankTransactionFragment.onDatePicked(fragment, (LocalDateTime)value);
    }

    /**
     * Fragment comes first and mode second, the reverse of CallbackDispatcher's constructor.
     */
    public FragmentCallbackDispatcher(EditBankTransactionFragment fragment, int mode) {
        this.developerBodyHasPrimaryConstructor = mode;
        this.fragment = fragment;
    }
}
