package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S51ConsumeAfterLaunchSDKFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The value read is ignored; the result is always the shared INSTANCE.
    parcel.readInt();
    return PurchaseScenario.S51ConsumeAfterLaunchSDKFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S51ConsumeAfterLaunchSDKFailure[value];
  }
}
