package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S3InitialConsumeFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read and discarded; whatever the parcel holds, INSTANCE is returned.
    parcel.readInt();
    return PurchaseScenario.S3InitialConsumeFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S3InitialConsumeFailure[value];
  }
}
