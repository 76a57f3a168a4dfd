package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.AsyncImagePreviewHandler;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.compose.components.datepicker.InvoiceNumberSectionKt;
import net.galrevo.booking.compose.components.itemselector.ItemSelectorKt;
import net.galrevo.booking.compose.ui.LoadingStatusDialogKt;
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawerKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.items.LiveBillItemKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBarKt;

public final class DefaultProviderGetter implements Function0 {
   public final int providerId;

   public DefaultProviderGetter(int providerId) {
      this.providerId = providerId;
   }

   public final Object invoke() {
      switch (this.providerId) {
         case 0:
            return InvoiceNumberSectionKt.localDefault();
         case 1:
            return InvoiceSettingDrawerKt.localDefault();
         case 2:
            return ItemSelectorKt.firstLocalDefault();
         case 3:
            return ItemSelectorKt.secondLocalDefault();
         case 4:
            return ItemSelectorKt.thirdLocalDefault();
         case 5:
            return ItemSelectorKt.fourthLocalDefault();
         case 6:
            return kotlinx.serialization.json.c.b;
         case 7:
            return JsonElementSerializer.INSTANCE;
         case 8:
            return DefaultValueHolder.INSTANCE;
         case 9:
            return ContactListSerializer.INSTANCE;
         case 10:
            return LazyLayoutItemAnimation.a();
         case 11:
            return LiveBillItemKt.localDefault();
         case 12:
            return LoadingStatusDialogKt.firstLocalDefault();
         case 13:
            return LoadingStatusDialogKt.secondLocalDefault();
         case 14:
            return LoadingStatusDialogKt.thirdLocalDefault();
         case 15:
            return LoadingStatusDialogKt.fourthLocalDefault();
         case 16:
            return LoadingStatusDialogKt.fifthLocalDefault();
         case 17:
            return LocalActivityResultRegistryOwner.a();
         case 18:
            return AsyncImageModelEqualityDelegate.Default;
         case 19:
            return AsyncImagePreviewHandler.Default;
         case 20:
            return LocalFullyDrawnReporterOwner.a();
         case 21:
            return LocalLifecycleOwnerKt.a();
         case 22:
            throw new IllegalStateException(
               "Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay."
            );
         case 23:
            return LocalNavigationEventDispatcherOwner.a();
         case 24:
            return androidx.navigation3.ui.LocalNavigationEventDispatcherOwner.a();
         case 25:
            return LocalOnBackPressedDispatcherOwner.a();
         case 26:
            return LocalRetainedValuesStoreKt.b();
         case 27:
            return LocalSavedStateRegistryOwnerKt.a();
         case 28:
            return LocalViewModelStoreOwner.a();
         default:
            return MainTopAppBarKt.localDefault();
      }
   }
}
