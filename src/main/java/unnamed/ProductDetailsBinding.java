package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.ui.view.customView.InfoBanner;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItemToggleButton;

/** Binding of fragment_product_details (ProductDetailsFragment): the product's photo and rows, the catalog part, archive banner, delete action and save button. */
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentImageView attachmentView;

  @NonNull
  public final TextView tvAttachmentPhotoTitle;

  @NonNull
  public final InfoBanner infoBannerArchive;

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
  public final ActionItem actionItemProductDelete;

  @NonNull
  public final MaterialButton btnCreateProduct;

  @NonNull
  public final LoadingBinding itemLoadingFragmentProductDetails;

  public ProductDetailsBinding(@NonNull FrameLayout rootView, @NonNull AttachmentImageView attachmentView, @NonNull TextView tvAttachmentPhotoTitle, @NonNull InfoBanner infoBannerArchive, @NonNull ListItem listItemProductName, @NonNull ListItem listItemProductUnit, @NonNull ListItem listItemProductDesc, @NonNull ListItemToggleButton showCatalogForm, @NonNull LinearLayout catalogFormLayout, @NonNull ListItem listItemRetailPrice, @NonNull ListItem listItemWholesalePrice, @NonNull ActionItem inquiryInfo, @NonNull ListItem listItemMinAmount, @NonNull ListItem listItemCategory, @NonNull ActionItem actionItemProductDelete, @NonNull MaterialButton btnCreateProduct, @NonNull LoadingBinding itemLoadingFragmentProductDetails) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.tvAttachmentPhotoTitle = tvAttachmentPhotoTitle;
    this.infoBannerArchive = infoBannerArchive;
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
    this.actionItemProductDelete = actionItemProductDelete;
    this.btnCreateProduct = btnCreateProduct;
    this.itemLoadingFragmentProductDetails = itemLoadingFragmentProductDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_view;
      AttachmentImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.tv_attachment_photo_title;
      TextView tvAttachmentPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentPhotoTitle == null) {
        break missingId;
      }

      id = R.id.info_banner_archive;
      InfoBanner infoBannerArchive = ViewBindings.findChildViewById(rootView, id);
      if (infoBannerArchive == null) {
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

      id = R.id.action_item_product_delete;
      ActionItem actionItemProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionItemProductDelete == null) {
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

      return new ProductDetailsBinding((FrameLayout) rootView, attachmentView, tvAttachmentPhotoTitle, infoBannerArchive, listItemProductName, listItemProductUnit, listItemProductDesc, showCatalogForm, catalogFormLayout, listItemRetailPrice, listItemWholesalePrice, inquiryInfo, listItemMinAmount, listItemCategory, actionItemProductDelete, btnCreateProduct, itemLoadingFragmentProductDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
