package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class BottomSheetViewProductRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout screenLayout;

  @NonNull
  public final TextView tvTotalAmountUnit;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout layoutProfit;

  @NonNull
  public final ImageView ivTypeIconRed;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView icDescription;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvRecordValueAmount;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvPriceUnitTypeValue;

  @NonNull
  public final TextView tvPriceUnitTypeTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ProgressBar progressBar;

  public BottomSheetViewProductRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout screenLayout, @NonNull TextView tvTotalAmountUnit, @NonNull TextView tvTotalAmount, @NonNull TextView tvProfit, @NonNull TextView tvDescriptionTitle, @NonNull TextView tvDescription, @NonNull LinearLayout layoutTotalPrice, @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout layoutProfit, @NonNull ImageView ivTypeIconRed, @NonNull ImageView ivTypeIcon, @NonNull ImageView ivHeaderIcon, @NonNull ImageView icDescription, @NonNull ImageView btnDelete, @NonNull ImageView btnClose, @NonNull TextView tvRecordValueAmount, @NonNull TextView tvRecordType, @NonNull TextView tvRecordName, @NonNull TextView tvPriceUnitTypeValue, @NonNull TextView tvPriceUnitTypeTitle, @NonNull TextView tvDate, @NonNull TextView tvArchive, @NonNull ImageView ivProductImage, @NonNull ImageView btnShare, @NonNull ImageView btnEdit, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.screenLayout = screenLayout;
    this.tvTotalAmountUnit = tvTotalAmountUnit;
    this.tvTotalAmount = tvTotalAmount;
    this.tvProfit = tvProfit;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescription = tvDescription;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutToolbar = layoutToolbar;
    this.layoutProfit = layoutProfit;
    this.ivTypeIconRed = ivTypeIconRed;
    this.ivTypeIcon = ivTypeIcon;
    this.ivHeaderIcon = ivHeaderIcon;
    this.icDescription = icDescription;
    this.btnDelete = btnDelete;
    this.btnClose = btnClose;
    this.tvRecordValueAmount = tvRecordValueAmount;
    this.tvRecordType = tvRecordType;
    this.tvRecordName = tvRecordName;
    this.tvPriceUnitTypeValue = tvPriceUnitTypeValue;
    this.tvPriceUnitTypeTitle = tvPriceUnitTypeTitle;
    this.tvDate = tvDate;
    this.tvArchive = tvArchive;
    this.ivProductImage = ivProductImage;
    this.btnShare = btnShare;
    this.btnEdit = btnEdit;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewProductRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewProductRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_view_product_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewProductRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.screen_layout;
      LinearLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.tv_total_amount_unit;
      TextView tvTotalAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.layout_total_price;
      LinearLayout layoutTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalPrice == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_profit;
      LinearLayout layoutProfit = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfit == null) {
        break missingId;
      }

      id = R.id.iv_type_icon_red;
      ImageView ivTypeIconRed = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIconRed == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.ic_description;
      ImageView icDescription = ViewBindings.findChildViewById(rootView, id);
      if (icDescription == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_record_value_amount;
      TextView tvRecordValueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordValueAmount == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_price_unit_type_value;
      TextView tvPriceUnitTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnitTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_price_unit_type_title;
      TextView tvPriceUnitTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnitTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BottomSheetViewProductRecordDetailBinding((LinearLayout) rootView, screenLayout, tvTotalAmountUnit, tvTotalAmount, tvProfit, tvDescriptionTitle, tvDescription, layoutTotalPrice, layoutToolbar, layoutProfit, ivTypeIconRed, ivTypeIcon, ivHeaderIcon, icDescription, btnDelete, btnClose, tvRecordValueAmount, tvRecordType, tvRecordName, tvPriceUnitTypeValue, tvPriceUnitTypeTitle, tvDate, tvArchive, ivProductImage, btnShare, btnEdit, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
