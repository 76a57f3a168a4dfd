package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.InfoBannerRounded;

public final class BottomSheetAskArchiveBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final InfoBannerRounded warningBook;

  @NonNull
  public final InfoBannerRounded alertTransaction;

  @NonNull
  public final InfoBannerRounded alertProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton btnDeleteBook;

  @NonNull
  public final MaterialButton btnDismiss;

  public BottomSheetAskArchiveBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull InfoBannerRounded warningBook, @NonNull InfoBannerRounded alertTransaction, @NonNull InfoBannerRounded alertProduct, @NonNull ProgressBar progressBar, @NonNull MaterialButton btnDeleteBook, @NonNull MaterialButton btnDismiss) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.warningBook = warningBook;
    this.alertTransaction = alertTransaction;
    this.alertProduct = alertProduct;
    this.progressBar = progressBar;
    this.btnDeleteBook = btnDeleteBook;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAskArchiveBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAskArchiveBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_ask_archive_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAskArchiveBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.warning_book;
      InfoBannerRounded warningBook = ViewBindings.findChildViewById(rootView, id);
      if (warningBook == null) {
        break missingId;
      }

      id = R.id.alert_transaction;
      InfoBannerRounded alertTransaction = ViewBindings.findChildViewById(rootView, id);
      if (alertTransaction == null) {
        break missingId;
      }

      id = R.id.alert_product;
      InfoBannerRounded alertProduct = ViewBindings.findChildViewById(rootView, id);
      if (alertProduct == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.btn_delete_book;
      MaterialButton btnDeleteBook = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBook == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      MaterialButton btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      return new BottomSheetAskArchiveBookBinding((LinearLayout) rootView, btnClose, warningBook, alertTransaction, alertProduct, progressBar, btnDeleteBook, btnDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
