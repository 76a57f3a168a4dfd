package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

public final class ItemSharedChequeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewChequeBg;

  @NonNull
  public final ImageView ivChequeIcon;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvChequeTag;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View viewRecordDivider;

  public ItemSharedChequeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewChequeBg, @NonNull ImageView ivChequeIcon, @NonNull TextView tvPartnerName, @NonNull TextView tvDescription, @NonNull TextView tvChequeTag, @NonNull TextView tvDueDate, @NonNull TextView tvAmount, @NonNull TextView tvCurrency, @NonNull ImageView ivArrow, @NonNull View viewRecordDivider) {
    this.rootView = rootView;
    this.viewChequeBg = viewChequeBg;
    this.ivChequeIcon = ivChequeIcon;
    this.tvPartnerName = tvPartnerName;
    this.tvDescription = tvDescription;
    this.tvChequeTag = tvChequeTag;
    this.tvDueDate = tvDueDate;
    this.tvAmount = tvAmount;
    this.tvCurrency = tvCurrency;
    this.ivArrow = ivArrow;
    this.viewRecordDivider = viewRecordDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_shared_cheque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedChequeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.view_cheque_bg;
      View viewChequeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChequeBg == null) {
        break missingId;
      }

      id = R.id.iv_cheque_icon;
      ImageView ivChequeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChequeIcon == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_cheque_tag;
      TextView tvChequeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeTag == null) {
        break missingId;
      }

      id = R.id.tv_due_date;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.view_record_divider;
      View viewRecordDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordDivider == null) {
        break missingId;
      }

      return new ItemSharedChequeBinding((ConstraintLayout) rootView, viewChequeBg, ivChequeIcon, tvPartnerName, tvDescription, tvChequeTag, tvDueDate, tvAmount, tvCurrency, ivArrow, viewRecordDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
