package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S11InitFailureSecExceptionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The int is read and dropped; every parcel yields the shared INSTANCE instance.
    parcel.readInt();
    return PurchaseScenario.S11InitFailureSecException.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S11InitFailureSecException[value];
  }
}
