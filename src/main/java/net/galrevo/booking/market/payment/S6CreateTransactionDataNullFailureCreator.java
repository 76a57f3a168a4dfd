package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S6CreateTransactionDataNullFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Consumed but unused; whatever it holds, the shared INSTANCE instance is returned.
    parcel.readInt();
    return PurchaseScenario.S6CreateTransactionDataNullFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S6CreateTransactionDataNullFailure[value];
  }
}
