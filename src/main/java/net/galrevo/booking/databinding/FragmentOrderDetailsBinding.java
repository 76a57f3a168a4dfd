package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.CustomerBalanceCustomView;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

/** The order details screen (OrderDetailsFragment): the order's buyer, comment, date, state, items and total. */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonOrderAction;

  @NonNull
  public final ListItem listItemOrderDate;

  @NonNull
  public final ListItem listItemOrderComment;

  @NonNull
  public final ListItem listItemOrderEmptor;

  @NonNull
  public final ListItem listItemOrderState;

  @NonNull
  public final RecyclerView recyclerViewOrderItems;

  @NonNull
  public final CustomerBalanceCustomView orderTotalPrice;

  public FragmentOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonOrderAction, @NonNull ListItem listItemOrderDate, @NonNull ListItem listItemOrderComment, @NonNull ListItem listItemOrderEmptor, @NonNull ListItem listItemOrderState, @NonNull RecyclerView recyclerViewOrderItems, @NonNull CustomerBalanceCustomView orderTotalPrice) {
    this.rootView = rootView;
    this.buttonOrderAction = buttonOrderAction;
    this.listItemOrderDate = listItemOrderDate;
    this.listItemOrderComment = listItemOrderComment;
    this.listItemOrderEmptor = listItemOrderEmptor;
    this.listItemOrderState = listItemOrderState;
    this.recyclerViewOrderItems = recyclerViewOrderItems;
    this.orderTotalPrice = orderTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonOrderAction;
      MaterialButton buttonOrderAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderAction == null) {
        break missingId;
      }

      id = R.id.listItemOrderDate;
      ListItem listItemOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderDate == null) {
        break missingId;
      }

      id = R.id.listItemOrderComment;
      ListItem listItemOrderComment = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderComment == null) {
        break missingId;
      }

      id = R.id.listItemOrderEmptor;
      ListItem listItemOrderEmptor = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderEmptor == null) {
        break missingId;
      }

      id = R.id.listItemOrderState;
      ListItem listItemOrderState = ViewBindings.findChildViewById(rootView, id);
      if (listItemOrderState == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrderItems;
      RecyclerView recyclerViewOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderItems == null) {
        break missingId;
      }

      id = R.id.orderTotalPrice;
      CustomerBalanceCustomView orderTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPrice == null) {
        break missingId;
      }

      return new FragmentOrderDetailsBinding((LinearLayout) rootView, buttonOrderAction, listItemOrderDate, listItemOrderComment, listItemOrderEmptor, listItemOrderState, recyclerViewOrderItems, orderTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
