package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldCursorKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.tooling.PreviewActivity;
import androidx.compose.ui.unit.Density;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.paging.compose.LazyPagingItems;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.cheque.addedit.presentation.components.BankSelectionBottomSheetKt;
import net.galrevo.booking.cheque.addedit.presentation.components.ChequeFormTopBarKt;
import net.galrevo.booking.cheque.list.presentation.components.ChequeFilterBottomSheetKt;
import net.galrevo.booking.cheque.list.presentation.components.LinkedChequeCardKt;
import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetTwoButtonForSureToChangeChequeState.ChequeStatusConfirmationBottomSheetKt;
import net.galrevo.booking.compose.components.drawingcanvas.DrawingViewModel;
import net.galrevo.booking.compose.components.drawingcanvas.SignatureSheetKt;
import net.galrevo.booking.compose.theme.GalrevoSpacing;
import net.galrevo.booking.compose.ui.SearchBarKt;
import net.galrevo.booking.core.presentation.AttachmentViewModel;
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesScreenKt;
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel;
import net.galrevo.booking.ui.create_bill_invoice.composable.bill.CreateBillScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.CreateInvoiceComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.PdfPreviewDialogKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ShopNameSheetKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.AdditionalCostSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.CreateInvoiceViewModel;
import net.galrevo.booking.ui.onboarding_invocie.composable.OnBoardingInvoiceScreenKt;
import net.galrevo.booking.ui.onboarding_invocie.viewmodel.OnBoardingInvoiceViewModel;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.UiUtilsKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.ZoomableImageKt;
import net.galrevo.booking.ui.sharedpartner_compose.utils.filter.DateRange;

/**
 * A single Function3 that dispatches on kind to one of many composable bodies. Four arguments are
 * fixed at construction; the three invoke arguments are supplied on each call. Each case casts the
 * argA to argD slots to its own types, so a constructor must store values of the right types in
 * the right slots for its kind; a mismatch surfaces only at invoke time, as a ClassCastException.
 */
public final class ComposableAdapter implements Function3 {
   public final int kind;
   public final Object argA;
   public final Object argB;
   public final Object argC;
   public final Object argD;

   /**
    * Fixes kind 18.
    */
   public ComposableAdapter(String argB, Function1 argD, ValueWithSetter argA, ValueWithSetter argC) {
      this.kind = 18;
      this.argB = argB;
      this.argD = argD;
      this.argA = argA;
      this.argC = argC;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // Fields are read into locals once, before dispatch.
      int kind = this.kind;
      Object argC = this.argC;
      Object argD = this.argD;
      Object argB = this.argB;
      Object argA = this.argA;
      // In most cases first is the receiver scope, second the composer and third the changed
      // flags, passed to the target unchanged.
      switch (kind) {
         case 0:
            return AdditionalCostSectionKt.composeAmountRow((ComposeScope)argA, (String)argB, (Function1)argD, (AmountCurrency)argC, (AnimatedVisibilityScope)first, (UiComposer)second, (Integer)third);
         case 1:
            return ArchivedIncomeExpenseCategoriesScreenKt.renderScaffoldContent((LazyPagingItems)argA, (ArchivedIncomeExpenseCategoriesViewModel)argB, (Function1)argD, (StateHolder4)argC, (ContentPadding)first, (UiComposer)second, (Integer)third);
         case 2:
            return BankSelectionBottomSheetKt.bankSelectionSheetContent((List)argA, (Function1)argD, (Function0)argB, (ValueWithSetter)argC, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 3:
            return ChequeFilterBottomSheetKt.renderBottomSheetContent((Function1)argD, (ValueWithSetter)argA, (Function0)argB, (FragmentManager)argC, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 4:
            return ChequeFormTopBarKt.cardContent((ChequeFormState)argA, (FocusController)argB, (Function0)argC, (Function1)argD, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 5:
            return ChequeStatusConfirmationBottomSheetKt.ChequeStatusConfirmationBottomSheetContent((ChequeStatus2)argA, (ChequeStatus2)argB, (Function0)argD, (Function0)argC, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 6:
            return CreateBillScreenKt.TopAppBarContent((String)argB, (FocusController)argA, (FragmentActivity)argD, (ValueWithSetter)argC, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 7:
            return CreateInvoiceComposableKt.invoiceAnimatedContent((CreateInvoiceViewModel)argA, (AttachmentViewModel)argB, (StateHolder4)argD, (StateHolder4)argC, (AnimatedVisibilityScope)first, (UiComposer)second, (Integer)third);
         case 8:
            // Kinds 8 and 17 call into library composables rather than the app's own.
            return LazyLayoutKt.a((androidx.compose.foundation.lazy.layout.h)argA, (Modifier)argB, (MeasurePolicy2)argD, (StateHolder4)argC, (SaveableStateStore)first, (UiComposer)second, (Integer)third);
         case 9:
            return LinkedChequeCardKt.linkedChequeCardContent((Integer)argA, (String)argB, (String)argD, (ChequeStatus2)argC, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 10:
            return OnBoardingInvoiceScreenKt.OnBoardingBodyContent((Modifier)argA, (SnackbarHostState)argB, (OnBoardingInvoiceViewModel)argC, (Function1)argD, (ContentPadding)first, (UiComposer)second, (Integer)third);
         case 11:
            return PdfPreviewDialogKt.invokeZoomableBoxContent((Bitmap)argA, (Density)argB, (MutableFloatValue)argD, (ValueWithSetter)argC, (PressCallbacks)first, (UiComposer)second, (Integer)third);
         case 12:
            return PreviewActivity.l((String)argB, (String)argA, (Object[])argD, (ItemState)argC, (ContentPadding)first, (UiComposer)second, (Integer)third);
         case 13:
            // Kind 13 differs: the three invoke arguments are a filter type, a list and a date
            // range rather than scope, composer and flags.
            return SearchBarKt.applyFilterSelection((Function3)argA, (ValueWithSetter)argB, (ValueWithSetter)argD, (ValueWithSetter)argC, (FilterType)first, (List)second, (DateRange)third);
         case 14:
            return SharedPartnerListKt.buildTopBarAction((Function0)argA, (AppTypography)argB, (ArchiveItemColors)argD, (GalrevoSpacing)argC, (ComposeScope)first, (UiComposer)second, (Integer)third);
         case 15:
            return ShopNameSheetKt.ShopNameSheetContent((Modifier)argA, (ValueWithSetter)argB, (Function0)argC, (Function1)argD, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 16:
            return SignatureSheetKt.buildSheetContent((DrawingViewModel)argA, (Function0)argB, (Context)argC, (Function1)argD, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         case 17:
            return TextFieldCursorKt.b((CursorBrush)argA, (LegacyTextFieldState)argB, (TextFieldValue)argD, (IndexMapper)argC, (Modifier)first, (UiComposer)second, (Integer)third);
         case 18:
            return UiUtilsKt.screenTipContent((String)argB, (Function1)argD, (ValueWithSetter)argA, (ValueWithSetter)argC, (ColumnWeightScope)first, (UiComposer)second, (Integer)third);
         // Every kind not matched above, negative ones included, lands here.
         default:
            return ZoomableImageKt.zoomableImageContent((LaunchScope)argA, (Painter)argB, (MutableFloatValue)argD, (ValueWithSetter)argC, (PressCallbacks)first, (UiComposer)second, (Integer)third);
      }
   }

   /**
    * Parameter order here is argA, argB, argD, argC; the order differs between constructors, so
    * check which slot each position fills.
    */
   public ComposableAdapter(Object argA, Object argB, Object argD, Object argC, int kind) {
      this.kind = kind;
      this.argA = argA;
      this.argB = argB;
      this.argD = argD;
      this.argC = argC;
   }

   /**
    * String-first form; the caller chooses the kind, and the string always fills argB.
    */
   public ComposableAdapter(String argB, Object argA, Object argD, ValueWithSetter argC, int kind) {
      this.kind = kind;
      this.argB = argB;
      this.argA = argA;
      this.argD = argD;
      this.argC = argC;
   }

   /**
    * Positional order here is argA, argB, argC, argD, unlike the constructor above.
    */
   public ComposableAdapter(int flag, Object from, Object to, Object indexMapper, Function1 cursorDrawer) {
     this.kind = flag;
     this.argA = from;
     this.argB = to;
     this.argC = indexMapper;
     this.argD = cursorDrawer;
   }

   /**
    * Fixes kind 2.
    */
   public ComposableAdapter(List argA, Function1 argD, Function0 argB, ValueWithSetter argC) {
      this.kind = 2;
      this.argA = argA;
      this.argD = argD;
      this.argB = argB;
      this.argC = argC;
   }

   /**
    * Fixes kind 3.
    */
   public ComposableAdapter(Function1 argD, ValueWithSetter argA, Function0 argB, FragmentManager argC) {
      this.kind = 3;
      this.argD = argD;
      this.argA = argA;
      this.argB = argB;
      this.argC = argC;
   }
}
