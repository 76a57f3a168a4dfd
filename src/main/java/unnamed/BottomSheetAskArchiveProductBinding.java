package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.ui.view.customView.InfoBannerRounded;
import net.galrevo.booking.ui.view.customView.InfoDiff;

/** View binding of bottom_sheet_ask_archive_product, built by BottomSheetAskArchiveProduct from its lookups. */
public final class BottomSheetAskArchiveProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InfoBannerRounded alertArchive;

  @NonNull
  public final InfoBannerRounded alertBill;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final InfoDiff infoDiff;

  public BottomSheetAskArchiveProductBinding(@NonNull LinearLayout rootView, @NonNull InfoBannerRounded alertArchive, @NonNull InfoBannerRounded alertBill, @NonNull MaterialButton btnAction, @NonNull ImageButton btnClose, @NonNull MaterialButton btnDismiss, @NonNull InfoDiff infoDiff) {
    this.rootView = rootView;
    this.alertArchive = alertArchive;
    this.alertBill = alertBill;
    this.btnAction = btnAction;
    this.btnClose = btnClose;
    this.btnDismiss = btnDismiss;
    this.infoDiff = infoDiff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
