package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader;

public final class DialogBankCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeader bshAddBank;

  @NonNull
  public final TextInputLayout tilBankName;

  @NonNull
  public final TextInputEditText tieBankName;

  @NonNull
  public final TextInputLayout tilBankInitialBalance;

  @NonNull
  public final TextInputEditText tieBankInitialBalance;

  @NonNull
  public final TextInputLayout tilBankDescription;

  @NonNull
  public final TextInputEditText tieBankDescription;

  @NonNull
  public final LoadingBinding itemLoading;

  public DialogBankCreationBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeader bshAddBank, @NonNull TextInputLayout tilBankName, @NonNull TextInputEditText tieBankName, @NonNull TextInputLayout tilBankInitialBalance, @NonNull TextInputEditText tieBankInitialBalance, @NonNull TextInputLayout tilBankDescription, @NonNull TextInputEditText tieBankDescription, @NonNull LoadingBinding itemLoading) {
    this.rootView = rootView;
    this.bshAddBank = bshAddBank;
    this.tilBankName = tilBankName;
    this.tieBankName = tieBankName;
    this.tilBankInitialBalance = tilBankInitialBalance;
    this.tieBankInitialBalance = tieBankInitialBalance;
    this.tilBankDescription = tilBankDescription;
    this.tieBankDescription = tieBankDescription;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bank_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankCreationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bsh_add_bank;
      BottomSheetHeader bshAddBank = ViewBindings.findChildViewById(rootView, id);
      if (bshAddBank == null) {
        break missingId;
      }

      id = R.id.til_bank_name;
      TextInputLayout tilBankName = ViewBindings.findChildViewById(rootView, id);
      if (tilBankName == null) {
        break missingId;
      }

      id = R.id.tie_bank_name;
      TextInputEditText tieBankName = ViewBindings.findChildViewById(rootView, id);
      if (tieBankName == null) {
        break missingId;
      }

      id = R.id.til_bank_initial_balance;
      TextInputLayout tilBankInitialBalance = ViewBindings.findChildViewById(rootView, id);
      if (tilBankInitialBalance == null) {
        break missingId;
      }

      id = R.id.tie_bank_initial_balance;
      TextInputEditText tieBankInitialBalance = ViewBindings.findChildViewById(rootView, id);
      if (tieBankInitialBalance == null) {
        break missingId;
      }

      id = R.id.til_bank_description;
      TextInputLayout tilBankDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilBankDescription == null) {
        break missingId;
      }

      id = R.id.tie_bank_description;
      TextInputEditText tieBankDescription = ViewBindings.findChildViewById(rootView, id);
      if (tieBankDescription == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      return new DialogBankCreationBinding((LinearLayout) rootView, bshAddBank, tilBankName, tieBankName, tilBankInitialBalance, tieBankInitialBalance, tilBankDescription, tieBankDescription, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
