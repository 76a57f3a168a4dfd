package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * The views of BusinessInfoWidget's layout (widget_business_info), as the widget looks them up.
 */
public final class BusinessInfoBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView ownerView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final TextView titleView;

  public BusinessInfoBinding(@NonNull LinearLayout containerLayout, @NonNull TextView addressView,
      @NonNull TextView ownerView, @NonNull TextView phoneView, @NonNull TextView titleView) {
    this.containerLayout = containerLayout;
    this.addressView = addressView;
    this.ownerView = ownerView;
    this.phoneView = phoneView;
    this.titleView = titleView;
  }
}
