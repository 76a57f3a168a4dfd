package unnamed

import com.google.gson.annotations.SerializedName

/**
 * API response containing payment-related quotas.
 *
 * @property subscription Subscription quota
 * @property sms SMS quota
 *
 * @see SubscriptionQuota
 * @see SmsQuota
 */
data class PaymentQuotaResponse(

    @SerializedName(value = "subscription")
    val subscription: SubscriptionQuota,

    @SerializedName(value = "sms")
    val sms: SmsQuota

)
