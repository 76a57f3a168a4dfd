package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import net.galrevo.booking.R;

public final class FragmentBillCreditObBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabBack;

  @NonNull
  public final ExtendedFloatingActionButton fabNext;

  @NonNull
  public final LinearLayout headerCard;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvPriceError;

  @NonNull
  public final EditText tvPriceInput;

  public FragmentBillCreditObBinding(@NonNull FrameLayout rootView, @NonNull ExtendedFloatingActionButton fabBack, @NonNull ExtendedFloatingActionButton fabNext, @NonNull LinearLayout headerCard, @NonNull ImageView ivHeaderIcon, @NonNull ImageView ivTypeIcon, @NonNull ProgressBar pbLoading, @NonNull TextView tvPriceError, @NonNull EditText tvPriceInput) {
    this.rootView = rootView;
    this.fabBack = fabBack;
    this.fabNext = fabNext;
    this.headerCard = headerCard;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.pbLoading = pbLoading;
    this.tvPriceError = tvPriceError;
    this.tvPriceInput = tvPriceInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillCreditObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillCreditObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bill_credit_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillCreditObBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fab_back;
      ExtendedFloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.fab_next;
      ExtendedFloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.header_card;
      LinearLayout headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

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

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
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

      return new FragmentBillCreditObBinding((FrameLayout) rootView, fabBack, fabNext, headerCard, ivHeaderIcon, ivTypeIcon, pbLoading, tvPriceError, tvPriceInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
