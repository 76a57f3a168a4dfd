package net.galrevo.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.galrevo.booking.R;

/**
 * View binding of res/layout/remaining_balance_card.xml: the bill form's remaining-balance card that is
 * captured as a picture to share (the bill's amount with given/taken, the balance after it).
 */
public final class RemainingBalanceCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /** The part captured as the shared picture. */
  @NonNull
  public final LinearLayout captureArea;

  /** "گرفتید" or "دادید". */
  @NonNull
  public final TextView creditLabel;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final TextView balanceText;

  private RemainingBalanceCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout captureArea,
      @NonNull TextView creditLabel, @NonNull TextView creditText, @NonNull TextView balanceText) {
    this.rootView = rootView;
    this.captureArea = captureArea;
    this.creditLabel = creditLabel;
    this.creditText = creditText;
    this.balanceText = balanceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainingBalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemainingBalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remaining_balance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainingBalanceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remaining_balance_capture;
      LinearLayout captureArea = ViewBindings.findChildViewById(rootView, id);
      if (captureArea == null) {
        break missingId;
      }

      id = R.id.remaining_balance_credit_label;
      TextView creditLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLabel == null) {
        break missingId;
      }

      id = R.id.remaining_balance_credit;
      TextView creditText = ViewBindings.findChildViewById(rootView, id);
      if (creditText == null) {
        break missingId;
      }

      id = R.id.remaining_balance_amount;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      return new RemainingBalanceCardBinding((FrameLayout) rootView, captureArea, creditLabel, creditText,
          balanceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
