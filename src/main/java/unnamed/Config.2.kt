package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Read by Gson, which matches JSON keys by the SerializedName values rather than the property
 * names, so renaming a property is harmless but changing a key breaks parsing. Gson skips this
 * constructor when no no-arg one exists, so a missing key leaves nullable fields null and
 * minBillLimit, isSmsWalletEnabled and sharedPartnerAvailable at 0 or false.
 */
data class Config(
    @SerializedName("callCenter") val callCenterPhoneNumber: String?,
    @SerializedName("supportPhone") val whatsappSupportPhoneNumber: String?,
    @SerializedName("smsPhone") val smsSupportPhoneNumber: String?,
    @SerializedName("supportSms") val isSmsSupportEnabled: Boolean?,
    @SerializedName("supportRubika") val isRubikaSupportEnabled: Boolean?,
    @SerializedName("supportWhatsup") val isWhatsappSupportEnabled: Boolean?,
    @SerializedName("supportEitaa") val isEitaaSupportEnabled: Boolean?,
    @SerializedName("supportPhoneAvailable") val isCallCenterAvailable: Boolean?,
    @SerializedName("vitrineLink") val vitrineLink: String?,
    @SerializedName("showReview") val showReview: Boolean?,
    @SerializedName("downloadLink") val downloadLink: String?,
    @SerializedName("minBillLimit") val minBillLimit: Int,
    @SerializedName("showContactSupportBtnInHome") val showContactSupportBtnInHome: Boolean?,
    @SerializedName("smsWalletEnabled") val isSmsWalletEnabled: Boolean,
    @SerializedName("smsWalletPaymentLinkTemplate") val smsWalletPaymentLinkTemplate: String?,
    @SerializedName("sharedPartnerAvailable") val sharedPartnerAvailable: Boolean,
    @SerializedName("sharedPartnerNotAvailableTitle") val sharedPartnerNotAvailableTitle: String?,
    @SerializedName("sharedPartnerNotAvailableMessage") val sharedPartnerNotAvailableMessage: String?,
    @SerializedName("isServerAvailable") val isServerAvailable: Boolean?,
    @SerializedName("serverNotAvailableErrorTitle") val serverNotAvailableErrorTitle: String?,
    @SerializedName("serverNotAvailableErrorMessage") val serverNotAvailableErrorMessage: String?,
    @SerializedName("tutorialsEnabled") val isVideoTutorialsAvailable: Boolean?,
    @SerializedName("arcaptchaSecret") val arcaptchaSecret: String?,
    @SerializedName("arcaptchaEnabled") val arcaptchaEnabled: Boolean?,
)
