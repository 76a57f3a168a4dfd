package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import databinding.ItemRemainingBalanceSsBinding;
import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment;
import net.galrevo.booking.ui.view.customView.v4components.ListItemToggleButton;
import net.galrevo.booking.ui.view.customView.v4components.RunningBalanceCustomView;

/**
 * View binding of res/layout/fragment_add_bill.xml: the older version's new-bill form (amount and its
 * calculator keyboard, bank account, transaction type, description, date, time, attachment, SMS toggle,
 * the running balance and the remaining-balance card shared as a picture).
 */
public final class FragmentAddBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The make-bill button. */
  @NonNull
  public final MaterialButton firstActionButton;

  /** The amount sheet, red or green by the bill colour. */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  /** The expression as typed on the calculator. */
  @NonNull
  public final TextView expressionText;

  /** The amount (the expression's result). */
  @NonNull
  public final TextInputEditText billTextView;

  @NonNull
  public final RunningBalanceCustomView runningBalanceView;

  @NonNull
  public final ListItem bankAccountItem;

  @NonNull
  public final ListItem billDateItem;

  @NonNull
  public final ListItem billDescriptionItem;

  @NonNull
  public final ListItem billTimeItem;

  @NonNull
  public final ListItemAttachment attachmentItem;

  @NonNull
  public final ListItem transactionTypeItem;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final CalculatorKeyboardBinding keyboard;

  /** Send the partner an SMS of the bill. */
  @NonNull
  public final ListItemToggleButton smsToggle;

  @NonNull
  public final ItemRemainingBalanceSsBinding remainingBalanceCard;

  /** The currency with given/taken. */
  @NonNull
  public final TextView currencyText;

  /** Coloured light red or green by the bill colour. */
  @NonNull
  public final View accentView;

  private FragmentAddBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstActionButton,
      @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull TextView expressionText,
      @NonNull TextInputEditText billTextView,
      @NonNull RunningBalanceCustomView runningBalanceView,
      @NonNull ListItem bankAccountItem,
      @NonNull ListItem billDateItem,
      @NonNull ListItem billDescriptionItem,
      @NonNull ListItem billTimeItem,
      @NonNull ListItemAttachment attachmentItem,
      @NonNull ListItem transactionTypeItem,
      @NonNull LoadingBinding loadingLayout,
      @NonNull CalculatorKeyboardBinding keyboard,
      @NonNull ListItemToggleButton smsToggle,
      @NonNull ItemRemainingBalanceSsBinding remainingBalanceCard,
      @NonNull TextView currencyText,
      @NonNull View accentView) {
    this.rootView = rootView;
    this.firstActionButton = firstActionButton;
    this.bottomSheetLayout = bottomSheetLayout;
    this.expressionText = expressionText;
    this.billTextView = billTextView;
    this.runningBalanceView = runningBalanceView;
    this.bankAccountItem = bankAccountItem;
    this.billDateItem = billDateItem;
    this.billDescriptionItem = billDescriptionItem;
    this.billTimeItem = billTimeItem;
    this.attachmentItem = attachmentItem;
    this.transactionTypeItem = transactionTypeItem;
    this.loadingLayout = loadingLayout;
    this.keyboard = keyboard;
    this.smsToggle = smsToggle;
    this.remainingBalanceCard = remainingBalanceCard;
    this.currencyText = currencyText;
    this.accentView = accentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_invoice_fragment_view;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_2;
      MaterialButton firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_3;
      ConstraintLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.edit_query;
      TextView expressionText = ViewBindings.findChildViewById(rootView, id);
      if (expressionText == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_5;
      TextInputEditText billTextView = ViewBindings.findChildViewById(rootView, id);
      if (billTextView == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_6;
      RunningBalanceCustomView runningBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceView == null) {
        break missingId;
      }

      id = R.id.add_bill_fragment_list_item;
      ListItem bankAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountItem == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_8;
      ListItem billDateItem = ViewBindings.findChildViewById(rootView, id);
      if (billDateItem == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_9;
      ListItem billDescriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (billDescriptionItem == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_10;
      ListItem billTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (billTimeItem == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_11;
      ListItemAttachment attachmentItem = ViewBindings.findChildViewById(rootView, id);
      if (attachmentItem == null) {
        break missingId;
      }

      id = R.id.add_bill_fragment_add_bill_fragment_list_item;
      ListItem transactionTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeItem == null) {
        break missingId;
      }

      id = R.id.guest_log_out_bottom_sheet_relative_layout;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LoadingBinding loadingLayout = LoadingBinding.bind(loadingLayoutView);

      id = R.id.add_bill_fragment_view;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      CalculatorKeyboardBinding keyboard = CalculatorKeyboardBinding.bind(keyboardView);

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_12;
      ListItemToggleButton smsToggle = ViewBindings.findChildViewById(rootView, id);
      if (smsToggle == null) {
        break missingId;
      }

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_13;
      View remainingBalanceCardView = ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceCardView == null) {
        break missingId;
      }
      ItemRemainingBalanceSsBinding remainingBalanceCard = ItemRemainingBalanceSsBinding.bind(remainingBalanceCardView);

      id = R.id.add_invoice_fragment_add_invoice_fragment_view_15;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = R.id.add_bill_fragment_add_bill_fragment_view;
      View accentView = ViewBindings.findChildViewById(rootView, id);
      if (accentView == null) {
        break missingId;
      }

      return new FragmentAddBillBinding((ConstraintLayout) rootView, firstActionButton, bottomSheetLayout, expressionText, billTextView, runningBalanceView, bankAccountItem, billDateItem, billDescriptionItem, billTimeItem, attachmentItem, transactionTypeItem, loadingLayout, keyboard, smsToggle, remainingBalanceCard, currencyText, accentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
