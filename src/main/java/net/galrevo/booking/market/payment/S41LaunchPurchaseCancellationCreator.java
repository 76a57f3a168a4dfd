package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S41LaunchPurchaseCancellationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The int is consumed but unused; the shared INSTANCE always comes back.
    parcel.readInt();
    return PurchaseScenario.S41LaunchPurchaseCancellation.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S41LaunchPurchaseCancellation[value];
  }
}
