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

/** Binding of fragment_bottom_sheet_similar_partners, the views BottomsheetSimilarPartners reads. */
public final class FragmentBottomSheetSimilarPartnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCreatePartner;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final RecyclerView recyclerViewBottonsheetSimilarPartners;

  public FragmentBottomSheetSimilarPartnersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCreatePartner, @NonNull LoadingBinding itemLoading,
      @NonNull RecyclerView recyclerViewBottonsheetSimilarPartners) {
    this.rootView = rootView;
    this.btnCreatePartner = btnCreatePartner;
    this.itemLoading = itemLoading;
    this.recyclerViewBottonsheetSimilarPartners = recyclerViewBottonsheetSimilarPartners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSimilarPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_similar_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSimilarPartnersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create_partner;
      MaterialButton btnCreatePartner = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePartner == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemLoading == null) {
        break missingId;
      }
      LoadingBinding bindingItemLoading = LoadingBinding.bind(itemLoading);

      id = R.id.recycler_view_bottonsheet_similar_partners;
      RecyclerView recyclerViewBottonsheetSimilarPartners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottonsheetSimilarPartners == null) {
        break missingId;
      }

      return new FragmentBottomSheetSimilarPartnersBinding((LinearLayout) rootView, btnCreatePartner,
          bindingItemLoading, recyclerViewBottonsheetSimilarPartners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
