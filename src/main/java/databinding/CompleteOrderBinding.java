package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class CompleteOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterOrder;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final ListItem listItemCompanyName;

  @NonNull
  public final ListItem listItemDeliveryAddress;

  @NonNull
  public final ListItem listItemDeliveryHour;

  @NonNull
  public final ListItem listItemDeliveryTime;

  @NonNull
  public final ListItem listItemDescription;

  @NonNull
  public final ListItem listItemFullName;

  @NonNull
  public final ListItem listItemPhone;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvPrice;

  public CompleteOrderBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRegisterOrder, @NonNull LoadingBinding itemLoading, @NonNull ListItem listItemCompanyName, @NonNull ListItem listItemDeliveryAddress, @NonNull ListItem listItemDeliveryHour, @NonNull ListItem listItemDeliveryTime, @NonNull ListItem listItemDescription, @NonNull ListItem listItemFullName, @NonNull ListItem listItemPhone, @NonNull RecyclerView rvProducts, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnRegisterOrder = btnRegisterOrder;
    this.itemLoading = itemLoading;
    this.listItemCompanyName = listItemCompanyName;
    this.listItemDeliveryAddress = listItemDeliveryAddress;
    this.listItemDeliveryHour = listItemDeliveryHour;
    this.listItemDeliveryTime = listItemDeliveryTime;
    this.listItemDescription = listItemDescription;
    this.listItemFullName = listItemFullName;
    this.listItemPhone = listItemPhone;
    this.rvProducts = rvProducts;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complete_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_register_order;
      MaterialButton btnRegisterOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterOrder == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      id = R.id.list_item_company_name;
      ListItem listItemCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (listItemCompanyName == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_address;
      ListItem listItemDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_hour;
      ListItem listItemDeliveryHour = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryHour == null) {
        break missingId;
      }

      id = R.id.list_item_delivery_time;
      ListItem listItemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (listItemDeliveryTime == null) {
        break missingId;
      }

      id = R.id.list_item_description;
      ListItem listItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemDescription == null) {
        break missingId;
      }

      id = R.id.list_item_full_name;
      ListItem listItemFullName = ViewBindings.findChildViewById(rootView, id);
      if (listItemFullName == null) {
        break missingId;
      }

      id = R.id.list_item_phone;
      ListItem listItemPhone = ViewBindings.findChildViewById(rootView, id);
      if (listItemPhone == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new CompleteOrderBinding((LinearLayout) rootView, btnRegisterOrder, itemLoading, listItemCompanyName, listItemDeliveryAddress, listItemDeliveryHour, listItemDeliveryTime, listItemDescription, listItemFullName, listItemPhone, rvProducts, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
