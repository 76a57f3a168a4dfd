// View binding of res/layout/layout_bank_account_selector.xml (BankAccountComponent); inflate adds the layout to its
// parent.
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import net.galrevo.booking.R;

public final class BankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actvBankAccount;

  @NonNull
  public final View clearSeparator;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView tvNewBankAccountHint;

  @NonNull
  public final HorizontalScrollView scrollTransferType;

  @NonNull
  public final ChipGroup chipGroupTransferType;

  @NonNull
  public final TextView errorView;

  private BankAccountBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView actvBankAccount, @NonNull View clearSeparator, @NonNull ImageView btnClear, @NonNull TextView tvNewBankAccountHint, @NonNull HorizontalScrollView scrollTransferType, @NonNull ChipGroup chipGroupTransferType, @NonNull TextView errorView) {
    this.rootView = rootView;
    this.actvBankAccount = actvBankAccount;
    this.clearSeparator = clearSeparator;
    this.btnClear = btnClear;
    this.tvNewBankAccountHint = tvNewBankAccountHint;
    this.scrollTransferType = scrollTransferType;
    this.chipGroupTransferType = chipGroupTransferType;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.layout_bank_account_selector, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actv_bank_account;
      AutoCompleteTextView actvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (actvBankAccount == null) {
        break missingId;
      }

      id = R.id.clear_separator;
      View clearSeparator = ViewBindings.findChildViewById(rootView, id);
      if (clearSeparator == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.tv_new_bank_account_hint;
      TextView tvNewBankAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBankAccountHint == null) {
        break missingId;
      }

      id = R.id.scroll_transfer_type;
      HorizontalScrollView scrollTransferType = ViewBindings.findChildViewById(rootView, id);
      if (scrollTransferType == null) {
        break missingId;
      }

      id = R.id.chip_group_transfer_type;
      ChipGroup chipGroupTransferType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTransferType == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new BankAccountBinding((LinearLayout) rootView, actvBankAccount, clearSeparator, btnClear, tvNewBankAccountHint, scrollTransferType, chipGroupTransferType, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
