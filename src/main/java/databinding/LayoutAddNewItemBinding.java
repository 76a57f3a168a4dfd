package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import net.galrevo.booking.R;

public final class LayoutAddNewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etProductName;

  @NonNull
  public final TextInputEditText etUnitPrice;

  @NonNull
  public final TextView tvValidation;

  @NonNull
  public final AutoCompleteTextView unitACTV;

  public LayoutAddNewItemBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etAmount, @NonNull TextInputEditText etProductName, @NonNull TextInputEditText etUnitPrice, @NonNull TextView tvValidation, @NonNull AutoCompleteTextView unitACTV) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etProductName = etProductName;
    this.etUnitPrice = etUnitPrice;
    this.tvValidation = tvValidation;
    this.unitACTV = unitACTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddNewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      TextInputEditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_unit_price;
      TextInputEditText etUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (etUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_validation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      id = R.id.unitACTV;
      AutoCompleteTextView unitACTV = ViewBindings.findChildViewById(rootView, id);
      if (unitACTV == null) {
        break missingId;
      }

      return new LayoutAddNewItemBinding((LinearLayout) rootView, etAmount, etProductName, etUnitPrice, tvValidation, unitACTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
