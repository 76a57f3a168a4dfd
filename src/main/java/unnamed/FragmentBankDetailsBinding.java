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
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;

public final class FragmentBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListItem listItemBankName;

  @NonNull
  public final ListItem listItemBankDesc;

  @NonNull
  public final ActionItem actionItemDeleteBank;

  @NonNull
  public final MaterialButton btnSaveProductDetails;

  @NonNull
  public final LoadingBinding itemLoadingFragmentProductDetails;

  public FragmentBankDetailsBinding(@NonNull LinearLayout rootView, @NonNull ListItem listItemBankName, @NonNull ListItem listItemBankDesc, @NonNull ActionItem actionItemDeleteBank, @NonNull MaterialButton btnSaveProductDetails, @NonNull LoadingBinding itemLoadingFragmentProductDetails) {
    this.rootView = rootView;
    this.listItemBankName = listItemBankName;
    this.listItemBankDesc = listItemBankDesc;
    this.actionItemDeleteBank = actionItemDeleteBank;
    this.btnSaveProductDetails = btnSaveProductDetails;
    this.itemLoadingFragmentProductDetails = itemLoadingFragmentProductDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.list_item_bank_name;
      ListItem listItemBankName = ViewBindings.findChildViewById(rootView, id);
      if (listItemBankName == null) {
        break missingId;
      }

      id = R.id.list_item_bank_desc;
      ListItem listItemBankDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemBankDesc == null) {
        break missingId;
      }

      id = R.id.action_item_delete_bank;
      ActionItem actionItemDeleteBank = ViewBindings.findChildViewById(rootView, id);
      if (actionItemDeleteBank == null) {
        break missingId;
      }

      id = R.id.btn_save_product_details;
      MaterialButton btnSaveProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProductDetails == null) {
        break missingId;
      }

      id = R.id.item_loading_fragment_product_details;
      View itemLoadingFragmentProductDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingFragmentProductDetailsView == null) {
        break missingId;
      }
      LoadingBinding itemLoadingFragmentProductDetails = LoadingBinding.bind(itemLoadingFragmentProductDetailsView);

      return new FragmentBankDetailsBinding((LinearLayout) rootView, listItemBankName, listItemBankDesc, actionItemDeleteBank, btnSaveProductDetails, itemLoadingFragmentProductDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
