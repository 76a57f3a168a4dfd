package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S7CreateTransactionFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read and discarded; the parcel never changes the result, always INSTANCE.
    parcel.readInt();
    return PurchaseScenario.S7CreateTransactionFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S7CreateTransactionFailure[value];
  }
}
