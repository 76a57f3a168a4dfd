package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import hivatec.ir.hivatectools.views.HivaButton;
import net.galrevo.booking.R;

public final class BottomSheetViewOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final HivaButton btnShare;

  @NonNull
  public final MaterialButton btnShowOrder;

  @NonNull
  public final ImageView iconDescription;

  @NonNull
  public final ImageView iconRejectionReason;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final LinearLayout layoutDiscount;

  @NonNull
  public final LinearLayout layoutExtras;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutShipping;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final TextView tvRejectionReason;

  @NonNull
  public final TextView tvRejectionReasonTitle;

  @NonNull
  public final TextView tvServiceCost;

  @NonNull
  public final TextView tvShipDate;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvShippingCost;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceCurrency;

  public BottomSheetViewOrderBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose, @NonNull ImageButton btnDelete, @NonNull HivaButton btnShare, @NonNull MaterialButton btnShowOrder, @NonNull ImageView iconDescription, @NonNull ImageView iconRejectionReason, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivTypeIcon, @NonNull LinearLayout layoutDiscount, @NonNull LinearLayout layoutExtras, @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutShipping, @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutTotalPrice, @NonNull FrameLayout loading, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvItems, @NonNull TextView tvBusinessName, @NonNull TextView tvDescription, @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDiscount, @NonNull TextView tvPartner, @NonNull TextView tvRejectionReason, @NonNull TextView tvRejectionReasonTitle, @NonNull TextView tvServiceCost, @NonNull TextView tvShipDate, @NonNull TextView tvShippingAddress, @NonNull TextView tvShippingCost, @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice, @NonNull TextView tvTotalPriceCurrency) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.btnShowOrder = btnShowOrder;
    this.iconDescription = iconDescription;
    this.iconRejectionReason = iconRejectionReason;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.layoutDiscount = layoutDiscount;
    this.layoutExtras = layoutExtras;
    this.layoutService = layoutService;
    this.layoutShipping = layoutShipping;
    this.layoutToolbar = layoutToolbar;
    this.layoutTotalPrice = layoutTotalPrice;
    this.loading = loading;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.rvItems = rvItems;
    this.tvBusinessName = tvBusinessName;
    this.tvDescription = tvDescription;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDiscount = tvDiscount;
    this.tvPartner = tvPartner;
    this.tvRejectionReason = tvRejectionReason;
    this.tvRejectionReasonTitle = tvRejectionReasonTitle;
    this.tvServiceCost = tvServiceCost;
    this.tvShipDate = tvShipDate;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingCost = tvShippingCost;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCurrency = tvTotalPriceCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_share;
      HivaButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_order;
      MaterialButton btnShowOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrder == null) {
        break missingId;
      }

      id = R.id.icon_description;
      ImageView iconDescription = ViewBindings.findChildViewById(rootView, id);
      if (iconDescription == null) {
        break missingId;
      }

      id = R.id.icon_rejection_reason;
      ImageView iconRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (iconRejectionReason == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.layout_discount;
      LinearLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_extras;
      LinearLayout layoutExtras = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtras == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_shipping;
      LinearLayout layoutShipping = ViewBindings.findChildViewById(rootView, id);
      if (layoutShipping == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_total_price;
      LinearLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tv_rejection_reason;
      TextView tvRejectionReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionReason == null) {
        break missingId;
      }

      id = R.id.tv_rejection_reason_title;
      TextView tvRejectionReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectionReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_cost;
      TextView tvServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCost == null) {
        break missingId;
      }

      id = R.id.tv_ship_date;
      TextView tvShipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipDate == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_cost;
      TextView tvShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCost == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_currency;
      TextView tvTotalPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceCurrency == null) {
        break missingId;
      }

      return new BottomSheetViewOrderBinding((FrameLayout) rootView, btnClose, btnDelete, btnShare, btnShowOrder, iconDescription, iconRejectionReason, ivHeaderIcon, ivTypeIcon, layoutDiscount, layoutExtras, layoutService, layoutShipping, layoutToolbar, layoutTotalPrice, loading, nestedScrollView, progressBar, rvHistory, rvItems, tvBusinessName, tvDescription, tvDescriptionTitle, tvDiscount, tvPartner, tvRejectionReason, tvRejectionReasonTitle, tvServiceCost, tvShipDate, tvShippingAddress, tvShippingCost, tvStatus, tvTitle, tvTotalPrice, tvTotalPriceCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
