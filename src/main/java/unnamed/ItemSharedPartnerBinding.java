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

public final class ItemSharedPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookRowProfilePicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBalanceDescription;

  @NonNull
  public final TextView tvBankBalance;

  public ItemSharedPartnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookRowProfilePicture, @NonNull TextView tvName, @NonNull TextView tvBookName, @NonNull TextView tvBalanceDescription, @NonNull TextView tvBankBalance) {
    this.rootView = rootView;
    this.ivBookRowProfilePicture = ivBookRowProfilePicture;
    this.tvName = tvName;
    this.tvBookName = tvBookName;
    this.tvBalanceDescription = tvBalanceDescription;
    this.tvBankBalance = tvBankBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.model_shared_partner_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedPartnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_book_row_profile_picture;
      ImageView ivBookRowProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBookRowProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_balance_description;
      TextView tvBalanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDescription == null) {
        break missingId;
      }

      id = R.id.tv_bank_balance;
      TextView tvBankBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBankBalance == null) {
        break missingId;
      }

      return new ItemSharedPartnerBinding((ConstraintLayout) rootView, ivBookRowProfilePicture, tvName, tvBookName, tvBalanceDescription, tvBankBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
