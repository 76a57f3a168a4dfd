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

  public BottomSheetViewInvoiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ConstraintLayout headerLayout, @NonNull ImageView closeButton, @NonNull ImageView editButton, @NonNull ImageView deleteButton, @NonNull ProgressBar progressDelete, @NonNull ImageView infoButton, @NonNull ImageView starImage, @NonNull ImageView invoiceIcon, @NonNull LinearLayout invoiceTypeLayout, @NonNull TextView invoiceTypeText, @NonNull TextView invoiceNumberText, @NonNull TextView partnerText, @NonNull TextView dateText, @NonNull LinearLayout priceLayout, @NonNull TextView amountText, @NonNull TextView currencyText, @NonNull TextView runningBalanceText, @NonNull RecyclerView invoiceItemsRecyclerView, @NonNull TextView totalPriceText, @NonNull TextView chequeTitleText, @NonNull ComposeView chequeComposeView, @NonNull TextView descriptionTitleText, @NonNull TextView descriptionText, @NonNull View descriptionDivider, @NonNull TextView photosTitleText, @NonNull RecyclerView invoicePhotoRecyclerView) {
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

      return new BottomSheetViewInvoiceBinding((LinearLayout) rootView, container, headerLayout, closeButton, editButton, deleteButton, progressDelete, infoButton, starImage, invoiceIcon, invoiceTypeLayout, invoiceTypeText, invoiceNumberText, partnerText, dateText, priceLayout, amountText, currencyText, runningBalanceText, invoiceItemsRecyclerView, totalPriceText, chequeTitleText, chequeComposeView, descriptionTitleText, descriptionText, descriptionDivider, photosTitleText, invoicePhotoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
