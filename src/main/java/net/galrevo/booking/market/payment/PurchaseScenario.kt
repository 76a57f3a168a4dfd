/*
 * Models the failure cases of a purchase flow as a closed set of singleton objects, each fixing a
 * message and boolean flags through the base constructor. Any flag a case does not pass stays
 * false, and the message stays empty. The numbered comments group the cases by the purchase stage
 * they belong to, and every case is Parcelable so it can be carried in a Parcel.
 */
package net.galrevo.booking.market.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PurchaseScenario(
  val message: String = "",
  val retryable: Boolean = false,
  val reportable: Boolean = false,
  val logged: Boolean = false,
  val cancelled: Boolean = false,
  val consumable: Boolean = false,
  val fatal: Boolean = false,
  val serverSide: Boolean = false,
  val notifyUser: Boolean = false,
  val inAppBilling: Boolean = false
) : Parcelable {
  // Parcelable by hand (the parcelize compiler plugin is not in the build): each case writes the
  // marker int its S*Creator reads back.
  override fun describeContents(): Int = 0

  /**
   * Writes the constant 1 for every case, since no subclass overrides this; none of the message or
   * flag values are put into the parcel.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  // 1 Init failures
  @Parcelize
  data object S11InitFailureSecException :
    PurchaseScenario(message = "SecurityException", retryable = true, reportable = true, logged = true, cancelled = false) {
    @JvmField val CREATOR = S11InitFailureSecExceptionCreator()
  }

  @Parcelize
  data object S12InitFailureException :
    PurchaseScenario(message = "Other Exception", retryable = true, reportable = true, logged = true, cancelled = false) {
    /**
     * Has the same flags as S11; only the message tells the two init failures apart.
     */
    @JvmField val CREATOR = S12InitFailureExceptionCreator()
  }

  // 2 Query inventory failures
  @Parcelize
  data object S2QueryInvFailure :
    PurchaseScenario(retryable = true) {
    @JvmField val CREATOR = S2QueryInvFailureCreator()
  }

  // 3 Initial consume failures
  @Parcelize
  data object S3InitialConsumeFailure :
    PurchaseScenario(reportable = true) {
    @JvmField val CREATOR = S3InitialConsumeFailureCreator()
  }

  // 4 Launch failures
  @Parcelize
  data object S41LaunchPurchaseCancellation :
    PurchaseScenario(logged = true, cancelled = true) {
    @JvmField val CREATOR = S41LaunchPurchaseCancellationCreator()
  }

  /**
   * Differs from S41 only in that cancelled is false.
   */
  @Parcelize
  data object S42LaunchPurchaseFailure :
    PurchaseScenario(logged = true, cancelled = false) {
    @JvmField val CREATOR = S42LaunchPurchaseFailureCreator()
  }

  // 5 Consume failures
  @Parcelize
  data object S51ConsumeAfterLaunchSDKFailure :
    PurchaseScenario(consumable = true, fatal = false, serverSide = false) {
    @JvmField val CREATOR = S51ConsumeAfterLaunchSDKFailureCreator()
  }

  /**
   * Fatal and, unlike S51, not consumable; S522 below differs from this case only in serverSide.
   */
  @Parcelize
  data object S521ConsumeAfterLaunchVerifyTimeOutFailure :
    PurchaseScenario(fatal = true, serverSide = false) {
    @JvmField val CREATOR = S521ConsumeAfterLaunchVerifyTimeOutFailureCreator()
  }

  @Parcelize
  data object S522ConsumeAfterLaunchVerifyServerFailure :
    PurchaseScenario(fatal = true, serverSide = true) {
    @JvmField val CREATOR = S522ConsumeAfterLaunchVerifyServerFailureCreator()
  }

  // 6 CreateTransactionData failures
  @Parcelize
  data object S6CreateTransactionDataNullFailure :
    PurchaseScenario(notifyUser = true, inAppBilling = true) {
    /**
     * inAppBilling is true here and false in S7, and it is the only flag that separates the two
     * transaction failures.
     */
    @JvmField val CREATOR = S6CreateTransactionDataNullFailureCreator()
  }

  // 7 CreateTransaction failures
  @Parcelize
  data object S7CreateTransactionFailure :
    PurchaseScenario(notifyUser = true, inAppBilling = false) {
    @JvmField val CREATOR = S7CreateTransactionFailureCreator()
  }
}
