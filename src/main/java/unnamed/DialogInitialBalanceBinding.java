package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.galrevo.booking.R;

public final class DialogInitialBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextInputLayout tilInitialBalance;

  @NonNull
  public final TextInputEditText tieInitialBalance;

  @NonNull
  public final MaterialButton btnGreen;

  @NonNull
  public final MaterialButton btnRed;

  @NonNull
  public final MaterialButton btnSettle;

  public DialogInitialBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextInputLayout tilInitialBalance, @NonNull TextInputEditText tieInitialBalance, @NonNull MaterialButton btnGreen, @NonNull MaterialButton btnRed, @NonNull MaterialButton btnSettle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tilInitialBalance = tilInitialBalance;
    this.tieInitialBalance = tieInitialBalance;
    this.btnGreen = btnGreen;
    this.btnRed = btnRed;
    this.btnSettle = btnSettle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitialBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitialBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_initial_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitialBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.til_initial_balance;
      TextInputLayout tilInitialBalance = ViewBindings.findChildViewById(rootView, id);
      if (tilInitialBalance == null) {
        break missingId;
      }

      id = R.id.tie_initial_balance;
      TextInputEditText tieInitialBalance = ViewBindings.findChildViewById(rootView, id);
      if (tieInitialBalance == null) {
        break missingId;
      }

      id = R.id.btn_green;
      MaterialButton btnGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.btn_red;
      MaterialButton btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btn_settle;
      MaterialButton btnSettle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettle == null) {
        break missingId;
      }

      return new DialogInitialBalanceBinding((LinearLayout) rootView, tvTitle, tvSubTitle, tilInitialBalance, tieInitialBalance, btnGreen, btnRed, btnSettle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
