package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S12InitFailureExceptionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read only to move the parcel on; the result is always INSTANCE.
    parcel.readInt();
    return PurchaseScenario.S12InitFailureException.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S12InitFailureException[value];
  }
}
