/*
 * Runs as a three-argument suspend lambda, but invoke copies its two values into a new instance of
 * the same variant and runs invokeSuspend at once with Unit. The branch result therefore comes
 * back directly, and no branch ever suspends. In the header branches the two values are typed list
 * entries: cheques, transactions, shared bills, records, cheque states or reminders. A null first
 * value marks the second as the leading entry, and a null result means no header goes between the
 * two.
 */
package unnamed;

import java.util.Objects;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/*
 * Combines two adjacent values: variants 0, 3 and 4 pair them, the others
 * return a header item when the second value's key differs from the first's.
 */
public final class ChangeDetectionSuspend extends SuspendLambdaBase implements Function3 {
    /**
     * Holds invoke's first argument in every variant except 4, where it holds the second;
     * invokeSuspend casts it to the type its branch expects.
     */
    public Object first;
    public Object second;
    /**
     * Chooses the branch in both invoke and invokeSuspend; any value above 7 behaves like the
     * default reminder branch.
     */
    public final int variant;

    public ChangeDetectionSuspend(final int arity, final int variant, final Continuation continuation) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3) {
        final int variant = this.variant;
        final Continuation continuation = (Continuation) obj3;
        ChangeDetectionSuspend coroutine;
        switch (variant) {
            case 0:
                coroutine = new ChangeDetectionSuspend(3, 0, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            case 1:
                coroutine = new ChangeDetectionSuspend(3, 1, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            case 2:
                coroutine = new ChangeDetectionSuspend(3, 2, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            case 3:
                coroutine = new ChangeDetectionSuspend(3, 3, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            case 4:
                // Variant 4 stores the arguments crosswise and invokeSuspend swaps them back, so
                // arguments A and B still yield Pair(A, B), the same as variants 0 and 3.
                coroutine = new ChangeDetectionSuspend(3, 4, continuation);
                coroutine.second = obj;
                coroutine.first = obj2;
                break;
            case 5:
                coroutine = new ChangeDetectionSuspend(3, 5, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            case 6:
                coroutine = new ChangeDetectionSuspend(3, 6, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            case 7:
                coroutine = new ChangeDetectionSuspend(3, 7, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
            default:
                coroutine = new ChangeDetectionSuspend(3, 8, continuation);
                coroutine.first = obj;
                coroutine.second = obj2;
                break;
        }
        // throwOnFailure passes for Unit, so every branch goes on to build its normal result.
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final int variant = this.variant;
        // Stays null in the header branches when no header applies, and that null is what the
        // caller receives.
        Object pair = null;
        switch (variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                pair = new Pair(this.first, this.second);
                return pair;
            case 1: {
                ChequeResult firstEntry = (ChequeResult) this.first;
                ChequeResult secondEntry = (ChequeResult) this.second;
                ResultKt.throwOnFailure(obj);
                // A null first entry means the second leads the list, so it gets a header as long
                // as its bill entity and date exist.
                if (firstEntry == null) {
                    if (secondEntry != null) {
                        BillItem source = secondEntry.entity;
                        if (source != null) {
                            String date = ChequeHelper.details(source.chequeLineItem).date;
                            if (date != null) {
                                pair = new ChequeDateHeader(date);
                            }
                        }
                    }
                } else if (secondEntry != null) {
                    BillItem entity = secondEntry.entity;

                    final boolean equal = IsoDateTimeKt.isSameDay(ChequeHelper.details(firstEntry.entity.chequeLineItem).date,
                            ChequeHelper.details(entity.chequeLineItem).date);
                    if (!equal) {
                        String date = ChequeHelper.details(entity.chequeLineItem).date;
                        // A missing date still yields a header here, with an empty string, whereas
                        // the leading-entry case above emits nothing without a date.
                        pair = new ChequeDateHeader(date == null ? "" : date);
                    }
                }
                return pair;
            }
            case 2: {
                TransactionWithBillPartnerNameBookName firstEntry = (TransactionWithBillPartnerNameBookName) this.first;
                TransactionWithBillPartnerNameBookName secondEntry = (TransactionWithBillPartnerNameBookName) this.second;
                ResultKt.throwOnFailure(obj);
                // Same leading-entry and day-change rules as the cheque branch, applied to each
                // transaction's createdAt; the day-change header takes createdAt as is, with no
                // empty-string fallback.
                if (firstEntry == null) {
                    if (secondEntry != null) {
                        String createdAt = secondEntry.transaction.getCreatedAt();
                        if (createdAt != null) {
                            pair = new TransactionDateHeader(createdAt);
                        }
                    }
                } else if (secondEntry != null) {
                    BankTransaction2 entity = secondEntry.transaction;

                    final boolean equal = IsoDateTimeKt.isSameDay(firstEntry.transaction.getCreatedAt(), entity.getCreatedAt());
                    if (!equal) {
                        String createdAt2 = entity.getCreatedAt();
                        pair = new TransactionDateHeader(createdAt2);
                    }
                }
                return pair;
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                pair = new Pair(this.first, this.second);
                return pair;
            case 4:
                ResultKt.throwOnFailure(obj);
                pair = new Pair(this.second, this.first);
                return pair;
            case 5: {
                ChequeWrapper firstEntry = (ChequeWrapper) this.first;
                ChequeWrapper secondEntry = (ChequeWrapper) this.second;
                ResultKt.throwOnFailure(obj);
                // A null first entry is not special-cased here: it gives a null display string,
                // which differs from any non-null one, so the second entry then gets a header.
                SharedBill2 firstEntity = firstEntry != null ? firstEntry.bill : null;
                String currentTs = firstEntity != null ? firstEntity.getCreatedAtDisplay() : null;
                SharedBill2 secondEntity = secondEntry != null ? secondEntry.bill : null;
                String comparison = secondEntity != null ? secondEntity.getCreatedAtDisplay() : null;
                // No header when the second entry, its bill or its display string is missing.
                if (comparison != null) {

                    // Compares the display strings exactly, e.g. "A" and "A" give no header while
                    // "A" and "B" do; the header itself is built from getCreatedAt, not from the
                    // display string.
                    final boolean equal = Objects.equals(currentTs, comparison);
                    if (!equal) {
                        pair = new DateHeader(secondEntry.bill.getCreatedAt());
                    }
                }
                return pair;
            }
            case 6: {
                RecordItem firstItem = (RecordItem) this.first;
                RecordItem secondItem = (RecordItem) this.second;
                ResultKt.throwOnFailure(obj);
                if (firstItem == null) {
                    if (secondItem != null) {
                        String date = secondItem.record.date;
                        if (date != null) {
                            pair = new DateItem(date);
                        }
                    }
                } else if (secondItem != null) {
                    String date2 = secondItem.record.date;
                    String date1 = firstItem.record.date;
                    // Starts false so that a missing date on either item suppresses the header;
                    // only two dates on different local days set it.
                    boolean isDifferentDay = false;
                    if (date1 != null && date2 != null) {
                        // Parses both strings leniently and keeps only the LocalDate, so times on
                        // the same day never produce a header.
                        isDifferentDay = !CommonUtils2.parseDateTimeLenient(date1).toLocalDate().isEqual(CommonUtils2.parseDateTimeLenient(date2).toLocalDate());
                    }
                    if (isDifferentDay) {
                        pair = new DateItem(date2);
                    }
                }
                return pair;
            }
            case 7: {
                ChequeState firstState = (ChequeState) this.first;
                ChequeState secondState = (ChequeState) this.second;
                ResultKt.throwOnFailure(obj);
                if (firstState == null) {
                    if (secondState != null) {
                        String date = secondState.cheque.date;
                        if (date != null) {
                            pair = new DateItems2(date);
                        }
                    }
                } else if (secondState != null) {
                    String date2 = secondState.cheque.date;
                    String date1 = firstState.cheque.date;

                    // Cheque states follow the record rules for the leading entry, but the day
                    // change is judged by isSameDay on the raw strings.
                    final boolean equal = IsoDateTimeKt.isSameDay(date1, date2);
                    if (!equal) {
                        pair = new DateItems2(date2);
                    }
                }
                return pair;
            }
            default: {
                Reminder firstReminder = (Reminder) this.first;
                Reminder secondReminder = (Reminder) this.second;
                ResultKt.throwOnFailure(obj);
                // A leading reminder gets a header only when its ReminderWithPartner and date
                // exist; later ones need a day change.
                if (firstReminder == null) {
                    if (secondReminder != null) {
                        ReminderWithPartner entity = secondReminder.reminder;
                        if (entity != null) {
                            String date = entity.reminder.getDate();
                            if (date != null) {
                                pair = new DateItems(date);
                            }
                        }
                    }
                } else if (secondReminder != null) {
                    ReminderWithPartner entity = secondReminder.reminder;
                    // Reads the date through two levels, the list entry's ReminderWithPartner and
                    // then the reminder it wraps.
                    String date2 = firstReminder.reminder.reminder.getDate();

                    final boolean equal = IsoDateTimeKt.isSameDay(date2, entity.reminder.getDate());
                    if (!equal) {
                        String date = entity.reminder.getDate();
                        pair = new DateItems(date);
                    }
                }
                return pair;
            }
        }
    }
}
