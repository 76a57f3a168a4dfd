/*
 * Holds the arguments for one of four composable calls and, when invoked with a Composer and an
 * int, forwards them to the matching renderer. Each constructor fixes caseIndex at 0 to 3 and
 * stores its parameters in the shared, loosely typed fields, so one field holds different kinds of
 * value from case to case. invoke switches on caseIndex and casts each field back to what that
 * case's constructor stored. Case 0 draws the cheque account selection sheet, case 1 the
 * income/expense account section, case 2 the record detail view, and the default the single
 * category list.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.cheque.statusChange.presentation.chequePassedAccountSelectionBottomSheet.ChequePassedAccountSelectionBottomSheetKt;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.IncomeExpenseRecordDetailComposableKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.components.IncomeExpenseAccountSectionKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.components.IncomeExpenseSingleCategoryListKt;

public final class BottomSheetContentLambda3 implements Function2 {
   public final Function0 onDismiss;
   public final Function1 onSelect;
   /**
    * Selects the branch in invoke; only the constructors set it, to 0, 1, 2 or 3, and it never
    * changes afterwards.
    */
   public final int caseIndex;

   /**
    * Holds the account info in cases 0 and 1, the record details in case 2 and the category type
    * in case 3.
    */
   public final Object primary;
   /**
    * Holds a LazyPagingItems in cases 0, 1 and 3 but the delete callback in case 2, so the cast in
    * invoke must follow the case.
    */
   public final Object pagingItems;
   /**
    * A String in cases 0, 1 and 3; in case 2 it carries the share callback.
    */
   public final Object title;
   /**
    * The header string in case 0, the Modifier in case 1, the CaptureController in case 2 and the
    * LazyListState in case 3.
    */
   public final Object extra;
   /**
    * The create-account callback in case 0, the category type in case 1, the edit callback in case
    * 2 and the delete callback in case 3.
    */
   public final   Object onAction;
   /**
    * The refresh callback in cases 0 and 1, the chip list in case 2 and the share Function1 in
    * case 3.
    */
   public final Object callback;
   /**
    * The content Function2 in cases 0 and 1, the Modifier in cases 2 and 3.
    */
   public final Object state;
   /**
    * flags2 and flags1 are stored unchanged and passed in every case as the two ints just before
    * the Composer.
    */
   public final int  flags2;
   public final boolean enabled;
   public final int    flags1;


   /**
    * Case 0 constructor; its argument order matches the cheque account sheet renderer's parameter
    * order, which invoke relies on.
    */
   public BottomSheetContentLambda3(BankAccountInfo info,
                                    LazyPagingItems paging,
                                    String title,
                                    boolean enabled,
                                    String header,
                                    Function0 onDismiss,
                                    Function1 onSelect,
                                    Function0 onCreateAccount,
                                    Function2 content,
                                    Function1 onRefresh,
                                    int flags1,
                                    int flags2) {
      this.caseIndex = 0;
      this.primary  = info;
      this.pagingItems = paging;
      this.title = title;
      this.enabled = enabled;
      this.extra = header;
      this.onDismiss  = onDismiss;
      this.onSelect = onSelect;
      this.onAction  = onCreateAccount;
      this.state      = content;
      this.callback  = onRefresh;
      this.flags1   = flags1;
      this.flags2   = flags2;
   }

   /**
    * Case 1 constructor; the Modifier goes into extra and the category type into onAction, not
    * into the fields their names suggest.
    */
   public BottomSheetContentLambda3(Modifier modifier,
                                    IncomeExpenseCategoryType categoryType,
                                    BankAccountInfo accountInfo,
                                    LazyPagingItems pagingItems,
                                    String title,
                                    boolean enabled,
                                    Function2 content,
                                    Function1 onSelect,
                                    Function0 onDismiss,
                                    Function1 onRefresh,
                                    int flags1,
                                    int flags2) {
      this.caseIndex = 1;
      this.extra = modifier;
      this.onAction = categoryType;
      this.primary   = accountInfo;
      this.pagingItems= pagingItems;
      this.title     = title;
      this.enabled   = enabled;
      this.state        = content;
      this.onSelect = onSelect;
      this.onDismiss  = onDismiss;
      this.callback  = onRefresh;
      this.flags1    = flags1;
      this.flags2    = flags2;
   }

   /**
    * Case 2 constructor; the delete and share callbacks are parked in pagingItems and title, and
    * the chip list in callback, because those fields are free in this case.
    */
   public BottomSheetContentLambda3(IncomeExpenseRecordDetails recordDetails,
                                    boolean enabled,
                                    Function0 onDismiss,
                                    Function0 onEdit,
                                    Function0 onDelete,
                                    Function0 onShare,
                                    CaptureController captureController,
                                    List chips,
                                    Function1 onChipClick,
                                    Modifier modifier,
                                    int flags1,
                                    int flags2) {
      this.caseIndex = 2;
      this.primary  = recordDetails;
      this.enabled  = enabled;
      this.onDismiss   = onDismiss;
      this.onAction  = onEdit;
      this.pagingItems = onDelete;
      this.title  = onShare;
      this.extra     = captureController;
      this.callback      = chips;
      this.onSelect  = onChipClick;
      this.state   = modifier;
      this.flags1   = flags1;
      this.flags2   = flags2;
   }

   /**
    * Case 3 constructor; the paging items keep their own field, while the category type goes into
    * primary and the list state into extra.
    */
   public BottomSheetContentLambda3(LazyPagingItems pagingItems,
                                    IncomeExpenseCategoryType categoryType,
                                    Function0 onDismiss,
                                    Function1 onSelect,
                                    Function1 onShare,
                                    LazyListState listState,
                                    String title,
                                    Function0 onDelete,
                                    Modifier modifier,
                                    boolean enabled,
                                    int flags1,
                                    int flags2) {
      this.caseIndex  = 3;
      this.pagingItems = pagingItems;
      this.primary    = categoryType;
      this.onDismiss   = onDismiss;
      this.onSelect  = onSelect;
      this.callback      = onShare;
      this.extra  = listState;
      this.title    = title;
      this.onAction    = onDelete;
      this.state   = modifier;
      this.enabled = enabled;
      this.flags1     = flags1;
      this.flags2     = flags2;
   }

   @Override // kotlin.jvm.functions.Function2
   public final Object invoke(Object a0, Object a1) {
      switch (caseIndex) {
         case 0: {
            return ChequePassedAccountSelectionBottomSheetKt.renderChequePassedAccountSelectionBottomSheet(
                  (BankAccountInfo) primary,
                  (LazyPagingItems) pagingItems,
                  (String) title,
                  enabled,
                  (String) extra,
                  onDismiss,
                  onSelect,
                  (Function0) onAction,
                  (Function2) state,
                  (Function1) callback,
                  flags1, flags2,
                  (Composer) a0,
                  ((Number) a1).intValue()
            );
         }
         case 1: {
            return IncomeExpenseAccountSectionKt.recomposeIncomeExpenseAccountSection(
                  (Modifier) extra,
                  (IncomeExpenseCategoryType) onAction,
                  (BankAccountInfo) primary,
                  (LazyPagingItems) pagingItems,
                  (String) title,
                  enabled,
                  (Function2) state,
                  onSelect,
                  onDismiss,
                  (Function1) callback,
                  flags1, flags2,
                  (Composer) a0,
                  ((Number) a1).intValue()
            );
         }
         case 2: {
            return IncomeExpenseRecordDetailComposableKt.invokeIncomeExpenseRecordDetail(
                  (IncomeExpenseRecordDetails) primary,
                  enabled,
                  onDismiss,
                  (Function0) onAction,
                  (Function0) pagingItems,
                  (Function0) title,
                  (CaptureController) extra,
                  (List) callback,
                  onSelect,
                  (Modifier) state,
                  flags1, flags2,
                  (Composer) a0,
                  ((Number) a1).intValue()
            );
         }
         // Handles case 3, the only remaining index a constructor can set.
         default: {
            return IncomeExpenseSingleCategoryListKt.showSingleCategoryList(
                  (LazyPagingItems) pagingItems,
                  (IncomeExpenseCategoryType) primary,
                  onDismiss,
                  onSelect,
                  (Function1) callback,
                  (LazyListState) extra,
                  (String) title,
                  (Function0) onAction,
                  (Modifier) state,
                  enabled,
                  flags1, flags2,
                  (Composer) a0,
                  ((Number) a1).intValue()
            );
         }
      }
   }
}
