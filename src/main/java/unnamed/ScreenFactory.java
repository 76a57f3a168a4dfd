/*
 * A single Function0 class stands for many no-argument callbacks. The id fixed at construction
 * picks which generated helper is called, and every case passes it the same StateHolder. Targets
 * include invoice settings, payment type, phone import, search bar, product and record screens,
 * shared partner screens, date and time fields, a tooltip, a text context menu and image cropping.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.material3.TooltipKt;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.addedit.presentation.components.SimpleShowDateFieldKt;
import net.galrevo.booking.compose.components.PhoneImporterKt;
import net.galrevo.booking.compose.components.datepicker.TimeTextFieldKt;
import net.galrevo.booking.compose.components.paymenttype.PaymentTypeSelectorKt;
import net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt;
import net.galrevo.booking.compose.ui.SearchBarKt;
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryScreenKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.section.ProductListSectionKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting.InvoiceSettingItemsKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreenKt;
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;

public final class ScreenFactory implements Function0 {
      /**
       * Ids 0 to 28 each have a case. Any other value, including negatives and 29 or more, runs
       * the default.
       */
      public final int $id;
      /**
       * The one state holder handed to whichever helper the id selects; this class only passes it
       * through.
       */
      public final StateHolder $route$delegate;

      /**
       * Arguments come state first, then id, which is the reverse of the field order.
       */
      public ScreenFactory(StateHolder state, int id) {
         this.$id = id;
         this.$route$delegate = state;
      }

      /**
       * Returns whatever the selected helper returns, unchanged. Nothing is cached, so each invoke
       * calls the helper again.
       */
      public Object invoke() {
         switch (this.$id) {
            case 0:
               // Ids 0 to 7 map in order to InvoiceSettingItems lambdas 1 to 8, so id n calls
               // lambda n+1.
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$1(this.$route$delegate);
            case 1:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$2(this.$route$delegate);
            case 2:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$3(this.$route$delegate);
            case 3:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$4(this.$route$delegate);
            case 4:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$5(this.$route$delegate);
            case 5:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$6(this.$route$delegate);
            case 6:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$7(this.$route$delegate);
            case 7:
               return InvoiceSettingItemsKt.InvoiceSettingItems$lambda$8(this.$route$delegate);
            case 8:
               return PaymentTypeSelectorKt.PaymentTypeSelector$lambda$1(this.$route$delegate);
            case 9:
               return PaymentTypeSelectorKt.PaymentTypeSelector$lambda$2(this.$route$delegate);
            case 10:
               return PhoneImporterKt.PhoneImporter$lambda$1(this.$route$delegate);
            case 11:
               // Ids 11 and 25 call into Compose library helpers rather than app screens, but
               // receive the same state holder.
               return PlatformDefaultTextContextMenuProviders_androidKt.c(this.$route$delegate);
            case 12:
               return ProductListSectionKt.ProductListSection$lambda$1(this.$route$delegate);
            case 13:
               return ProductRecordsFragment.screen$lambda$1(this.$route$delegate);
            case 14:
               return ProductsFragment.screen$lambda$1(this.$route$delegate);
            case 15:
               // Ids 15, 16 and 17 call SearchBar lambdas 2, 3 and 1, not in numeric order, so the
               // id-to-lambda pairing must be kept exactly as written.
               return SearchBarKt.SearchBar$lambda$2(this.$route$delegate);
            case 16:
               return SearchBarKt.SearchBar$lambda$3(this.$route$delegate);
            case 17:
               return SearchBarKt.SearchBar$lambda$1(this.$route$delegate);
            case 18:
               return SharedLiveBillsScreenKt.SharedLiveBillsScreen$lambda$1(this.$route$delegate);
            case 19:
               return SharedPartnerDetailsScreenKt.SharedPartnerDetailsScreen$lambda$1(this.$route$delegate);
            case 20:
               return SharedPartnerDetailsScreenKt.SharedPartnerDetailsScreen$lambda$2(this.$route$delegate);
            case 21:
               return SimpleShowDateFieldKt.SimpleShowDateField$lambda$1(this.$route$delegate);
            case 22:
               return SingleIncomeExpenseCategoryScreenKt.SingleIncomeExpenseCategoryScreen$lambda$1(this.$route$delegate);
            case 23:
               return TimeTextFieldKt.TimeTextField$lambda$1(this.$route$delegate);
            case 24:
               return TimeTextFieldKt.TimeTextField$lambda$2(this.$route$delegate);
            case 25:
               return TooltipKt.j(this.$route$delegate);
            case 26:
               // Ids 26 and 27 use UCropComposeKt from the uploadattachment package, while id 28
               // and the default use the same-named class from the attachment package. The fully
               // qualified names keep the two apart.
               return net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt.UCropCompose$lambda$1(this.$route$delegate);
            case 27:
               return net.galrevo.booking.compose.components.uploadattachment.utils.UCropComposeKt.UCropCompose$lambda$2(this.$route$delegate);
            case 28:
               return net.galrevo.booking.compose.components.attachment.utils.UCropComposeKt.UCropCompose$lambda$1(this.$route$delegate);
            default:
               return net.galrevo.booking.compose.components.attachment.utils.UCropComposeKt.UCropCompose$lambda$2(this.$route$delegate);
         }
      }
   }
