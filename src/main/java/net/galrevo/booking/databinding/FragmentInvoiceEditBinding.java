package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import databinding.ItemRemainingBalanceSsBinding;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.ActionItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment;
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView;

/**
 * The invoice edit screen (InvoiceEditFragment): the invoice's amount and running balance, its
 * lines, the date, time, description and photo rows, the share and delete actions, the save
 * button, the loading overlay and the remaining-balance card drawn for sharing. The column that
 * holds the rows and the amount's label are looked up only to check they are there.
 */
public final class FragmentInvoiceEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionItem actionItemBillDelete;

  @NonNull
  public final ActionItem actionItemBillShare;

  @NonNull
  public final MaterialButton chooseProductButton;

  @NonNull
  public final MaterialButton btnMakeTransaction;

  @NonNull
  public final ConstraintLayout billLayout;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final RunningBalanceCustomView runningBalanceView;

  @NonNull
  public final ListItem dateItem;

  @NonNull
  public final ListItem description;

  @NonNull
  public final ListItem timeItem;

  @NonNull
  public final ListItemAttachment attachmentItem;

  @NonNull
  public final LoadingBinding itemLoading;

  @NonNull
  public final ItemRemainingBalanceSsBinding remainingLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final TextView currencyTextView;

  public FragmentInvoiceEditBinding(@NonNull ConstraintLayout rootView, @NonNull ActionItem actionItemBillDelete, @NonNull ActionItem actionItemBillShare, @NonNull MaterialButton chooseProductButton, @NonNull MaterialButton btnMakeTransaction, @NonNull ConstraintLayout billLayout, @NonNull TextInputEditText amountEditText, @NonNull RunningBalanceCustomView runningBalanceView, @NonNull ListItem dateItem, @NonNull ListItem description, @NonNull ListItem timeItem, @NonNull ListItemAttachment attachmentItem, @NonNull LoadingBinding itemLoading, @NonNull ItemRemainingBalanceSsBinding remainingLayout, @NonNull RecyclerView itemsRecycler, @NonNull TextView currencyTextView) {
    this.rootView = rootView;
    this.actionItemBillDelete = actionItemBillDelete;
    this.actionItemBillShare = actionItemBillShare;
    this.chooseProductButton = chooseProductButton;
    this.btnMakeTransaction = btnMakeTransaction;
    this.billLayout = billLayout;
    this.amountEditText = amountEditText;
    this.runningBalanceView = runningBalanceView;
    this.dateItem = dateItem;
    this.description = description;
    this.timeItem = timeItem;
    this.attachmentItem = attachmentItem;
    this.itemLoading = itemLoading;
    this.remainingLayout = remainingLayout;
    this.itemsRecycler = itemsRecycler;
    this.currencyTextView = currencyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invoice_edit_fragment_view;
      ActionItem actionItemBillDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionItemBillDelete == null) {
        break missingId;
      }

      id = R.id.invoice_edit_fragment_action_item;
      ActionItem actionItemBillShare = ViewBindings.findChildViewById(rootView, id);
      if (actionItemBillShare == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_view;
      if (ViewBindings.<LinearLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view;
      MaterialButton chooseProductButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseProductButton == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_2;
      MaterialButton btnMakeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeTransaction == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_3;
      ConstraintLayout billLayout = ViewBindings.findChildViewById(rootView, id);
      if (billLayout == null) {
        break missingId;
      }

      id = R.id.edit_query;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_5;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_6;
      RunningBalanceCustomView runningBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceView == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_8;
      ListItem dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_9;
      ListItem description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_10;
      ListItem timeItem = ViewBindings.findChildViewById(rootView, id);
      if (timeItem == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_11;
      ListItemAttachment attachmentItem = ViewBindings.findChildViewById(rootView, id);
      if (attachmentItem == null) {
        break missingId;
      }

      id = R.id.guest_log_out_bottom_sheet_relative_layout;
      View itemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadingView == null) {
        break missingId;
      }
      LoadingBinding itemLoading = LoadingBinding.bind(itemLoadingView);

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_13;
      View remainingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (remainingLayoutView == null) {
        break missingId;
      }
      ItemRemainingBalanceSsBinding remainingLayout = ItemRemainingBalanceSsBinding.bind(remainingLayoutView);

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_14;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_15;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      return new FragmentInvoiceEditBinding((ConstraintLayout) rootView, actionItemBillDelete, actionItemBillShare, chooseProductButton, btnMakeTransaction, billLayout, amountEditText, runningBalanceView, dateItem, description, timeItem, attachmentItem, itemLoading, remainingLayout, itemsRecycler, currencyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
