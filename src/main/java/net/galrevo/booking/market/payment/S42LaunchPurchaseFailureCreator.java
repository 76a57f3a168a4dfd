package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S42LaunchPurchaseFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read and dropped; every parcel maps to the one INSTANCE instance.
    parcel.readInt();
    return PurchaseScenario.S42LaunchPurchaseFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S42LaunchPurchaseFailure[value];
  }
}
