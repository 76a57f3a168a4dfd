package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.LoadingBinding;
import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.ui.view.customView.InvoiceItemsView;
import net.galrevo.booking.ui.view.customView.PartnerSelectorView;

public final class ActivityInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AttachmentImageView attachmentView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final ConstraintLayout clInvoiceDescription;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ConstraintLayout headerCard;

  @NonNull
  public final InvoiceItemsView invoiceItemsView;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final PartnerSelectorView partnerSelector;

  @NonNull
  public final ItemRemainingBalanceSsBinding remainingLayoutSss;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescriptionCounter;

  @NonNull
  public final TextView tvDescriptionError;

  @NonNull
  public final TextView tvPriceCurrency;

  public ActivityInvoiceBinding(@NonNull FrameLayout rootView, @NonNull AttachmentImageView attachmentView, @NonNull Button btnDate, @NonNull Button btnRegister, @NonNull Button btnTime, @NonNull ConstraintLayout clInvoiceDescription, @NonNull EditText etDescription, @NonNull ConstraintLayout headerCard, @NonNull InvoiceItemsView invoiceItemsView, @NonNull LoadingBinding itemLoading, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivTypeIcon, @NonNull PartnerSelectorView partnerSelector, @NonNull ItemRemainingBalanceSsBinding remainingLayoutSss, @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar, @NonNull TextView tvDescriptionCounter, @NonNull TextView tvDescriptionError, @NonNull TextView tvPriceCurrency) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.btnDate = btnDate;
    this.btnRegister = btnRegister;
    this.btnTime = btnTime;
    this.clInvoiceDescription = clInvoiceDescription;
    this.etDescription = etDescription;
    this.headerCard = headerCard;
    this.invoiceItemsView = invoiceItemsView;
    this.itemLoading = itemLoading;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.partnerSelector = partnerSelector;
    this.remainingLayoutSss = remainingLayoutSss;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.tvDescriptionCounter = tvDescriptionCounter;
    this.tvDescriptionError = tvDescriptionError;
    this.tvPriceCurrency = tvPriceCurrency;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.attachment_view;
      AttachmentImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cl_invoice_description;
      ConstraintLayout clInvoiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceDescription == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.header_card;
      ConstraintLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.invoice_items_view;
      InvoiceItemsView invoiceItemsView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemsView == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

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

      id = R.id.partner_selector;
      PartnerSelectorView partnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (partnerSelector == null) {
        break missingId;
      }

      id = R.id.remaining_layout_sss;
      View remainingLayoutSssView = ViewBindings.findChildViewById(rootView, id);
      if (remainingLayoutSssView == null) {
        break missingId;
      }
      ItemRemainingBalanceSsBinding remainingLayoutSss = ItemRemainingBalanceSsBinding.bind(remainingLayoutSssView);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description_counter;
      TextView tvDescriptionCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCounter == null) {
        break missingId;
      }

      id = R.id.tv_description_error;
      TextView tvDescriptionError = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionError == null) {
        break missingId;
      }

      id = R.id.tv_price_currency;
      TextView tvPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrency == null) {
        break missingId;
      }

      return new ActivityInvoiceBinding((FrameLayout) rootView, attachmentView, btnDate, btnRegister, btnTime, clInvoiceDescription, etDescription, headerCard, invoiceItemsView, itemLoading, ivHeaderIcon, ivTypeIcon, partnerSelector, remainingLayoutSss, scrollview, toolbar, tvDescriptionCounter, tvDescriptionError, tvPriceCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
