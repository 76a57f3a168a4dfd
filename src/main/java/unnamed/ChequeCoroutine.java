/*
 * Turns one input value into a result through seventeen small transforms, chosen by classId,
 * inside one Function2 class. A caller invokes it with a value and a continuation; invoke casts
 * the value to the type the chosen transform expects, create makes a fresh instance with the same
 * classId holding that value in input, and invokeSuspend runs the transform on that instance. No
 * branch suspends, so each call finishes at once with a mapped object, a boolean, the input
 * itself, or Unit. The only state the steps share is the fresh instance's input field, which
 * create writes before invokeSuspend reads it.
 */
package unnamed;

import net.galrevo.booking.entities.bill.BillEntity;

import androidx.datastore.preferences.core.MutablePreferences;

import java.time.LocalDateTime;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.domain.model.ChequeStatus;
import net.galrevo.booking.utilModule.general.StringUtilsKt;

public final class ChequeCoroutine extends SuspendLambda implements Function2 {
    /**
     * Value handed to create; each invokeSuspend branch casts it to its own type, so it must match
     * the type invoke cast it to for the same classId.
     */
    public Object input;
    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 15 have their own case
     * and any other value takes the default branch.
     */
    public final int classId;

    /**
     * The arity is passed to the superclass unchanged; create always passes 2, matching the two
     * arguments of invoke.
     */
    public ChequeCoroutine(int arity, int classId, Continuation continuation) {
        super(arity, continuation);
        this.classId = classId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each case builds a new instance with the same id rather than reusing this one, so input
        // is set on a fresh object per call.
        switch (classId) {
            case 0:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 0, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 1:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 1, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 2:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 2, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 3:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 3, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 4:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 4, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 5:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 5, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 6:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 6, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 7:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 7, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 8:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 8, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 9:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 9, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 10:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 10, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 11:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 11, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 12:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 12, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 13:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 13, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 14:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 14, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            case 15:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 15, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
            // Covers id 16 and any id outside 0 to 15, and the copy is pinned to 16, so those ids
            // all behave like 16 afterwards.
            default:
                {
                    ChequeCoroutine coroutine = new ChequeCoroutine(2, 16, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        // The cast to each branch's input type throws ClassCastException before any work runs if
        // the caller passes a value of another type; cases 4 and 5 take any object.
        switch (classId) {
            case 0:
                return ((ChequeCoroutine) create((BillItem) value, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((ChequeCoroutine) create((ChequeDraft) value, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                return ((ChequeCoroutine) create((PartnersFragmentState) value, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((ChequeCoroutine) create((IndexedItem) value, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((ChequeCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((ChequeCoroutine) create(value, (Continuation) continuation)).invokeSuspend(unit);
            // Cases 6 and 11 discard the result of invokeSuspend and answer Unit, which is also
            // what those branches return.
            case 6:
                {
                    ((ChequeCoroutine) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((ChequeCoroutine) create((DataReadResult) value, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((ChequeCoroutine) create((PaymentQuotaResponse) value, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                return ((ChequeCoroutine) create((SharedBill2) value, (Continuation) continuation)).invokeSuspend(unit);
            case 10:
                return ((ChequeCoroutine) create((Preferences) value, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                {
                    ((ChequeCoroutine) create((CoroutineScopeLike) value, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                return ((ChequeCoroutine) create((ChequeRecord) value, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
                return ((ChequeCoroutine) create((DragDirection) value, (Continuation) continuation)).invokeSuspend(unit);
            case 14:
                return ((ChequeCoroutine) create((SharedBill2) value, (Continuation) continuation)).invokeSuspend(unit);
            case 15:
                return ((ChequeCoroutine) create((ReminderWithPartner) value, (Continuation) continuation)).invokeSuspend(unit);
            // Matches create's default, so id 16 and any id not listed above expect a
            // SharedCheque.
            default:
                return ((ChequeCoroutine) create((SharedCheque) value, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        switch (classId) {
            case 0:
                {
                    BillItem billItem = (BillItem) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Each branch first calls ResultKt.throwOnFailure, which rethrows the
                    // exception carried by a failed Result, so a failure passed in surfaces before
                    // the input is used.
                    ResultKt.throwOnFailure(result);
                    return new ChequeResult(billItem);
                }
            case 1:
                {
                    ChequeDraft draft = (ChequeDraft) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    TransactionWithBillPartnerNameBookName transaction = draft.transaction;
                    BillEntity accountInfo = draft.account;
                    // The account is converted only when present; a null account gives a null
                    // selection without calling ChequeHelper.
                    AccountSelection selection = accountInfo != null ? ChequeHelper.toAccountSelection(accountInfo) : null;
                    String text = draft.text;
                    boolean enabled = draft.enabled;
                    String secondaryText = draft.secondaryText;
                    boolean checked = draft.checked;
                    Long timestamp = draft.timestamp;
                    ChequeStatus status = draft.status;
                    ChequeCategory category = draft.category;
                    // The constructor takes status before timestamp, the reverse of the order they
                    // are read above; every other field passes through unchanged.
                    return new ChequeFormState(transaction, selection, text, enabled, secondaryText, checked, status, timestamp, category);
                }
            case 2:
                {
                    PartnersFragmentState state = (PartnersFragmentState) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Returns the loading flag boxed as the result.
                    return state.isLoading;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Since i is 0, this reduces to input != null: a present item gives true and
                    // null gives false.
                    return (IndexedItem) this.input != null ? true : i != 0;
                }
            case 4:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Identity transform that hands back the input as it came in.
                    return this.input;
                }
            case 5:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same null test as case 3, with i still 0, on an input of any type.
                    return this.input != null ? true : i != 0;
                }
            case 6:
                {
                    MutablePreferences preferences = (MutablePreferences) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The keys are removed from the preferences object the caller passed in, so
                    // the edit lands there directly; the branch returns Unit, not the preferences.
                    PreferenceKey baseUrlKey = ChatwootPreferenceKeys.BASE_URL;
                    preferences.remove(ChatwootPreferenceKeys.BASE_URL);
                    preferences.remove(ChatwootPreferenceKeys.WEBSITE_TOKEN);
                    preferences.remove(ChatwootPreferenceKeys.AUTH_TOKEN);
                    preferences.remove(ChatwootPreferenceKeys.PUBSUB_TOKEN);
                    preferences.remove(ChatwootPreferenceKeys.IDENTIFIER_HASH);
                    return unit;
                }
            case 7:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // True for any read result other than a DataStoreState, and also for null,
                    // since instanceof is false on null.
                    return !((DataReadResult) this.input instanceof DataStoreState);
                }
            case 8:
                {
                    PaymentQuotaResponse response = (PaymentQuotaResponse) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // With i at 0, any non-null quota response gives true and null gives false.
                    return response != null ? true : i != 0;
                }
            case 9:
                {
                    SharedBill2 sharedBill = (SharedBill2) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    return new ChequeWrapper(sharedBill);
                }
            case 10:
                {
                    // Increments the stored counter, starting from zero when absent.
                    Preferences preferences = (Preferences) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Works on a mutable copy, so the original preferences stay untouched and the
                    // updated copy is what the caller receives.
                    MutablePreferences mutablePreferences = preferences.toMutablePreferences();
                    PreferenceKey baseKey = PreferenceKeys2.BASE_KEY;
                    PreferenceKey counterKey = PreferenceKeys2.COUNTER_KEY;
                    Integer count = (Integer) mutablePreferences.get(counterKey);
                    int current = count != null ? count.intValue() : i;
                    // For example, a stored 4 becomes 5 and an absent value becomes 1; a stored
                    // Integer.MAX_VALUE wraps to Integer.MIN_VALUE under int arithmetic.
                    mutablePreferences.set(counterKey, new Integer(current + 1));
                    return mutablePreferences;
                }
            case 11:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ((CoroutineScopeLike) this.input).dragBy(0.0F);
                    return unit;
                }
            case 12:
                {
                    ChequeRecord chequeRecord = (ChequeRecord) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ChequeDetails chequeDetails = chequeRecord.details;
                    // Only the number and amount texts go through the digit helper; both are read
                    // from the same details object, and the rest of the details are kept by the
                    // copy.
                    ChequeDetails normalized = ChequeDetails.copyWithTexts(chequeDetails, StringUtilsKt.replacePersianDigitsWithEnglishDigits(chequeDetails.numberText),
                            StringUtilsKt.replacePersianDigitsWithEnglishDigits(chequeRecord.details.amountText));
                    ChequeSource source = chequeRecord.source;
                    ChequeStatus status = chequeRecord.status;
                    Boolean selected = chequeRecord.selected;
                    ChequeExtras extras = chequeRecord.extras;
                    ChequeOptions options = chequeRecord.options;
                    // Source, status, selection flag, extras and options are passed to ChequeState
                    // exactly as stored on the record.
                    return new ChequeState(normalized, source, status, selected, extras, options);
                }
            case 13:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // With i at 0, this is true for every direction except START, and a null input
                    // also gives true.
                    return (DragDirection) this.input != DragDirection.START ? true : i != 0;
                }
            case 14:
                {
                    SharedBill2 sharedBill = (SharedBill2) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Wraps the shared bill in a SharedBillItem, as case 9 wraps the same input
                    // type in a ChequeWrapper.
                    return new SharedBillItem(sharedBill);
                }
            case 15:
                {
                    // Marks reminders whose date has already passed.
                    ReminderWithPartner reminderWithPartner = (ReminderWithPartner) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The date string is parsed and compared with the local time at the moment of
                    // the call, so the same reminder can flip to passed on a later run; a time
                    // exactly equal to now counts as not passed because isBefore is strict.
                    String dateTime = reminderWithPartner.reminder.dateTime();
                    boolean before = CommonUtils2.parseIsoDateTime(dateTime).isBefore(LocalDateTime.now());
                    return new Reminder(reminderWithPartner, before);
                }
            default:
                {
                    // Reached for id 16 and any other id, mirroring the defaults in create and
                    // invoke.
                    SharedCheque sharedCheque = (SharedCheque) this.input;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    return new SharedChequeItem(sharedCheque);
                }
        }
    }
}
