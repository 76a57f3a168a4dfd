/*
 * One object stands in for three different composable calls. Each constructor fixes id to 0, 1 or
 * 2 and packs its eleven arguments into shared Object, boolean and String fields. invoke casts
 * those fields back and forwards them, with the composer and the changed flags, to the matching
 * top-level composable. Because id and the field contents are set together in one constructor and
 * never change, the casts in each invoke branch match what that constructor stored. Each field
 * name lists the roles its slot plays across the variants.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.compose.LazyPagingItems;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import net.galrevo.booking.compose.ui.InvoiceLoadingStatusDialogKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.section.PaymentTypeSectionKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel;

// Holds the captured arguments of three composable lambdas; id selects which one runs.
public final class ComposableLambda implements Function2 {
   /**
    * Value 0 builds the PDF card, 1 the payment type section and 2 the shared partner scaffold.
    * Any other value would also reach the id-2 branch, though no constructor sets one.
    */
   public final int id;
   public final Object modifierOrOnRefresh;
   public final Object stateOrOnBack;
   public final Object callbackOrContext;
   public final Object callbackOrViewModel;
   public final Object callbackOrItems;
   public final Object ownerOrValue;
   public final Object stateOrHandler;
   public final Object contentOrState;
   public final Object contentOrItems;
   public final boolean flag;
   public final String text;

   /**
    * The composer argument must be a ComposerHandle and the changed argument a boxed Integer.
    * Whatever the called composable returns is passed back as is.
    */
   @Override public final Object invoke( final Object $composer,  final Object $changed) {
      switch (this.id) {
         case 0:
         {
            final ComposerHandle composer = (ComposerHandle) $composer;
            final int changed = (Integer) $changed;
            // The argument order here differs from the field order: contentOrItems (the
            // constructor's onSuccess) goes before contentOrState (onFailure), and
            // callbackOrViewModel comes before text.
            return InvoiceLoadingStatusDialogKt.buildPdfCard((Modifier) modifierOrOnRefresh, (PdfData) stateOrOnBack, flag, (Function1) callbackOrContext, (FragmentActivity) ownerOrValue, (Function3) contentOrItems, (Function3) contentOrState, (Function1) callbackOrViewModel, text, (Function1) callbackOrItems, (ValueWithSetter) stateOrHandler, composer, changed);
         }
         case 1:
         {
            final ComposerHandle composer = (ComposerHandle) $composer;
            final int changed = (Integer) $changed;
            // In this variant ownerOrValue holds a String and stateOrHandler holds a Function2,
            // unlike the other two variants.
            return PaymentTypeSectionKt.paymentTypeSectionContent((Modifier) modifierOrOnRefresh, (PaymentTypeSearchUiState) stateOrOnBack, text, (PaymentMethod) callbackOrItems, (String) ownerOrValue, (LazyPagingItems) contentOrItems, (BankAccountInfo) contentOrState, (Function2) stateOrHandler, flag, (Function1) callbackOrContext, (Function1) callbackOrViewModel, composer, changed);
         }
         default:
         {
            final ComposerHandle composer = (ComposerHandle) $composer;
            final int changed = (Integer) $changed;
            // The two Function0 values in the first two slots lead the argument list, and flag and
            // text move to the end, just before the composer.
            return SharedPartnerListKt.buildScaffoldContent((Function0) modifierOrOnRefresh, (Function0) stateOrOnBack, (Context) callbackOrContext, (SharedPartnerViewModel) callbackOrViewModel, (LazyPagingItems) callbackOrItems, (PullToRefreshState) ownerOrValue, (ValueWithSetter) stateOrHandler, (StateHolder4) contentOrState, (Function3) contentOrItems, flag, text, composer, changed);
         }
      }
   }

   /**
    * Sets id 0. Parameter names do not always match the slot: the Function1 named context goes
    * into callbackOrViewModel, and resetState goes into callbackOrItems.
    */
   public ComposableLambda( final Modifier modifier,  final PdfData pdfData,  final boolean shouldDisplay,  final Function1 onRequestPdf,  final FragmentActivity owner,  final Function3 onSuccess,  final Function3 onFailure,  final Function1 context,  final String onRetry,  final Function1 resetState,  final ValueWithSetter i) {
      this.id = 0;
      this.modifierOrOnRefresh = modifier;
      this.stateOrOnBack = pdfData;
      this.flag = shouldDisplay;
      this.callbackOrContext = onRequestPdf;
      this.ownerOrValue = owner;
      this.contentOrItems = onSuccess;
      this.contentOrState = onFailure;
      this.callbackOrViewModel = context;
      this.text = onRetry;
      this.callbackOrItems = resetState;
      this.stateOrHandler = i;
   }

   /**
    * Sets id 2 and fills every slot, so each instance carries all eleven values.
    */
   public ComposableLambda( final Function0 onRefresh,  final Function0 onBack,  final Context onShare,  final SharedPartnerViewModel onSearchChange,  final LazyPagingItems onClearSearch,  final PullToRefreshState onSharePartnerSelected,  final ValueWithSetter itemList,  final StateHolder4 index,  final Function3 scrollState,  final boolean px,  final String text) {
      this.id = 2;
      this.modifierOrOnRefresh = onRefresh;
      this.stateOrOnBack = onBack;
      this.callbackOrContext = onShare;
      this.callbackOrViewModel = onSearchChange;
      this.callbackOrItems = onClearSearch;
      this.ownerOrValue = onSharePartnerSelected;
      this.stateOrHandler = itemList;
      this.contentOrState = index;
      this.contentOrItems = scrollState;
      this.flag = px;
      this.text = text;
   }

   /**
    * Sets id 1. The boolean goes into flag and is passed ninth in invoke, after the Function2 held
    * in stateOrHandler.
    */
   public ComposableLambda( final Modifier contentModifier,  final PaymentTypeSearchUiState unsavedChanges,  final String unsavedChangesSafePointTitle,  final PaymentMethod onSafePointChange,  final String onDismiss,  final LazyPagingItems px,  final BankAccountInfo colorPickerColor,  final Function2 onColorChange,  final boolean selectedColorName,  final Function1 defaultColor,  final Function1 customPaymentAction) {
      this.id = 1;
      this.modifierOrOnRefresh = contentModifier;
      this.stateOrOnBack = unsavedChanges;
      this.text = unsavedChangesSafePointTitle;
      this.callbackOrItems = onSafePointChange;
      this.ownerOrValue = onDismiss;
      this.contentOrItems = px;
      this.contentOrState = colorPickerColor;
      this.stateOrHandler = onColorChange;
      this.flag = selectedColorName;
      this.callbackOrContext = defaultColor;
      this.callbackOrViewModel = customPaymentAction;
   }
}
