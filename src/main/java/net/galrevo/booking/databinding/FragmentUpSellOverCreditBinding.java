package net.galrevo.booking.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_up_sell_over_credit; UpSellCreditOverFragment looks the views up itself. */
public final class FragmentUpSellOverCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView tvCountBillUpSell2;

  @NonNull
  public final TextView tvFirst;

  public FragmentUpSellOverCreditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button, @NonNull TextView tvCountBillUpSell2, @NonNull TextView tvFirst) {
    this.rootView = rootView;
    this.button = button;
    this.tvCountBillUpSell2 = tvCountBillUpSell2;
    this.tvFirst = tvFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
