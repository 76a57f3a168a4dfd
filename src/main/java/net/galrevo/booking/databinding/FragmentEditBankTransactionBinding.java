package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.AttachmentImageView;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView;
import unnamed.TransactionKeyboardBinding;

public final class FragmentEditBankTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RunningBalanceCustomView infoRunningBalance;

  @NonNull
  public final ConstraintLayout clPriceInTransactionCreationFragment;

  @NonNull
  public final EditText edtPriceTransaction;

  @NonNull
  public final TextView editQuery;

  @NonNull
  public final TextView tvCurrencyTransactionCreation;

  @NonNull
  public final View viewPriceDivider;

  @NonNull
  public final TextView tvPriceError;

  @NonNull
  public final ListItem itemListTransactionType;

  @NonNull
  public final ListItem itemListTransactionDate;

  @NonNull
  public final ListItem itemListTransactionTime;

  @NonNull
  public final ListItem itemListTransactionDescription;

  @NonNull
  public final AttachmentImageView attachmentView;

  @NonNull
  public final MaterialButton btnDeleteTransaction;

  @NonNull
  public final MaterialButton btnSaveTransaction;

  @NonNull
  public final TransactionKeyboardBinding keyboard;

  @NonNull
  public final LoadingBinding itemLoading;

  public FragmentEditBankTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull RunningBalanceCustomView infoRunningBalance, @NonNull ConstraintLayout clPriceInTransactionCreationFragment, @NonNull EditText edtPriceTransaction, @NonNull TextView editQuery, @NonNull TextView tvCurrencyTransactionCreation, @NonNull View viewPriceDivider, @NonNull TextView tvPriceError, @NonNull ListItem itemListTransactionType, @NonNull ListItem itemListTransactionDate, @NonNull ListItem itemListTransactionTime, @NonNull ListItem itemListTransactionDescription, @NonNull AttachmentImageView attachmentView, @NonNull MaterialButton btnDeleteTransaction, @NonNull MaterialButton btnSaveTransaction, @NonNull TransactionKeyboardBinding keyboard, @NonNull LoadingBinding itemLoading) {
    this.rootView = rootView;
    this.infoRunningBalance = infoRunningBalance;
    this.clPriceInTransactionCreationFragment = clPriceInTransactionCreationFragment;
    this.edtPriceTransaction = edtPriceTransaction;
    this.editQuery = editQuery;
    this.tvCurrencyTransactionCreation = tvCurrencyTransactionCreation;
    this.viewPriceDivider = viewPriceDivider;
    this.tvPriceError = tvPriceError;
    this.itemListTransactionType = itemListTransactionType;
    this.itemListTransactionDate = itemListTransactionDate;
    this.itemListTransactionTime = itemListTransactionTime;
    this.itemListTransactionDescription = itemListTransactionDescription;
    this.attachmentView = attachmentView;
    this.btnDeleteTransaction = btnDeleteTransaction;
    this.btnSaveTransaction = btnSaveTransaction;
    this.keyboard = keyboard;
    this.itemLoading = itemLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBankTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBankTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_bank_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBankTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.info_running_balance;
      RunningBalanceCustomView infoRunningBalance = ViewBindings.findChildViewById(rootView, id);
      if (infoRunningBalance == null) {
        break missingId;
      }

      id = R.id.cl_price_in_transaction_creation_fragment;
      ConstraintLayout clPriceInTransactionCreationFragment = ViewBindings.findChildViewById(rootView, id);
      if (clPriceInTransactionCreationFragment == null) {
        break missingId;
      }

      id = R.id.edt_price_transaction;
      EditText edtPriceTransaction = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceTransaction == null) {
        break missingId;
      }

      id = R.id.edit_query;
      TextView editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      id = R.id.tv_currency_transaction_creation;
      TextView tvCurrencyTransactionCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTransactionCreation == null) {
        break missingId;
      }

      id = R.id.view_price_divider;
      View viewPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceDivider == null) {
        break missingId;
      }

      id = R.id.tv_price_error;
      TextView tvPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceError == null) {
        break missingId;
      }

      id = R.id.item_list_transaction_type;
      ListItem itemListTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (itemListTransactionType == null) {
        break missingId;
      }

      id = R.id.item_list_transaction_date;
      ListItem itemListTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListTransactionDate == null) {
        break missingId;
      }

      id = R.id.item_list_transaction_time;
      ListItem itemListTransactionTime = ViewBindings.findChildViewById(rootView, id);
      if (itemListTransactionTime == null) {
        break missingId;
      }

      id = R.id.item_list_transaction_description;
      ListItem itemListTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemListTransactionDescription == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      AttachmentImageView attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.btn_delete_transaction;
      MaterialButton btnDeleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTransaction == null) {
        break missingId;
      }

      id = R.id.btn_save_transaction;
      MaterialButton btnSaveTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTransaction == null) {
        break missingId;
      }

      id = R.id.keyboard;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      TransactionKeyboardBinding keyboard = TransactionKeyboardBinding.bind(keyboardView);

      id = R.id.item_loading;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      return new FragmentEditBankTransactionBinding((ConstraintLayout) rootView, infoRunningBalance, clPriceInTransactionCreationFragment, edtPriceTransaction, editQuery, tvCurrencyTransactionCreation, viewPriceDivider, tvPriceError, itemListTransactionType, itemListTransactionDate, itemListTransactionTime, itemListTransactionDescription, attachmentView, btnDeleteTransaction, btnSaveTransaction, keyboard, itemLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
