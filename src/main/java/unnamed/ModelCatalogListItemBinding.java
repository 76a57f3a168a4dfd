package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/**
 * View binding of model_catalog_list_item, a product row of the seller catalog
 * (AdapterCatalogProducts).
 */
public final class ModelCatalogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final EditText edtOrderAmount;

  @NonNull
  public final CheckBox cbBookmark;

  private ModelCatalogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImage, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull EditText edtOrderAmount,
      @NonNull CheckBox cbBookmark) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.edtOrderAmount = edtOrderAmount;
    this.cbBookmark = cbBookmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelCatalogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_catalog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelCatalogListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.edt_order_amount;
      EditText edtOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderAmount == null) {
        break missingId;
      }

      id = R.id.cb_bookmark;
      CheckBox cbBookmark = ViewBindings.findChildViewById(rootView, id);
      if (cbBookmark == null) {
        break missingId;
      }

      return new ModelCatalogListItemBinding((LinearLayout) rootView, productImage, tvProductName,
          tvProductPrice, edtOrderAmount, cbBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
