package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of model_sms, the bank SMS row. SmsAdapter looks the views up and keeps these six.
 */
public final class SmsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowInSms;

  @NonNull
  public final ImageView ivIconSmsOrder;

  @NonNull
  public final TextView tvSmsCredit;

  @NonNull
  public final TextView tvSmsDescription;

  @NonNull
  public final TextView tvSmsPartnerName;

  public SmsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowInSms, @NonNull ImageView ivIconSmsOrder, @NonNull TextView tvSmsCredit, @NonNull TextView tvSmsDescription, @NonNull TextView tvSmsPartnerName) {
    this.rootView = rootView;
    this.ivArrowInSms = ivArrowInSms;
    this.ivIconSmsOrder = ivIconSmsOrder;
    this.tvSmsCredit = tvSmsCredit;
    this.tvSmsDescription = tvSmsDescription;
    this.tvSmsPartnerName = tvSmsPartnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
