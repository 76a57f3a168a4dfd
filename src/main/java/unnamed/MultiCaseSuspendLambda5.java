package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct;
import net.galrevo.booking.ui.view.dialog.BottomSheetSuccess;

/**
 * Coroutine body that merges six unrelated lambdas; kind picks the body, and the meaning of
 * subject and of the four fields differs per kind.
 */
public final class MultiCaseSuspendLambda5 extends SuspendLambdaBase implements Function2 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   public Object subject;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Kind 1 stores the invoice strings out of field order: invoiceArg1 goes into fourth. create
    * and invokeSuspend read them back as fourth, second, third, so this order must stay in step
    * with both.
    */
   public MultiCaseSuspendLambda5(BottomSheetSuccess success, ApiResponse response, String invoiceArg1, String invoiceArg2, String invoiceArg3, Continuation continuation) {
      super(2, continuation);
      this.kind = 1;
      this.subject = success;
      this.first = response;
      this.fourth = invoiceArg1;
      this.second = invoiceArg2;
      this.third = invoiceArg3;
   }

   public MultiCaseSuspendLambda5(Object first, Object second, Object third, Object fourth, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   public MultiCaseSuspendLambda5(Object subject, Object first, Object second, Object third, ValueWithSetter fourth, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.subject = subject;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Kind 4 permutes its arguments across fields; create case 4 passes second, third, fourth,
    * first back in parameter order, so changing one side alone swaps the values.
    */
   public MultiCaseSuspendLambda5(IntBox2 previousLength, SearchBarState state, CoroutineScope scope, StateHolder4 focusState, Continuation continuation) {
      super(2, continuation);
      this.kind = 4;
      this.second = previousLength;
      this.third = state;
      this.fourth = scope;
      this.first = focusState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      // Cases 3 and default go through the seven-argument constructor, which also keeps subject;
      // any other unknown kind ends up as kind 5.
      switch(this.kind) {
      case 0:
         MultiCaseSuspendLambda5 productLambda = new MultiCaseSuspendLambda5((StateHolder4)first, (Function1)second, (AddNewProductViewModel)third, (String)fourth, continuation, 0);
         productLambda.subject = value;
         return productLambda;
      case 1:
         return new MultiCaseSuspendLambda5((BottomSheetSuccess)this.subject, (ApiResponse)first, (String)fourth, (String)second, (String)third, continuation);
      case 2:
         MultiCaseSuspendLambda5 bringIntoViewLambda = new MultiCaseSuspendLambda5((BringIntoViewResponderNode)first, (ScrollRequester)second, (Function0)third, (BringIntoViewRequest)fourth, continuation, 2);
         bringIntoViewLambda.subject = value;
         return bringIntoViewLambda;
      case 3:
         return new MultiCaseSuspendLambda5((Long)this.subject, (DateFormatter2)first, (DateInputFormat)second, (Locale)third, (ValueWithSetter)fourth, continuation, 3);
      case 4:
         MultiCaseSuspendLambda5 searchLambda = new MultiCaseSuspendLambda5((IntBox2)second, (SearchBarState)third, (CoroutineScope)fourth, (StateHolder4)first, continuation);
         searchLambda.subject = value;
         return searchLambda;
      default:
         return new MultiCaseSuspendLambda5((SnapshotStateList)this.subject, (SnapshotStateList)first, (Function1)second, (ValueWithSetter)third, (ValueWithSetter)fourth, continuation, 5);
      }
   }

   @Override
   public final Object invoke(Object arg, Object continuation) {
      Unit unit = Unit.INSTANCE;
      Continuation created;
      switch(this.kind) {
      case 0:
         created = this.create((CoroutineScope)arg, (Continuation)continuation);
         ((MultiCaseSuspendLambda5)created).invokeSuspend(unit);
         return unit;
      case 1:
         created = this.create((CoroutineScope)arg, (Continuation)continuation);
         ((MultiCaseSuspendLambda5)created).invokeSuspend(unit);
         return unit;
      case 2:
         created = this.create((CoroutineScope)arg, (Continuation)continuation);
         // Only kind 2 returns the body's result; every other kind discards it and returns Unit.
         return ((MultiCaseSuspendLambda5)created).invokeSuspend(unit);
      case 3:
         created = this.create((CoroutineScope)arg, (Continuation)continuation);
         ((MultiCaseSuspendLambda5)created).invokeSuspend(unit);
         return unit;
      case 4:
         created = this.create((CharSequence)arg, (Continuation)continuation);
         ((MultiCaseSuspendLambda5)created).invokeSuspend(unit);
         return unit;
      default:
         created = this.create((CoroutineScope)arg, (Continuation)continuation);
         ((MultiCaseSuspendLambda5)created).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      String cardNumber = null;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      SuspendState suspended;
      switch(kind) {
      case 0:
         suspended = SuspendState.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         CoroutineScope productScope = (CoroutineScope)this.subject;
         InvoiceProduct product = AddNewProductComposableKt.AddNewProductComposable$lambda$6((StateHolder4)first).editedProduct;
         Function1 setTitle = (Function1)second;
         // An edited product sets a title that includes its name and is passed to the view model.
         // Otherwise the title depends only on whether fourth equals "BUY".
         if (product != null) {
            AddNewProductViewModel viewModel = (AddNewProductViewModel)third;
            setTitle.invoke("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0645\u062d\u0635\u0648\u0644 " + product.getProductName());
            viewModel.onEditedProductLoaded(product);
         } else {
            String title;
            if (ComposeHelpers.areEqual((String)fourth, "BUY")) {
               title = "\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f";
            } else {
               title = "\u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0645\u062d\u0635\u0648\u0644 \u0628\u0631\u0627\u06cc \u0641\u0631\u0648\u0634";
            }

            setTitle.invoke(title);
         }

         return Unit.INSTANCE;
      case 1:
         suspended = SuspendState.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         BottomSheetSuccess sheet = (BottomSheetSuccess)this.subject;
         SheetBinding binding = sheet.binding;
         // The binding is checked again before each use; a null binding throws through the
         // uninitialized-property helper, and the throw null after it is never reached.
         if (binding == null) {
            ComposeHelpers.throwUninitializedPropertyAccess("binding");
            throw null;
         } else {
            View button = binding.actionButton;
            // The button is re-enabled before branching, so any response type frees it, including
            // types that neither branch handles.
            button.setClickable(true);
            button.setEnabled(true);
            ApiResponse response = (ApiResponse)first;
            if (response instanceof PictureDownloadError) {
               UserProfile profile = (UserProfile)((PictureDownloadError)response).data;
               sheet.getTAG();
               Objects.toString(profile);
               String ownerName;
               if (profile != null) {
                  ownerName = profile.getCardOwner();
               } else {
                  ownerName = null;
               }

               sheet.cardOwnerName = ownerName;
               if (profile != null) {
                  // cardNumber starts as null above, so a null profile also clears the sheet's
                  // card number.
                  cardNumber = profile.getCardNumber();
               }

               sheet.cardNumber = cardNumber;
               // The three strings reach createInvoicePdf in constructor order, which is stored as
               // fourth, second, third.
               sheet.createInvoicePdf((String)fourth, (String)second, (String)third);
            } else if (response instanceof JsonPayload) {
               JsonPayload payload = (JsonPayload)response;
               binding = sheet.binding;
               if (binding == null) {
                  ComposeHelpers.throwUninitializedPropertyAccess("binding");
                  throw null;
               }

               binding.messageText.setVisibility(0);
               binding = sheet.binding;
               if (binding != null) {
                  binding.messageText.setText(payload.message);
               } else {
                  ComposeHelpers.throwUninitializedPropertyAccess("binding");
                  throw null;
               }
            }

            return Unit.INSTANCE;
         }
      case 2:
         suspended = SuspendState.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope)this.subject;
         BringIntoViewResponderNode node = (BringIntoViewResponderNode)first;
         // Both calls start from the same scope; only the result of the second is returned to
         // invoke.
         kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineBlock(node, (ScrollRequester)second, (Function0)third, null, 22));
         return kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UiSuspendLambda(node, (BringIntoViewRequest)fourth, null, 13));
      case 3:
         suspended = SuspendState.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         Long millis = (Long)this.subject;
         // A null date leaves the text field unchanged.
         if (millis != null) {
            DateFormatter2 formatter = (DateFormatter2)first;
            DateInputFormat format = (DateInputFormat)second;
            Locale locale = (Locale)third;
            ValueWithSetter textState = (ValueWithSetter)fourth;
            String text = formatter.formatWithPattern(millis.longValue(), format.patternWithoutDelimiters, locale);
            long selection;
            // A non-empty text gets a collapsed selection at its end, so an 8-character text gives
            // TextRange(8, 8). An empty text uses TextRange.Zero.
            if (text.length() == 0) {
               TextRange.Companion.getClass();
               selection = TextRange.Zero;
            } else {
               selection = TextRangeKt.TextRange(text.length(), text.length());
            }

            DateInputKt.DateInputTextField_xJ3Ic0Y$lambda$7(textState, new TextFieldValue(text, selection, null, 4, null));
         }

         return Unit.INSTANCE;
      case 4:
         SearchBarState state = (SearchBarState)third;
         suspended = SuspendState.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         CharSequence query = (CharSequence)this.subject;
         IntBox2 previousLength = (IntBox2)second;
         int length = query.length();
         // The search bar opens only when the query has grown, for example from 3 to 4 characters,
         // while the flag from InputField$lambda$5 is true and it is not already expanded.
         // Deleting text or leaving it unchanged never opens it.
         if (length > previousLength.value && SearchBarDefaults.InputField$lambda$5((StateHolder4)first) && !SearchBarKt.isExpanded(state)) {
            kotlinx.coroutines.BuildersKt.launch((CoroutineScope)fourth, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchBarSuspendLambda(state, null, 3));
         }

         // The stored length is updated on every call so that the next comparison uses the latest
         // query.
         previousLength.value = length;
         return Unit.INSTANCE;
      default:
         ValueWithSetter tempFileState = (ValueWithSetter)fourth;
         SnapshotStateList croppedUris = (SnapshotStateList)first;
         suspended = SuspendState.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         ValueWithSetter currentCropUri = (ValueWithSetter)third;
         // Nothing happens while a crop is still in progress; the next URI is taken only once the
         // current one is null.
         if (UCropComposeKt.rememberAttachmentPicker$lambda$15(currentCropUri) == null) {
            Uri nextUri = (Uri)CollectionsKt.removeFirstOrNull((SnapshotStateList)this.subject);
            if (nextUri != null) {
               UCropComposeKt.rememberAttachmentPicker$lambda$16(currentCropUri, nextUri);
            } else if (!croppedUris.isEmpty()) {
               File tempFile = UCropComposeKt.rememberAttachmentPicker$lambda$1(tempFileState);
               if (tempFile != null) {
                  tempFile.delete();
               }

               UCropComposeKt.rememberAttachmentPicker$lambda$2(tempFileState, null);
               ((Function1)second).invoke(croppedUris.toList());
               croppedUris.clear();
            }
         }

         return Unit.INSTANCE;
      }
   }
}
