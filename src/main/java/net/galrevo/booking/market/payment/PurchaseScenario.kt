package net.galrevo.booking.market.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each case is a parcelable singleton, so its flags come from the constructor call below rather
 * than from the parcel. Flags left out stay false, and message stays empty.
 */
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

  // 1 Init failures
  @Parcelize
  data object S11InitFailureSecException :
    PurchaseScenario(message = "SecurityException", retryable = true, reportable = true, logged = true, cancelled = false)

  @Parcelize
  data object S12InitFailureException :
    PurchaseScenario(message = "Other Exception", retryable = true, reportable = true, logged = true, cancelled = false)

  // 2 Query inventory failures
  @Parcelize
  data object S2QueryInvFailure :
    PurchaseScenario(retryable = true)

  // 3 Initial consume failures
  @Parcelize
  data object S3InitialConsumeFailure :
    PurchaseScenario(reportable = true)

  // 4 Launch failures
  @Parcelize
  data object S41LaunchPurchaseCancellation :
    PurchaseScenario(logged = true, cancelled = true)

  /**
   * This differs from S41 only in cancelled, so a check on logged alone matches both.
   */
  @Parcelize
  data object S42LaunchPurchaseFailure :
    PurchaseScenario(logged = true, cancelled = false)

  // 5 Consume failures
  @Parcelize
  data object S51ConsumeAfterLaunchSDKFailure :
    PurchaseScenario(consumable = true, fatal = false, serverSide = false)

  @Parcelize
  data object S521ConsumeAfterLaunchVerifyTimeOutFailure :
    PurchaseScenario(fatal = true, serverSide = false)

  /**
   * This differs from S521 only in serverSide, which tells a server-side verify failure apart from
   * a timeout.
   */
  @Parcelize
  data object S522ConsumeAfterLaunchVerifyServerFailure :
    PurchaseScenario(fatal = true, serverSide = true)

  // 6 CreateTransactionData failures
  @Parcelize
  data object S6CreateTransactionDataNullFailure :
    PurchaseScenario(notifyUser = true, inAppBilling = true)

  // 7 CreateTransaction failures
  @Parcelize
  data object S7CreateTransactionFailure :
    PurchaseScenario(notifyUser = true, inAppBilling = false)
}
