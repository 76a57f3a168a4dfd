package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import net.galrevo.booking.ui.view.customView.v4components.ListItemPicture;
import net.galrevo.booking.ui.view.customView.v4components.ListItemToggleButton;

/** Binding of fragment_add_product (AddProductFragment): the product's rows, the catalog part and the save button. */
public final class AddProductFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItemPicture listItemProductPhoto;

  @NonNull
  public final ListItem listItemProductName;

  @NonNull
  public final ListItem listItemProductUnit;

  @NonNull
  public final ListItem listItemProductDesc;

  @NonNull
  public final ListItemToggleButton showCatalogForm;

  @NonNull
  public final LinearLayout catalogFormLayout;

  @NonNull
  public final ListItem listItemRetailPrice;

  @NonNull
  public final ListItem listItemWholesalePrice;

  @NonNull
  public final ActionItem inquiryInfo;

  @NonNull
  public final ListItem listItemMinAmount;

  @NonNull
  public final ListItem listItemCategory;

  @NonNull
  public final MaterialButton btnCreateProduct;

  @NonNull
  public final LoadingBinding itemLoadingFragmentProductDetails;

  public AddProductFragmentBinding(@NonNull FrameLayout rootView, @NonNull ListItemPicture listItemProductPhoto, @NonNull ListItem listItemProductName, @NonNull ListItem listItemProductUnit, @NonNull ListItem listItemProductDesc, @NonNull ListItemToggleButton showCatalogForm, @NonNull LinearLayout catalogFormLayout, @NonNull ListItem listItemRetailPrice, @NonNull ListItem listItemWholesalePrice, @NonNull ActionItem inquiryInfo, @NonNull ListItem listItemMinAmount, @NonNull ListItem listItemCategory, @NonNull MaterialButton btnCreateProduct, @NonNull LoadingBinding itemLoadingFragmentProductDetails) {
    this.rootView = rootView;
    this.listItemProductPhoto = listItemProductPhoto;
    this.listItemProductName = listItemProductName;
    this.listItemProductUnit = listItemProductUnit;
    this.listItemProductDesc = listItemProductDesc;
    this.showCatalogForm = showCatalogForm;
    this.catalogFormLayout = catalogFormLayout;
    this.listItemRetailPrice = listItemRetailPrice;
    this.listItemWholesalePrice = listItemWholesalePrice;
    this.inquiryInfo = inquiryInfo;
    this.listItemMinAmount = listItemMinAmount;
    this.listItemCategory = listItemCategory;
    this.btnCreateProduct = btnCreateProduct;
    this.itemLoadingFragmentProductDetails = itemLoadingFragmentProductDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_product_photo;
      ListItemPicture listItemProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductPhoto == null) {
        break missingId;
      }

      id = R.id.list_item_product_name;
      ListItem listItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductName == null) {
        break missingId;
      }

      id = R.id.list_item_product_unit;
      ListItem listItemProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductUnit == null) {
        break missingId;
      }

      id = R.id.list_item_product_desc;
      ListItem listItemProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemProductDesc == null) {
        break missingId;
      }

      id = R.id.show_catalog_form;
      ListItemToggleButton showCatalogForm = ViewBindings.findChildViewById(rootView, id);
      if (showCatalogForm == null) {
        break missingId;
      }

      id = R.id.catalog_form_layout;
      LinearLayout catalogFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogFormLayout == null) {
        break missingId;
      }

      id = R.id.list_item_retail_price;
      ListItem listItemRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemRetailPrice == null) {
        break missingId;
      }

      id = R.id.list_item_wholesale_price;
      ListItem listItemWholesalePrice = ViewBindings.findChildViewById(rootView, id);
      if (listItemWholesalePrice == null) {
        break missingId;
      }

      id = R.id.inquiry_info;
      ActionItem inquiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (inquiryInfo == null) {
        break missingId;
      }

      id = R.id.list_item_min_amount;
      ListItem listItemMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (listItemMinAmount == null) {
        break missingId;
      }

      id = R.id.list_item_category;
      ListItem listItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (listItemCategory == null) {
        break missingId;
      }

      id = R.id.btn_create_product;
      MaterialButton btnCreateProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProduct == null) {
        break missingId;
      }

      id = R.id.item_loading_fragment_product_details;
      View itemLoadingFragmentProductDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingFragmentProductDetailsView == null) {
        break missingId;
      }
      LoadingBinding itemLoadingFragmentProductDetails = LoadingBinding.bind(itemLoadingFragmentProductDetailsView);

      return new AddProductFragmentBinding((FrameLayout) rootView, listItemProductPhoto, listItemProductName, listItemProductUnit, listItemProductDesc, showCatalogForm, catalogFormLayout, listItemRetailPrice, listItemWholesalePrice, inquiryInfo, listItemMinAmount, listItemCategory, btnCreateProduct, itemLoadingFragmentProductDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
