package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;
import net.galrevo.booking.databinding.ItemGeneralLoadingBinding;
import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.ui.view.customView.BankAccountComponent;
import net.galrevo.booking.ui.view.customView.PartnerSelectorView;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentImageView attachmentView;

  @NonNull
  public final BankAccountComponent bankAccountComponent;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final ItemGeneralLoadingBinding itemLoading;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final PartnerSelectorView partnerSelector;

  @NonNull
  public final ConstraintLayout remainingLayoutSss;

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

  @NonNull
  public final TextView tvPriceError;

  @NonNull
  public final EditText tvPriceInput;

  public ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull AttachmentImageView attachmentView, @NonNull BankAccountComponent bankAccountComponent, @NonNull Button btnDate, @NonNull Button btnRegister, @NonNull Button btnTime, @NonNull EditText etDescription, @NonNull LinearLayout headerCard, @NonNull ItemGeneralLoadingBinding itemLoading, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivTypeIcon, @NonNull PartnerSelectorView partnerSelector, @NonNull ConstraintLayout remainingLayoutSss, @NonNull NestedScrollView scrollview, @NonNull Toolbar toolbar, @NonNull TextView tvDescriptionCounter, @NonNull TextView tvDescriptionError, @NonNull TextView tvPriceCurrency, @NonNull TextView tvPriceError, @NonNull EditText tvPriceInput) {
    this.rootView = rootView;
    this.attachmentView = attachmentView;
    this.bankAccountComponent = bankAccountComponent;
    this.btnDate = btnDate;
    this.btnRegister = btnRegister;
    this.btnTime = btnTime;
    this.etDescription = etDescription;
    this.headerCard = headerCard;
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
    this.tvPriceError = tvPriceError;
    this.tvPriceInput = tvPriceInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.attachment_view;
      AttachmentImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.bank_account_component;
      BankAccountComponent bankAccountComponent = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountComponent == null) {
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

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.header_card;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      ItemGeneralLoadingBinding itemLoading = ItemGeneralLoadingBinding.bind(itemLoadingView);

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
      ConstraintLayout remainingLayoutSss = ViewBindings.findChildViewById(rootView, id);
      if (remainingLayoutSss == null) {
        break missingId;
      }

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

      id = R.id.tv_price_error;
      TextView tvPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceError == null) {
        break missingId;
      }

      id = R.id.tv_price_input;
      EditText tvPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInput == null) {
        break missingId;
      }

      return new ActivityBillBinding((LinearLayout) rootView, attachmentView, bankAccountComponent, btnDate, btnRegister, btnTime, etDescription, headerCard, itemLoading, ivHeaderIcon, ivTypeIcon, partnerSelector, remainingLayoutSss, scrollview, toolbar, tvDescriptionCounter, tvDescriptionError, tvPriceCurrency, tvPriceError, tvPriceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
