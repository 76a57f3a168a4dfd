package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;

public final class SmsTransactionActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnFirstAction;

  @NonNull
  public final MaterialButton btnFourthAction;

  @NonNull
  public final MaterialButton btnSecondAction;

  @NonNull
  public final MaterialButton btnThirdAction;

  @NonNull
  public final LinearLayout layoutFirstRow;

  @NonNull
  public final LinearLayout layoutSecondRow;

  public SmsTransactionActionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnFirstAction, @NonNull MaterialButton btnFourthAction, @NonNull MaterialButton btnSecondAction, @NonNull MaterialButton btnThirdAction, @NonNull LinearLayout layoutFirstRow, @NonNull LinearLayout layoutSecondRow) {
    this.rootView = rootView;
    this.btnFirstAction = btnFirstAction;
    this.btnFourthAction = btnFourthAction;
    this.btnSecondAction = btnSecondAction;
    this.btnThirdAction = btnThirdAction;
    this.layoutFirstRow = layoutFirstRow;
    this.layoutSecondRow = layoutSecondRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsTransactionActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsTransactionActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sms_transaction_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsTransactionActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_first_action;
      MaterialButton btnFirstAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstAction == null) {
        break missingId;
      }

      id = R.id.btn_fourth_action;
      MaterialButton btnFourthAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFourthAction == null) {
        break missingId;
      }

      id = R.id.btn_second_action;
      MaterialButton btnSecondAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondAction == null) {
        break missingId;
      }

      id = R.id.btn_third_action;
      MaterialButton btnThirdAction = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdAction == null) {
        break missingId;
      }

      id = R.id.layout_first_row;
      LinearLayout layoutFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstRow == null) {
        break missingId;
      }

      id = R.id.layout_second_row;
      LinearLayout layoutSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondRow == null) {
        break missingId;
      }

      return new SmsTransactionActionBinding((LinearLayout) rootView, btnFirstAction, btnFourthAction, btnSecondAction, btnThirdAction, layoutFirstRow, layoutSecondRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
