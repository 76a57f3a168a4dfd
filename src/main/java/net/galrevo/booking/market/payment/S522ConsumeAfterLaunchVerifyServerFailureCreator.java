package net.galrevo.booking.market.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class S522ConsumeAfterLaunchVerifyServerFailureCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The int is read and thrown away; INSTANCE is returned for every parcel.
    parcel.readInt();
    return PurchaseScenario.S522ConsumeAfterLaunchVerifyServerFailure.INSTANCE;
  }

  @Override
  public final Object[] newArray(int value) {
    return new PurchaseScenario.S522ConsumeAfterLaunchVerifyServerFailure[value];
  }
}
