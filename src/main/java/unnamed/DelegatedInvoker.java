/*
 * A zero-argument function reference whose invoke dispatches on kind to one action on the receiver
 * held by its base class. Each branch casts that receiver to the type its kind expects, so a
 * receiver of another type throws ClassCastException. Kinds 0, 4 and 6 return the action's own
 * result, and every other kind returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.focus.FocusInvalidationManager;
import androidx.compose.ui.platform.AndroidComposeView_androidKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.paging.PageFetcher;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ChannelResult;

import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel;

public final class DelegatedInvoker extends FunctionReferenceBase implements Function0 {
   public final int kind;

   /**
    * The first seven arguments go to the function-reference base unchanged; only i3 picks the
    * action.
    */
   public DelegatedInvoker(int i, Object obj, Class clz, String s, String s1, int i1, int i2, int i3) {
      super(i, obj, clz, s, s1, i1, i2);
      this.kind  = i3;
   }

   public final Object invoke() {
      // Every branch that ends in break falls through to return this Unit value.
      Unit  $this$with = Unit.a;
      // d is the receiver kept by the base class, and each branch casts it before calling.
      Object obj = this.d;
      switch (this.kind) {
         case 0:
            // Kind 0 returns the content-capture session lookup for the view as the result.
            return AndroidComposeView_androidKt.getContentCaptureSessionCompat((View)obj);
         case 1:
            ((IncomeExpenseRecordDetailViewModel)obj).onDismissDetailSheet();
            break;
         case 2:
            ((IncomeExpenseRecordDetailViewModel)obj).onDeleteClick();
            break;
         case 3:
            ((ComposeViewAdapter)obj).requestLayout();
            break;
         case 4:
            // Kind 4 returns whatever the provider's data() yields.
            return ((DataProvider)obj).data();
         case 5:
            ((FocusInvalidationManager)obj).invalidateNodes();
            break;
         case 6:
            return ((FocusRequestHost)obj).focusOwner.requestFocus_3ESFkO8(7);
         case 7:
            ((InvalidationTracker)obj).onAutoCloseCallback();
            break;
         case 8:
            ((PageFetcher)obj).refresh();
            break;
         case 9:
            ((PageFetcher)obj).invalidate();
            break;
         case 10:
            ((PageFetcher)obj).invalidate();
            break;
         case 11:
            ((RoomDatabase)obj).onClosed();
            break;
         case 12:
            // hide directly when the event could not be queued
            if(ChannelResult.isFailure_impl(((RevealState)obj).events.trySend_JP2dKIU($this$with))) {
               ((RevealState)obj).sheetState.hide();
            }
            break;
         case 13:
            ((SelectionManager)obj).toolbarCopy();
            break;
         case 14:
            ((SelectionManager)obj).selectAll$foundation();
            break;
         case 15:
            ((SingleIncomeExpenseCategoryViewModel)obj).onReportClick();
            break;
         case 16:
            ((IncomeExpenseRecordDetailViewModel)obj).onDismissDetailSheet();
            break;
         case 17:
            ((IncomeExpenseRecordDetailViewModel)obj).onDeleteClick();
            break;
         case 18:
            ((IncomeExpenseRecordDetailViewModel)obj).onConfirmDelete();
            break;
         default:
            ((IncomeExpenseRecordDetailViewModel)obj).onCancelDelete();
      }


      return $this$with;
   }
}
