package net.galrevo.booking.databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_up_sell_seven_persent2; UpSellSevenPercentFragment looks the views up itself. */
public final class FragmentUpSellSevenPersent2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCountBillUpSell;

  public FragmentUpSellSevenPersent2Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull MaterialButton button, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCountBillUpSell) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.button = button;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCountBillUpSell = tvCountBillUpSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
