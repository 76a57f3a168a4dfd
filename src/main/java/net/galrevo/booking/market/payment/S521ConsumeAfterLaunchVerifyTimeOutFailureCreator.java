package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S521ConsumeAfterLaunchVerifyTimeOutFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Read only to move past it; every parcel yields the same INSTANCE instance.
    parcel.readInt();
    return PurchaseScenario.S521ConsumeAfterLaunchVerifyTimeOutFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S521ConsumeAfterLaunchVerifyTimeOutFailure[value];
  }
}
