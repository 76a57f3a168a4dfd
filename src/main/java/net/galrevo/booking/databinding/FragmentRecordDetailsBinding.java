package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class FragmentRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSaveProductRecordDetails;

  @NonNull
  public final LoadingBinding itemLoadingFragmentRecordDetails;

  @NonNull
  public final ListItem listItemProductRecordAmount;

  @NonNull
  public final ListItem listItemProductRecordDesc;

  @NonNull
  public final ListItem listItemProductRecordUnitPrice;

  public FragmentRecordDetailsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSaveProductRecordDetails, @NonNull LoadingBinding itemLoadingFragmentRecordDetails, @NonNull ListItem listItemProductRecordAmount, @NonNull ListItem listItemProductRecordDesc, @NonNull ListItem listItemProductRecordUnitPrice) {
    this.rootView = rootView;
    this.btnSaveProductRecordDetails = btnSaveProductRecordDetails;
    this.itemLoadingFragmentRecordDetails = itemLoadingFragmentRecordDetails;
    this.listItemProductRecordAmount = listItemProductRecordAmount;
    this.listItemProductRecordDesc = listItemProductRecordDesc;
    this.listItemProductRecordUnitPrice = listItemProductRecordUnitPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_save_product_record_details;
      MaterialButton btnSaveProductRecordDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProductRecordDetails == null) {
        break missingId;
      }

      id = R.id.item_loading_fragment_record_details;
      View itemLoadingFragmentRecordDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingFragmentRecordDetailsView == null) {
        break missingId;
      }
      LoadingBinding itemLoadingFragmentRecordDetails = LoadingBinding.bind(itemLoadingFragmentRecordDetailsView);

      id = R.id.list_item_product_record_amount;
      ListItem listItemProductRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductRecordAmount == null) {
        break missingId;
      }

      id = R.id.list_item_product_record_desc;
      ListItem listItemProductRecordDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductRecordDesc == null) {
        break missingId;
      }

      id = R.id.list_item_product_record_unit_price;
      ListItem listItemProductRecordUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductRecordUnitPrice == null) {
        break missingId;
      }

      return new FragmentRecordDetailsBinding((FrameLayout) rootView, btnSaveProductRecordDetails, itemLoadingFragmentRecordDetails, listItemProductRecordAmount, listItemProductRecordDesc, listItemProductRecordUnitPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
