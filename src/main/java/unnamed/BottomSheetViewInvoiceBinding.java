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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class BottomSheetViewInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ProgressBar progressDelete;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final ImageView invoiceIcon;

  @NonNull
  public final LinearLayout invoiceTypeLayout;

  @NonNull
  public final TextView invoiceTypeText;

  @NonNull
  public final TextView invoiceNumberText;

  @NonNull
  public final TextView partnerText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final TextView runningBalanceText;

  @NonNull
  public final RecyclerView invoiceItemsRecyclerView;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView chequeTitleText;

  @NonNull
  public final ComposeView chequeComposeView;

  @NonNull
  public final TextView descriptionTitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View descriptionDivider;

  @NonNull
  public final TextView photosTitleText;

  @NonNull
  public final RecyclerView invoicePhotoRecyclerView;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final LinearLayout additionalCostLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final LinearLayout sumDiscountLayout;

  @NonNull
  public final LinearLayout totalWithoutDiscountLayout;

  @NonNull
  public final TextView totalWithoutDiscountText;

  @NonNull
  public final TextView sumDiscountText;

  @NonNull
  public final TextView sumDiscountTitleText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView additionalCostText;

  @NonNull
  public final TextView additionalCostLabelText;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final LinearLayout chequeLayout;

  @NonNull
  public final View chequeDivider;

  @NonNull
  public final LinearLayout photoContainer;

  @NonNull
  public final View photosDivider;

  @NonNull
  public final TextView historyTitleText;

  @NonNull
  public final RecyclerView historyRecyclerView;

  public BottomSheetViewInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ConstraintLayout headerLayout, @NonNull ImageView closeButton, @NonNull ImageView editButton, @NonNull ImageView deleteButton, @NonNull ProgressBar progressDelete, @NonNull ImageView infoButton, @NonNull ImageView starImage, @NonNull ImageView invoiceIcon, @NonNull LinearLayout invoiceTypeLayout, @NonNull TextView invoiceTypeText, @NonNull TextView invoiceNumberText, @NonNull TextView partnerText, @NonNull TextView dateText, @NonNull LinearLayout priceLayout, @NonNull TextView amountText, @NonNull TextView currencyText, @NonNull TextView runningBalanceText, @NonNull RecyclerView invoiceItemsRecyclerView, @NonNull TextView totalPriceText, @NonNull TextView chequeTitleText, @NonNull ComposeView chequeComposeView, @NonNull TextView descriptionTitleText, @NonNull TextView descriptionText, @NonNull View descriptionDivider, @NonNull TextView photosTitleText, @NonNull RecyclerView invoicePhotoRecyclerView, @NonNull LinearLayout taxLayout, @NonNull LinearLayout additionalCostLayout, @NonNull LinearLayout discountLayout, @NonNull LinearLayout sumDiscountLayout, @NonNull LinearLayout totalWithoutDiscountLayout, @NonNull TextView totalWithoutDiscountText, @NonNull TextView sumDiscountText, @NonNull TextView sumDiscountTitleText, @NonNull TextView taxText, @NonNull TextView additionalCostText, @NonNull TextView additionalCostLabelText, @NonNull LinearLayout extraInfoLayout, @NonNull LinearLayout chequeLayout, @NonNull View chequeDivider, @NonNull LinearLayout photoContainer, @NonNull View photosDivider, @NonNull TextView historyTitleText, @NonNull RecyclerView historyRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.headerLayout = headerLayout;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.deleteButton = deleteButton;
    this.progressDelete = progressDelete;
    this.infoButton = infoButton;
    this.starImage = starImage;
    this.invoiceIcon = invoiceIcon;
    this.invoiceTypeLayout = invoiceTypeLayout;
    this.invoiceTypeText = invoiceTypeText;
    this.invoiceNumberText = invoiceNumberText;
    this.partnerText = partnerText;
    this.dateText = dateText;
    this.priceLayout = priceLayout;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.runningBalanceText = runningBalanceText;
    this.invoiceItemsRecyclerView = invoiceItemsRecyclerView;
    this.totalPriceText = totalPriceText;
    this.chequeTitleText = chequeTitleText;
    this.chequeComposeView = chequeComposeView;
    this.descriptionTitleText = descriptionTitleText;
    this.descriptionText = descriptionText;
    this.descriptionDivider = descriptionDivider;
    this.photosTitleText = photosTitleText;
    this.invoicePhotoRecyclerView = invoicePhotoRecyclerView;
    this.taxLayout = taxLayout;
    this.additionalCostLayout = additionalCostLayout;
    this.discountLayout = discountLayout;
    this.sumDiscountLayout = sumDiscountLayout;
    this.totalWithoutDiscountLayout = totalWithoutDiscountLayout;
    this.totalWithoutDiscountText = totalWithoutDiscountText;
    this.sumDiscountText = sumDiscountText;
    this.sumDiscountTitleText = sumDiscountTitleText;
    this.taxText = taxText;
    this.additionalCostText = additionalCostText;
    this.additionalCostLabelText = additionalCostLabelText;
    this.extraInfoLayout = extraInfoLayout;
    this.chequeLayout = chequeLayout;
    this.chequeDivider = chequeDivider;
    this.photoContainer = photoContainer;
    this.photosDivider = photosDivider;
    this.historyTitleText = historyTitleText;
    this.historyRecyclerView = historyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_view_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.progress_delete;
      ProgressBar progressDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressDelete == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.invoice_icon;
      ImageView invoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (invoiceIcon == null) {
        break missingId;
      }

      id = R.id.invoice_type_layout;
      LinearLayout invoiceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeLayout == null) {
        break missingId;
      }

      id = R.id.invoice_type_text;
      TextView invoiceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeText == null) {
        break missingId;
      }

      id = R.id.invoice_number_text;
      TextView invoiceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberText == null) {
        break missingId;
      }

      id = R.id.partner_text;
      TextView partnerText = ViewBindings.findChildViewById(rootView, id);
      if (partnerText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.currency_text;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.running_balance_text;
      TextView runningBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceText == null) {
        break missingId;
      }

      id = R.id.invoice_items_recycler_view;
      RecyclerView invoiceItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.cheque_title_text;
      TextView chequeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chequeTitleText == null) {
        break missingId;
      }

      id = R.id.cheque_compose_view;
      ComposeView chequeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (chequeComposeView == null) {
        break missingId;
      }

      id = R.id.description_title_text;
      TextView descriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_divider;
      View descriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDivider == null) {
        break missingId;
      }

      id = R.id.photos_title_text;
      TextView photosTitleText = ViewBindings.findChildViewById(rootView, id);
      if (photosTitleText == null) {
        break missingId;
      }

      id = R.id.invoice_photo_recycler_view;
      RecyclerView invoicePhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoicePhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.additional_cost_layout;
      LinearLayout additionalCostLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalCostLayout == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.sum_discount_layout;
      LinearLayout sumDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumDiscountLayout == null) {
        break missingId;
      }

      id = R.id.total_without_discount_layout;
      LinearLayout totalWithoutDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalWithoutDiscountLayout == null) {
        break missingId;
      }

      id = R.id.total_without_discount_text;
      TextView totalWithoutDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (totalWithoutDiscountText == null) {
        break missingId;
      }

      id = R.id.sum_discount_text;
      TextView sumDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (sumDiscountText == null) {
        break missingId;
      }

      id = R.id.sum_discount_title_text;
      TextView sumDiscountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sumDiscountTitleText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.additional_cost_text;
      TextView additionalCostText = ViewBindings.findChildViewById(rootView, id);
      if (additionalCostText == null) {
        break missingId;
      }

      id = R.id.additional_cost_label_text;
      TextView additionalCostLabelText = ViewBindings.findChildViewById(rootView, id);
      if (additionalCostLabelText == null) {
        break missingId;
      }

      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.cheque_layout;
      LinearLayout chequeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chequeLayout == null) {
        break missingId;
      }

      id = R.id.cheque_divider;
      View chequeDivider = ViewBindings.findChildViewById(rootView, id);
      if (chequeDivider == null) {
        break missingId;
      }

      id = R.id.photo_container;
      LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.photos_divider;
      View photosDivider = ViewBindings.findChildViewById(rootView, id);
      if (photosDivider == null) {
        break missingId;
      }

      id = R.id.history_title_text;
      TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.history_recycler_view;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      return new BottomSheetViewInvoiceBinding((LinearLayout) rootView, container, headerLayout, closeButton, editButton, deleteButton, progressDelete, infoButton, starImage, invoiceIcon, invoiceTypeLayout, invoiceTypeText, invoiceNumberText, partnerText, dateText, priceLayout, amountText, currencyText, runningBalanceText, invoiceItemsRecyclerView, totalPriceText, chequeTitleText, chequeComposeView, descriptionTitleText, descriptionText, descriptionDivider, photosTitleText, invoicePhotoRecyclerView, taxLayout, additionalCostLayout, discountLayout, sumDiscountLayout, totalWithoutDiscountLayout, totalWithoutDiscountText, sumDiscountText, sumDiscountTitleText, taxText, additionalCostText, additionalCostLabelText, extraInfoLayout, chequeLayout, chequeDivider, photoContainer, photosDivider, historyTitleText, historyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
