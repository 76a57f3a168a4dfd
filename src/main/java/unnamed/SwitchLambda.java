/*
 * Packs many small one-argument callbacks into one class: each instance stores an integer selector
 * and two captured values, and invoke runs the body the selector picks on the argument it
 * receives. Selectors 0 to 28 have explicit cases, and any other value runs the sort-order handler
 * in the default branch. Most bodies pass both captured values and the argument to a static helper
 * and return its result. The rest work inline: they read a date-range picker, record a network
 * call, scale a drag delta, emit an event, or run Room statements on a connection passed as the
 * argument. Each case's casts must match what its creator stored.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.paging.compose.LazyPagingItems;
import androidx.sqlite.SQLiteStatement;
import androidx.window.embedding.EmbeddingCompat;

import ir.dravitix.persiandatepicker.datepicker.MaterialDatePicker;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.future.FutureKt;

import net.galrevo.booking.cheque.list.presentation.ChequeListFragment;
import net.galrevo.booking.cheque.list.presentation.ChequeListScreenKt;
import net.galrevo.booking.cheque.list.presentation.viewmodel.ChequeListViewModel;
import net.galrevo.booking.compose.components.drawingcanvas.DrawingCanvasKt;
import net.galrevo.booking.feature.chatwoot.utils.DownloadHelper;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IncomeExpenseFilterBottomSheetKt;
import net.galrevo.booking.market.payment.PurchaseScenario;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.CreateBillViewModel;
import net.galrevo.booking.ui.view.dialog.EditInvoiceRecordBottomSheet;
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment;
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription;

import okhttp3.Call;
import org.bson.types.ObjectId;

/** Shared one-argument lambda; $switch selects which captured body runs. */
public final class SwitchLambda implements Function1 {

  /**
   * Fixed at construction and never changed, so one instance always runs the same case.
   */
  public final int $switch;

  /**
   * Its meaning depends on the selector: it is the fragment in cases 0 and 1, the picker in case
   * 11 and the bank id string in case 26.
   */
  public final Object first;

  public final Object second;

  /**
   * No range check is made, so a selector outside 0 to 28 runs the default branch.
   */
  public SwitchLambda(final int switchField, final Object first, final Object second) {
    this.$switch = switchField;
    this.first = first;
    this.second = second;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(final Object obj) {
    final int $switch = this.$switch;
    switch ($switch) {
      // Cases 0 to 10 forward first, second and the argument to a static helper and return the
      // helper's result unchanged.
      case 0:
          return ChequeListFragment.onChequeItemAction((ChequeListFragment) this.first, (ValueWithSetter) this.second, (ChequeListItem) obj);
        case 1:
            return ChequeListFragment.onChequeListEvent((ChequeListFragment) this.first, (StateHolder4) this.second, (ChequeListEvent) obj);
        case 2:
            return ChequeListFragment.pagingItemsEffect((ChequeListState) this.first, (LazyPagingItems) this.second, (DisposableScope) obj);
        case 3:
            return ChequeListScreenKt.chequeListItems((List) this.first, (ChequeListViewModel) this.second, (ListContentScope) obj);
        case 4:
            return ContextMenuAreaKt.c((Function0) this.first, (ContextMenuState) this.second, (Offset) obj);
        case 5:
            return CoreTextFieldKt.e((LegacyTextFieldState) this.first, (TextOffsetMapper) this.second, (CaptureDrawScope) obj);
        case 6:
            return CoreTextFieldSemanticsModifierNode.d((CoreTextFieldSemanticsModifierNode) this.first, (FieldSetter) this.second, (AnnotatedString) obj);
        case 7:
            return CreateBillComposableKt.onBillRequest((CreateBillViewModel) this.first,
                                            (StateHolder4) this.second,
                                            (CreateBillRequestBody) obj);
        case 8:
            return CustomerFragment.onToggleResult((CustomerFragment) this.first,
                                       (Boolean) this.second,
                                       (Boolean) obj);
        case 9:
            return DatePickerKt.A((DatePickerStateHolder) this.first,
                                  (DatePickerColors) this.second,
                                  (CaptureDrawScope) obj);
        case 10:
            return DefaultModalWideNavigationRailOverride.c((CoroutineScope) this.first, (Animatable) this.second, (Float) obj);
        case 11:
            // Case 11 reads the picker's current range selection and reports it through the
            // captured two-argument callback as start and end date-times.
            final MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.first;
            final Function2 function2 = (Function2) this.second;
            // The selection is fetched separately for each bound; when it is null, that bound
            // becomes null.
            final SelectionPair selection = (SelectionPair) materialDatePicker.g().getSelection();
            final Long l4 = selection != null ? (Long) selection.first : null;
            final SelectionPair selection2 = (SelectionPair) materialDatePicker.g().getSelection();
            final Long l5 = selection2 != null ? (Long) selection2.second : null;
            // The callback always runs, and each bound is converted on its own, so a selection
            // with only a start passes a date-time and null.
            function2.invoke(l4 != null ? CommonUtils2.toLocalDateTime(l4) : null,
                             l5 != null ? CommonUtils2.toLocalDateTime(l5) : null);
            if (l4 != null && l5 != null) {
                final LocalDateTime localDateTime = CommonUtils2.toLocalDateTime(l4);
                final LocalDateTime localDateTime2 = CommonUtils2.toLocalDateTime(l5);
                localDateTime.toString();
                localDateTime2.toString();
            }
            return Unit.INSTANCE;
        // Stores the argument call in the helper's activeCalls under the captured string key, then
        // returns Unit.
        case 12:
            ((DownloadHelper) this.first).activeCalls.put((String) this.second, (Call) obj);
            return Unit.INSTANCE;
        case 13:
            final CoroutineScopeLike l2 = (CoroutineScopeLike) this.first;
            final DragHandler dragHandler = (DragHandler) this.second;
            // The argument's value is a packed Offset. It is multiplied by -1 when the handler is
            // reversed and by 1 otherwise, so a delta of (3, 4) becomes (-3, -4). toFloat then
            // reduces it to one float using the handler's scale, and that float is passed to
            // dragBy.
            final long j = ((FlaggedLong) obj).value;
            l2.dragBy(DraggableKt.toFloat_3MmeM6k(Offset.times_tuRUvjQ(j, dragHandler.reversed ? -1.0F : 1.0F),
                                                  dragHandler.scale));
            return Unit.INSTANCE;
        case 14:
            return DrawingCanvasKt.drawCanvasPaths((List) this.first, (PathData) this.second, (DrawScope) obj);
        case 15:
            return EditInvoiceRecordBottomSheet.onTextSubmitted((EditInvoiceRecordBottomSheet) this.first, (View) this.second, (String) obj);
        case 16:
            return EditProcessor.a((EditOperation) this.first, (EditProcessor) this.second, (EditOperation) obj);
        case 17:
            return EmbeddingCompat.a((EmbeddingCallback) this.first, (EmbeddingCompat) this.second, (List) obj);
        case 18:
            return ExposedDropdownMenu_androidKt.b((View) this.first, (Function0) this.second, (DisposableScope) obj);
        // Casts the sink to InteractionEventBus, which throws ClassCastException for any other
        // type, then emits the captured value through tryEmitEvent.
        case 19:
            ((InteractionEventBus) ((InteractionSink) this.first)).tryEmitEvent((DpState) this.second);
            return Unit.INSTANCE;
        case 20:
            return FontFamilyResolverImpl.d((FontFamilyResolverImpl) this.first,
                                            (TypefaceLoadRequest) this.second,
                                            (Function1) obj);
        case 21:
            return FragmentSubscription.onPurchaseScenario((FragmentSubscription) this.first,
                                                           (PurchaseScenario) this.second,
                                                           (SubscriptionRequest) obj);
        case 22:
            return FutureKt.b((CompletableFuture) this.first, (PendingResult) this.second, (Throwable) obj);
        case 23:
            return HandlerContext.i((HandlerContext) this.first, (DispatchingRunnable) this.second, (Throwable) obj);
        case 24:
            // Inserts the captured list through the data source's adapter, using the connection
            // passed as the argument.
            final RoomDataSourceImpl roomDataSourceImpl = (RoomDataSourceImpl) this.first;
            final List list = (List) this.second;
            roomDataSourceImpl.adapter.insert((SqlConnection) obj, list);
            return Unit.INSTANCE;
        case 25:
            // Case 25 loads one category by id: the id is bound as its hex string, and the row
            // becomes a ChequeCategory, or null when no row matches.
            final ObjectId id = (ObjectId) this.first;
            final RoomDataSourceImpl roomDataSourceImpl2 = (RoomDataSourceImpl) this.second;
            final SQLiteStatement prepare = ((SqlConnection) obj).prepare("SELECT * FROM income_expense_category WHERE id = ?");
            try {
                prepare.bindText(1, id.toHexString());
                // Columns are looked up by name, so the reads below keep working if the SELECT *
                // column order changes.
                final int c = androidx.room.util.e.c(prepare, "id");
                int c2 = androidx.room.util.e.c(prepare, "v");
                int c3 = androidx.room.util.e.c(prepare, "name");
                final int c4 = androidx.room.util.e.c(prepare, "icon");
                int c5 = androidx.room.util.e.c(prepare, "type");
                int c6 = androidx.room.util.e.c(prepare, "isDefault");
                final int c7 = androidx.room.util.e.c(prepare, "lastItemCreatedAt");
                int c8 = androidx.room.util.e.c(prepare, "balance");
                int c9 = androidx.room.util.e.c(prepare, "recordsCount");
                int c10 = androidx.room.util.e.c(prepare, "archived");
                // Only the first row is read; with no row the case returns null.
                if (prepare.step()) {
                    // Both id and v must parse to an ObjectId; a null column or a null parse
                    // result throws IllegalStateException instead of building a partial object.
                    final ObjectId value = ObjectIdFactory.parse(prepare.isNull(c) ? null : prepare.getText(c));
                    if (value == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    final ObjectId value2 = ObjectIdFactory.parse(prepare.isNull(c2) ? null : prepare.getText(c2));
                    if (value2 == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.bson.types.ObjectId', but it was NULL.");
                    }
                    final String text = prepare.getText(c3);
                    final String text2 = prepare.getText(c4);
                    // The type is stored as an integer and mapped through fromValue; isDefault and
                    // archived are integers where any nonzero value means true.
                    final int n = (int)prepare.getLong(c5);
                    final IncomeExpenseConverters incomeExpenseConverters = roomDataSourceImpl2.sharedState;
                    final IncomeExpenseCategoryType fromValue = IncomeExpenseCategoryType.Companion.fromValue(n);
                    final boolean b2 = (int)prepare.getLong(c6) != 0;
                    String text3;
                    // Apart from the two ids, lastItemCreatedAt is the only column read behind a
                    // null check; it stays null when the column is null.
                    if (prepare.isNull(c7)) {
                        text3 = null;
                    }
                    else {
                        text3 = prepare.getText(c7);
                    }
                    // balance is kept as a long and recordsCount is narrowed to int.
                    return new ChequeCategory(value,
                                              value2,
                                              text,
                                              text2,
                                              fromValue,
                                              b2,
                                              text3,
                                              prepare.getLong(c8),
                                              (int)prepare.getLong(c9),
                                              (int)prepare.getLong(c10) != 0);
                }
                return null;
            }
            finally {
                // Closing in finally releases the statement on every exit: the built row, the null
                // result or a thrown exception.
                prepare.close();
            }
        case 26:
            // Case 26 lists filter items for the bank id held in first.
            final RoomDataSourceImpl roomDataSourceImpl3 = (RoomDataSourceImpl) this.second;
            // The inner join on the bank transaction drops categories that have no matching
            // record. Each returned row is therefore an unarchived category with at least one
            // undeleted record tied to an undeleted transaction of that bank on an undeleted
            // account. GROUP BY keeps one row per category, and the newest record id comes first.
            final SQLiteStatement prepare2 = ((SqlConnection) obj).prepare("\n        SELECT\n            c.id AS id,\n            c.name AS name,\n            c.type AS type\n        FROM income_expense_category c\n        LEFT JOIN income_expense_record r\n            ON r.categoryId = c.id\n            AND r.deleted = 0\n        INNER JOIN BankTransaction bt\n            ON bt.transactionId = r.connectingId\n        WHERE c.archived = ?\n          AND bt.transactionBankId = ?\n          AND bt.transactionDeleted = 0\n          AND bt.transactionAccountDeleted = 0\n        GROUP BY c.id\n        ORDER BY COALESCE(MAX(r.id), 0) DESC\n    ");
            try {
                // Parameter 1 is c.archived, bound to 0 so archived categories are left out.
                prepare2.bindLong(1, 0L);
                prepare2.bindText(2, (String)this.first);
                final ArrayList list2 = new ArrayList<CategoryFilterItem>();
                while (prepare2.step()) {
                    // Columns are read by position in SELECT order (id, name, type), while
                    // CategoryFilterItem takes them as id, type, name.
                    final String text4 = prepare2.getText(0);
                    final String text5 = prepare2.getText(1);
                    final IncomeExpenseConverters incomeExpenseConverters2 = roomDataSourceImpl3.sharedState;
                    IncomeExpenseCategoryType fromValue2 = IncomeExpenseCategoryType.Companion.fromValue((int)prepare2.getLong(2));
                    list2.add(new CategoryFilterItem(text4, fromValue2, text5));
                }
                // When no rows match, the result is an empty list, not null.
                return (List<CategoryFilterItem>)list2;
            }
            finally {
                prepare2.close();
            }
        case 27:
            // Case 27 runs a paged query whose SQL and parameter binder come from the captured
            // query object.
            final LimitOffsetQuery limitOffsetQuery = (LimitOffsetQuery) this.first;
            final RoomDataSourceImpl roomDataSourceImpl4 = (RoomDataSourceImpl) this.second;
            final SQLiteStatement prepare4 = ((SqlConnection) obj).prepare(limitOffsetQuery.sql);
            // Parameters must be bound before the first step.
            limitOffsetQuery.binder.invoke(prepare4);
            try {
                final ArrayList list4 = new ArrayList<CategoryEntry>();
                while (prepare4.step()) {
                    final String text6 = prepare4.getText(0);
                    final String text7 = prepare4.getText(1);
                    final String text8 = prepare4.getText(2);
                    final IncomeExpenseConverters incomeExpenseConverters3 = roomDataSourceImpl4.sharedState;
                    IncomeExpenseCategoryType fromValue3 = IncomeExpenseCategoryType.Companion.fromValue((int)prepare4.getLong(3));
                    // Columns are mapped by position: 0 to 2 are text and 3 is the type. The
                    // constructor then receives column 7 as a long, column 5 as an int, and
                    // columns 4 and 6 as booleans, so changing the SELECT order means changing
                    // these indexes.
                    list4.add(new CategoryEntry(text6, text7, text8, fromValue3, prepare4.getLong(7), (int)prepare4.getLong(5), (int)prepare4.getLong(4) != 0, (int)prepare4.getLong(6) != 0));
                }
                return (List<CategoryEntry>)list4;
            }
            finally {
                prepare4.close();
            }
        case 28:
            return IncomeExpenseFilterBottomSheetKt.onCategoryTypeSelected((CategoryFilterState) this.first,
                                                       (Function1) this.second,
                                                       (IncomeExpenseCategoryType) obj);
        // Every selector not matched above, including negative ones, lands here.
        default:
            return IncomeExpenseFilterBottomSheetKt.onSortOrderSelected((CategorySortOrder) this.first, (Function1) this.second, (CategorySortOrder) obj);
    }
  }
}
