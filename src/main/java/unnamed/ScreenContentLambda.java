package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation3.ui.NavDisplayKt;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseContentKt;
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.IncomeExpenseRecordDetailBottomSheetKt;
import net.galrevo.booking.ui.view.compose.BankAccountsArchivedScreenKt;

/**
 * One Function3 class serves several composable bodies. The id picks which function invoke calls,
 * and each constructor fixes the id and stores its arguments in shared Object fields, so a field's
 * name matches its content for only some ids.
 */
public final class ScreenContentLambda implements Function3 {
   public final int id;
   public final Object pagingItems;
   public final Object state;
   public final Object onRetry;
   public final Object onPage;
   public final Object onSortByClick;
   public final Object onSelect;
   public final Object onSwiped;
   public final Object clearError;
   public final Object onSortByChange;
   public final Object title;

   /**
    * Sets id 0. Each argument must land in the field that case 0 of invoke casts to the same type.
    */
   public ScreenContentLambda(LazyPagingItems pagingItems, StateHolder4 state, ArchivedAccountsModel accountsModel, StateHolder4 onPage, AnnotatedString text, StateHolder4 onSelect, StateHolder4 onSwiped, StateHolder4 clearError, StateHolder4 onSortByChange, ValueWithSetter title) {
      this.id = 0;
      this.pagingItems = pagingItems;
      this.state = state;
      this.onRetry = accountsModel;
      this.onPage = onPage;
      this.onSortByClick = text;
      this.onSelect = onSelect;
      this.onSwiped = onSwiped;
      this.clearError = clearError;
      this.onSortByChange = onSortByChange;
      this.title = title;
   }

   /**
    * Takes the id from the caller and serves case 2 and the default branch. Their casts differ, so
    * the arguments must have the types the chosen branch expects.
    */
   public ScreenContentLambda(Object pagingItems, LambdaType state, Object onPage, Object onSelect, Object onSwiped, Object clearError, Function1 onSortByChange, Object onRetry, Object onSortByClick, Object title, int id) {
      this.id = id;
      this.pagingItems = pagingItems;
      this.state = state;
      this.onPage = onPage;
      this.onSelect = onSelect;
      this.onSwiped = onSwiped;
      this.clearError = clearError;
      this.onSortByChange = onSortByChange;
      this.onRetry = onRetry;
      this.onSortByClick = onSortByClick;
      this.title = title;
   }

   /**
    * Sets id 1. The stored values must line up with the casts in case 1 of invoke.
    */
   public ScreenContentLambda(IncomeExpenseScreenState state, LazyPagingItems pagingItems, Function1 onPage, ValueWithSetter title, IncomeExpenseUiState onSelect, ValueWithSetter onSwiped, Function0 clearError, ItemState onSortByChange, ValueWithSetter onRetry, ValueWithSetter onSortByClick) {
      this.id = 1;
      this.state = state;
      this.pagingItems = pagingItems;
      this.onPage = onPage;
      this.title = title;
      this.onSelect = onSelect;
      this.onSwiped = onSwiped;
      this.clearError = clearError;
      this.onSortByChange = onSortByChange;
      this.onRetry = onRetry;
      this.onSortByClick = onSortByClick;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      Object result;
      switch (this.id) {
         case 0:
            result = BankAccountsArchivedScreenKt.composeAccountsScreenViews((LazyPagingItems)this.pagingItems, (StateHolder4)this.state, (ArchivedAccountsModel)this.onRetry, (StateHolder4)this.onPage, (AnnotatedString)this.onSortByClick, (StateHolder4)this.onSelect, (StateHolder4)this.onSwiped, (StateHolder4)this.clearError, (StateHolder4)this.onSortByChange, (ValueWithSetter)this.title, (PaddingValues)p1, (Composer)p2, (Integer)p3);
            break;
         case 1:
            result = IncomeExpenseContentKt.AnimatedHeaderContent((IncomeExpenseScreenState)this.state, (LazyPagingItems)this.pagingItems, (Function1)this.onPage, (ValueWithSetter)this.title, (IncomeExpenseUiState)this.onSelect, (ValueWithSetter)this.onSwiped, (Function0)this.clearError, (ItemState)this.onSortByChange, (ValueWithSetter)this.onRetry, (ValueWithSetter)this.onSortByClick, (AnimatedVisibilityScope)p1, (Composer)p2, (Integer)p3);
            break;
         case 2:
            result = IncomeExpenseRecordDetailBottomSheetKt.bottomSheetContent((IncomeExpenseRecordDetailSheetState)this.pagingItems, (Function0)this.state, (Function0)this.onPage, (Function0)this.onSelect, (CoroutineScope)this.onSwiped, (CaptureController)this.clearError, (Function1)this.onSortByChange, (Function0)this.onRetry, (List)this.onSortByClick, (Function1)this.title, (ColumnWeightScope)p1, (Composer)p2, (Integer)p3);
            break;
         // Every id other than 0, 1 or 2 reaches this branch.
         default:
            result = NavDisplayKt.j((NavSceneState)this.pagingItems, (Function1)this.state, (List)this.onPage, (List)this.onSelect, (Function2)this.onSwiped, (Function1)this.clearError, (Function1)this.onSortByChange, (Modifier)this.onRetry, (NavTransitionSpec)this.onSortByClick, (AlignmentCompanion)this.title, (List)p1, (Composer)p2, (Integer)p3);
      }

      return result;
   }
}
