/*
 * Forwards a search query string to the shared partner view model. Mode 0 goes through the archive
 * screen's handler and any other mode through the list screen's updater; the result of that call
 * is returned. The argument is cast to String, so any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerArchiveKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerListKt;
import net.galrevo.booking.ui.sharedpartner_compose.viewmodel.SharedPartnerViewModel;

public final class SharedPartnerQueryFunction implements Function1 {
   public final int mode;
   public final SharedPartnerViewModel viewModel;

   public SharedPartnerQueryFunction(SharedPartnerViewModel sharedPartnerViewModel, int n) {
      this.mode = n;
      this.viewModel = sharedPartnerViewModel;
   }

   @Override
   public final Object invoke(Object object) {
      switch (this.mode) {
         case 0 -> {
            return SharedPartnerArchiveKt.onSearchQueryChanged(this.viewModel, (String)object);
         }
         default -> {
            return SharedPartnerListKt.updateSearchQuery(this.viewModel, (String)object);
         }
      }
   }
}
