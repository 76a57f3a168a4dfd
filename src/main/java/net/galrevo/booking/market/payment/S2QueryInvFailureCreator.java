package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S2QueryInvFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The value is ignored; each parcel gives the same INSTANCE.
    parcel.readInt();
    return PurchaseScenario.S2QueryInvFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S2QueryInvFailure[value];
  }
}
