package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class LayoutBankTransactionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCreatedDate;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageArrowIcon;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceLine1;

  @NonNull
  public final LayoutBankTransactionDescriptionBinding descriptionLayout;

  private LayoutBankTransactionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCreatedDate, @NonNull ImageView imageArrow, @NonNull ImageView imageArrowIcon, @NonNull TextView txtPrice, @NonNull TextView txtPriceLine1, @NonNull LayoutBankTransactionDescriptionBinding descriptionLayout) {
    this.rootView = rootView;
    this.txtCreatedDate = txtCreatedDate;
    this.imageArrow = imageArrow;
    this.imageArrowIcon = imageArrowIcon;
    this.txtPrice = txtPrice;
    this.txtPriceLine1 = txtPriceLine1;
    this.descriptionLayout = descriptionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bank_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankTransactionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txt_created_date;
      TextView txtCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedDate == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.image_arrow_icon;
      ImageView imageArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowIcon == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_line1;
      TextView txtPriceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceLine1 == null) {
        break missingId;
      }

      id = R.id.description_layout;
      View descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }
      LayoutBankTransactionDescriptionBinding binding_descriptionLayout = LayoutBankTransactionDescriptionBinding.bind(descriptionLayout);

      return new LayoutBankTransactionItemBinding((LinearLayout) rootView, txtCreatedDate, imageArrow, imageArrowIcon, txtPrice, txtPriceLine1, binding_descriptionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
